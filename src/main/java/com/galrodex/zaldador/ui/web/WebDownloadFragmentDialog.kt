/*
 * Bottom sheet that shows the file name taken from a URL. On allow it opens the URL through an
 * ACTION_VIEW intent; refuse only dismisses. newInstance stores the URL under KEY_WEB_URL and
 * initView reads it back. Both show and dismiss are guarded so they do not throw when the fragment
 * manager cannot commit.
 */
package com.galrodex.zaldador.ui.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.DialogWebDownloadBinding
import java.io.File
import java.net.URL

class WebDownloadFragmentDialog : BaseBottomSheetDialogFragment() {
    private var mUrl: String? = ""
    override fun dismiss() {
        // After the manager has saved its state, a dismiss commit would throw, so the dialog is
        // left open instead.
        if (getFragmentManager()?.isStateSaved == true) {
            // ignore
        } else {
            super.dismiss()
        }
    }
    companion object {
        fun newInstance(url:String): WebDownloadFragmentDialog {
            val dialog = WebDownloadFragmentDialog()
            val args = Bundle()
            args.putString("KEY_WEB_URL", url)
            dialog.arguments = args
            return dialog
        }
    }

    lateinit var binding: DialogWebDownloadBinding

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = DialogWebDownloadBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Starts as the whole URL, which is what the tip shows if parsing below fails.
        var fileName = arguments?.getString("KEY_WEB_URL") ?: ""
        mUrl = fileName
        runCatching {
            fileName = File(URL(mUrl).path).name
        }

        binding.txtInfo.text = getString(R.string.web_download_tips, fileName)

        binding.txtAllow.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
            startActivity(intent)
            this@WebDownloadFragmentDialog.dismiss()
        }

        binding.txtRefuse.setOnClickListener {
            this@WebDownloadFragmentDialog.dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from showing is swallowed, and the dialog simply does not appear.
        kotlin.runCatching {
            super.show(manager, tag)
        }
    }
}
