/*
 * Rebuilds a row of TextViews inside the inflated LinearLayout each time setData runs. The click
 * listener is read at click time, so it can be set before or after the data.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.LayoutTopicStaticListBinding
import com.galrodex.model.bean.ServerTopicBean

/**
 * 动态话题标签行：每个话题显示为“#话题”，点击回调所点话题。
 */
class TopicStaticListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding = LayoutTopicStaticListBinding.inflate(LayoutInflater.from(context), this, true)

    private var mTopicClickListener: ((ServerTopicBean) -> Unit)? = null

    fun setDynamicTopicClickListener(listener: (ServerTopicBean) -> Unit) {
        mTopicClickListener = listener
    }

    /** 以新数据重建标签；空列表时不显示任何标签。 */
    fun setData(topics: List<ServerTopicBean>?) {
        val container = mBinding.root as LinearLayout
        // Clearing first keeps old tags from piling up when setData is called again; null or blank
        // topics are skipped, and a null list leaves the row empty.
        container.removeAllViews()
        topics?.filter { !it.topic.isNullOrBlank() }?.forEach { topic ->
            val tv = TextView(context).apply {
                text = "#${topic.topic}"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(context.getColor(R.color.main_color))
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                val padding = (4 * resources.displayMetrics.density).toInt()
                // Only the right padding, twice 4 dp (24 px at density 3), spaces the tags apart.
                setPadding(0, 0, padding * 2, 0)
                setOnClickListener { mTopicClickListener?.invoke(topic) }
            }
            container.addView(tv)
        }
    }
}
