/*
 * Opens a UCrop crop request in DodUCropActivity rather than UCrop's own screen, with the result
 * delivered to the fragment's onActivityResult under requestCode.
 */
package com.galrodex.zaldador.ui.crop;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;

public class DodUCropUtils {

    public static void startCrop(Activity activity, @NonNull final Fragment fragment, UCrop uCrop, int requestCode) {
        // 使用自定义的裁剪页面替换UCrop默认的Activity
        Intent intentRe = uCrop.getIntent(activity);
        // setClass only changes the target component, so the crop options UCrop put into the
        // intent still reach the custom activity.
        intentRe.setClass(activity, DodUCropActivity.class);
        fragment.startActivityForResult(intentRe, requestCode);
    }
}
