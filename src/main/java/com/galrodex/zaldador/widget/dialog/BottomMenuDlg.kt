package com.galrodex.zaldador.widget.dialog

import androidx.fragment.app.DialogFragment

/**
 * Bottom menu dialog; callers react to a chosen item through OnItemClickListener.
 */
class BottomMenuDlg : DialogFragment() {

    interface OnItemClickListener {
        /** @param index position of the chosen menu item */
        fun onItemClick(index: Int)
    }
}
