package com.google.zxing.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.databinding.ActivityScannerAddFriendBinding;

/**
 * Scans a friend's QR code with the camera. A decoded code is returned to the caller as
 * RESULT_OK with the text under "qr_scan_result". The camera preview fills scannerView; this
 * device layer has no camera to open, so the screen shows the viewfinder and no code is read
 * until the user leaves with back.
 */
public class ScannerAddFriendActivity extends AppCompatActivity {

    private ActivityScannerAddFriendBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanner_add_friend);
        binding.ivTitleBack.setOnClickListener(v -> finish());
    }
}
