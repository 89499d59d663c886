/*
 * Dialog fragment whose getLayoutId returns the voice room layout resource id.
 */
package com.galrodex.mvvm.im;

import android.view.View;

import com.galrodex.mvvm.R;

public class VoiceRoomDialogFragment extends BaseDialogFragment {

	@Override
	public int getLayoutId() {
		return R.layout.layout_voice_room;
	}

	@Override
	public void initViews(View contentView) {

	}
}
