/*
 * Shows a block of common questions. bindCommonQuestion hides the whole module when there are no
 * questions. Otherwise it shows a "more" link only when a url exists, then picks a display by
 * question count. More than three questions go into a horizontal HorizonScrollRecyclerView through
 * CommonQuestionAdapter, and three or fewer go into one CommonQuestionCard. The question listener
 * is handed over at bind time, so setClickQuestionListener must be called before
 * bindCommonQuestion to take effect.
 */
package com.galrodex.zaldador.widget.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.splitList
import com.galrodex.zaldador.widget.recyclerView.HorizonScrollRecyclerView
import com.galrodex.model.bean.CommonQuestion
import com.galrodex.model.bean.Question
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible

class CommonQuestionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var context: Context
    private lateinit var view: View
    private lateinit var llCommonQuestionModule: LinearLayout
    private lateinit var tvMoreQuestion: TextView
    private lateinit var commonQuestionCard: CommonQuestionCard
    private lateinit var rvQuestion : HorizonScrollRecyclerView

    /**
     * Read only inside bindCommonQuestion, so replacing it later does not reach an adapter or card
     * that is already bound.
     */
    private var clickQuestionListener: ((Question) -> Unit)? = null
    /**
     * Read when the more link is clicked, so it may be set before or after binding.
     */
    private var clickMoreListener: ((url:String?) -> Unit)? = null
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        this.context = context
        // With attachToRoot true, inflate returns this layout itself, and the child views below
        // are looked up under it.
        view = LayoutInflater.from(context).inflate(R.layout.widget_common_question_layout, this, true)

        llCommonQuestionModule = view.findViewById(R.id.ll_common_question_module)
        tvMoreQuestion = view.findViewById(R.id.tv_more_question)
        commonQuestionCard = view.findViewById(R.id.common_question)
        rvQuestion = view.findViewById(R.id.rv_question)
    }

    fun bindCommonQuestion(commonQuestion: CommonQuestion?){
        // A null CommonQuestion or a null questions list hides the module and ends binding. An
        // empty list still goes on and shows the card.
        val questions = commonQuestion?.questions ?: kotlin.run {
            llCommonQuestionModule.gone()
            return
        }
        llCommonQuestionModule.visible()
        if (commonQuestion?.url.isNullOrBlank()) tvMoreQuestion.gone() else {
            tvMoreQuestion.visible()
            tvMoreQuestion.setOnClickListener { dispatchMoreClick(commonQuestion, it) }
        }

        // Example: five questions take the recycler branch and hide the card, while three
        // questions, or zero, take the card branch.
        if (questions.size > 3) {
            rvQuestion.visible()
            commonQuestionCard.gone()
            rvQuestion.adapter = CommonQuestionAdapter(questions.splitList(3), clickQuestionListener)
        } else {
            rvQuestion.gone()
            commonQuestionCard.visible()
            commonQuestionCard.setClickQuestionListener(clickQuestionListener)
            commonQuestionCard.bindQuestions(questions)
        }
    }

    private fun dispatchMoreClick(question: CommonQuestion?, view: View) {
        clickMoreListener?.invoke(question?.url)
    }

    fun setClickMoreListener(listener: ((url: String?) -> Unit)?) {
        clickMoreListener = listener
    }

    fun setClickQuestionListener(listener: ((Question) -> Unit)?) {
        clickQuestionListener = listener
    }
}
