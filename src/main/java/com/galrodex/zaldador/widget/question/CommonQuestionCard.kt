/*
 * Shows up to three question titles in fixed text views inside a card, and each title reports its
 * Question when clicked. bindQuestions hides the card for a null or empty list. Otherwise it sets
 * the card's vertical padding and fills or hides each slot by index. The click handlers read
 * clickQuestionListener at the moment of the tap, so the listener works whether it is set before
 * or after binding.
 */
package com.galrodex.zaldador.widget.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.model.bean.Question
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils

class CommonQuestionCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private lateinit var view: View
    private lateinit var mContext: Context

    private lateinit var llQuestionCardRoot: LinearLayout

    private lateinit var tvQuestionFirst: TextView

    private lateinit var tvQuestionSecond: TextView

    private lateinit var tvQuestionThird: TextView

    private var clickQuestionListener: ((Question) -> Unit)? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        // Attaching to this returns this card, so the lookups below search its inflated children.
        view = LayoutInflater.from(context).inflate(R.layout.widget_common_question_card, this, true)
        llQuestionCardRoot = view.findViewById(R.id.ll_question_card_root)

        tvQuestionFirst = view.findViewById(R.id.tv_question_first)
        tvQuestionSecond = view.findViewById(R.id.tv_question_second)
        tvQuestionThird = view.findViewById(R.id.tv_question_third)
    }

    fun bindQuestions(questionList: ArrayList<Question>?, isInRecyclerView: Boolean = false) {
        // On an empty list the card is hidden, but the text views keep their previous titles and
        // click handlers.
        if (questionList.isNullOrEmpty()) {
            llQuestionCardRoot.gone()
            return
        } else {
            llQuestionCardRoot.visible()
            // Example: a standalone card with one question gets 20dp top and bottom padding, while
            // two questions, or any card inside a RecyclerView, get 5dp. Padding is set on every
            // bind, so a recycled card never keeps the other value.
            if (!isInRecyclerView && questionList.size <= 1) {
                llQuestionCardRoot.setPadding(
                    llQuestionCardRoot.paddingLeft,
                    ZHScreenUtils.instance.dpToPx(20f),
                    llQuestionCardRoot.paddingRight,
                    ZHScreenUtils.instance.dpToPx(20f)
                )
            } else {
                llQuestionCardRoot.setPadding(
                    llQuestionCardRoot.paddingLeft,
                    ZHScreenUtils.instance.dpToPx(5f),
                    llQuestionCardRoot.paddingRight,
                    ZHScreenUtils.instance.dpToPx(5f)
                )
            }
        }

        // apply returns the non-null Question, so run hides the slot only when the index is past
        // the end of the list. Questions after the third are never shown.
        questionList.getOrNull(0)?.apply {
            tvQuestionFirst.text = title
            tvQuestionFirst.visible()
            // Inside apply, this is the Question, and the click hands it to the listener.
            tvQuestionFirst.setOnClickListener { clickQuestionListener?.invoke(this) }
        } ?: run {
            tvQuestionFirst.gone()
        }

        questionList.getOrNull(1)?.apply {
            tvQuestionSecond.text = title
            tvQuestionSecond.visible()
            tvQuestionSecond.setOnClickListener { clickQuestionListener?.invoke(this) }
        } ?: run {
            tvQuestionSecond.gone()
        }

        questionList.getOrNull(2)?.apply {
            tvQuestionThird.text = title
            tvQuestionThird.visible()
            tvQuestionThird.setOnClickListener { clickQuestionListener?.invoke(this) }
        } ?: run {
            tvQuestionThird.gone()
        }
    }

    fun setClickQuestionListener(listener: ((Question) -> Unit)?) {
        clickQuestionListener = listener
    }
}
