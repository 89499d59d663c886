/*
 * Shows one wiki search hit as a card: the title, the block name, an image and an optional tag.
 * The constructor's init step inflates the layout and caches its child views, so bindData can fill
 * them in each time the card is reused. The keyword is handed to highlightKeywords for the title
 * and content views.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.highlightKeywords
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.WikiItem
import com.google.android.material.imageview.ShapeableImageView

/**
 * The shorter constructors chain down to this one, passing a null attribute set and a default
 * style of 0.
 */
class WikiSearchResultCard(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attributeSet, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    lateinit var view: View
    lateinit var tvTitle: MediumTv
    lateinit var tvTag: MediumTv
    lateinit var tvContent: TextView
    lateinit var sivIcon: ShapeableImageView

    init {
        initViews(context, attributeSet)
    }

    /**
     * Call only after construction, since it uses the lateinit views that initViews assigns.
     */
    fun bindData(data: WikiItem, keyWord: String?) {
        tvTitle.text = data.title
        tvContent.text = data.block_name
        loadImage(data.image, sivIcon)
        // Each highlightKeywords call comes after that view's text has been set in this call.
        highlightKeywords(tvTitle, keyWord)
        highlightKeywords(tvContent, keyWord)
        // Both branches set the tag's visibility, so a reused card never keeps the previous item's
        // tag state.
        if (data.sub_title.isNullOrBlank()) tvTag.visibility = View.GONE else {
            tvTag.text = data.sub_title
            tvTag.visibility = View.VISIBLE
        }
    }

    fun initViews(context: Context, attributeSet: AttributeSet?) {
        // Because attachToRoot is true, inflate returns this card itself, so view is the card and
        // the children are looked up inside it.
        view = LayoutInflater.from(context).inflate(R.layout.layout_wiki_search_result_card, this, true)
        tvTitle = view.findViewById(R.id.tv_title)
        tvTag = view.findViewById(R.id.tv_tag)
        tvContent = view.findViewById(R.id.tv_content)
        sivIcon = view.findViewById(R.id.siv_icon)
    }
}
