/*
 * Binds each row's list of questions into a CommonQuestionCard and passes the adapter's click
 * callback, so a tap on any card reaches one handler.
 */
package com.galrodex.zaldador.widget.question

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.Question

class CommonQuestionAdapter(
    data: ArrayList<List<Question>>,
    private var mClickQuestionListener: ((Question) -> Unit)? = null,
) :
    BaseQuickAdapter<List<Question>, BaseViewHolder>(R.layout.item_common_question, data) {
    override fun convert(
        holder: BaseViewHolder,
        item: List<Question>,
    ) {
        holder.getView<CommonQuestionCard>(R.id.item_question_card).apply {
            setClickQuestionListener(mClickQuestionListener)
            // The list is copied because bindQuestions takes an ArrayList. Passing true keeps the
            // 5dp padding even when a row has a single question.
            bindQuestions(ArrayList(item), true)
        }

    }
}
