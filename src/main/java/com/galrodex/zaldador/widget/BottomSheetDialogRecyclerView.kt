package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import com.galrodex.zaldador.widget.recyclerView.VRecyclerViewInDlg

/**
 * The list of a bottom sheet dialog: it scrolls its items until it reaches an end, and only then
 * lets the sheet be dragged.
 */
class BottomSheetDialogRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VRecyclerViewInDlg(context, attrs, defStyleAttr)
