/*
 * Shows a dialog with a user's persona details, loaded through CircleUserViewModel. initView
 * registers the result observer before asking for the data, so the reply is never missed. Success
 * fills a background GIF, texts, a profile image and up to four feature-word labels; failure shows
 * a toast and closes the dialog. setUserId must be called before initView runs, or an empty uid is
 * requested.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseDialogFragment
import com.galrodex.zaldador.databinding.DlgMbtiBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.mvvm.ext.handleResult
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.CircleUserViewModel

class MBTIDlg : BaseDialogFragment() {
    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // mBinding is lateinit and only set here, so touching it before this runs throws.
        mBinding = DlgMbtiBinding.inflate(inflater, container, false)
        return mBinding
    }

    /**
     * This stays empty when setUserId is never called or gets null.
     */
    private var mUserId = ""
    private val mCircleUserViewModel by lazy { ViewModelProvider(this)[CircleUserViewModel::class.java] }
    lateinit var mBinding: DlgMbtiBinding

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.setDimAmount(0.5f)
        createObserver()
        setClickListener()
        // Only the uid held at this moment is used; calling setUserId later does not fetch again.
        mCircleUserViewModel.getPersonaInfo(uid = mUserId)
    }

    private fun createObserver() {
        mCircleUserViewModel.getPersonaInfoResult.observe(this) {
            handleResult(it, {
                // 加载预览图
                val thumbnailRequest = Glide.with(this)
                    .asGif()
                    .load(R.drawable.bg_mbti_thumbnail)
                // The local thumbnail GIF shows until the remote background loads.
                // DiskCacheStrategy.DATA caches the source data on disk.
                Glide.with(this)
                    .asGif()
                    .load(it.background)
                    .thumbnail(thumbnailRequest)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .into(mBinding.bgMbti)
                mBinding.tvMbti.text = it.persona
                mBinding.tvMbtiFeature.text = it.title
                loadImage(it.profile, mBinding.ivMbtiMask)
                // getOrNull gives null when the list is null or too short. For example, with two
                // words, labels 3 and 4 get null text and are hidden below.
                mBinding.tvMbtiFeature1.text = it.feature_words?.getOrNull(0)
                mBinding.tvMbtiFeature2.text = it.feature_words?.getOrNull(1)
                mBinding.tvMbtiFeature3.text = it.feature_words?.getOrNull(2)
                mBinding.tvMbtiFeature4.text = it.feature_words?.getOrNull(3)
                // Null or blank text, such as " ", hides the label; otherwise it is shown again.
                if (mBinding.tvMbtiFeature1.text.isNullOrBlank()) {
                    mBinding.tvMbtiFeature1.hide()
                } else {
                    mBinding.tvMbtiFeature1.show()
                }
                if (mBinding.tvMbtiFeature2.text.isNullOrBlank()) {
                    mBinding.tvMbtiFeature2.hide()
                } else {
                    mBinding.tvMbtiFeature2.show()
                }
                if (mBinding.tvMbtiFeature3.text.isNullOrBlank()) {
                    mBinding.tvMbtiFeature3.hide()
                } else {
                    mBinding.tvMbtiFeature3.show()
                }
                if (mBinding.tvMbtiFeature4.text.isNullOrBlank()) {
                    mBinding.tvMbtiFeature4.hide()
                } else {
                    mBinding.tvMbtiFeature4.show()
                }
            }, {
                // On failure the error message is shown and the dialog closes.
                ZHToastUtils.instance.showLongFormat(it.errorMsg)
                dismiss()
            })
        }
    }

    private fun setClickListener() {
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    fun setUserId(uid: String?) {
        mUserId = uid ?: ""
    }
}
