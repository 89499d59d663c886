/*
 * A settings row that inflates a fixed layout holding a title, an optional description and a
 * switch, and forwards enable, checked-state and listener calls to that switch. The three-argument
 * constructor reads the title and description from attributes and then calls init. init inflates
 * the layout and fills the text views, and every other member relies on the views that init looks
 * up.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrodex.zaldador.R
import com.kyleduo.switchbutton.SwitchButton

class SwitchLayout : ConstraintLayout {

    constructor(context: Context) : this(context = context, attributeSet = null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        // 绑定自定义属性
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.SwitchLayout)
        array.apply {
            try {
                // Missing attributes become empty strings, so both lateinit text fields are set
                // before init reads them.
                titleStr = getString(1) ?: ""
                descStr = getString(0) ?: ""
            } finally {
                recycle()
            }
        }
        init(context)
    }

    private lateinit var view: View
    private lateinit var sb: SwitchButton
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView

    // 标题
    private lateinit var titleStr: String
    // 描述
    private lateinit var descStr: String

    fun init(context: Context) {
        // With attachToRoot true, the inflated views are added to this layout. init must therefore
        // run only once, and only after the strings are set.
        view = LayoutInflater.from(context).inflate(R.layout.switch_layout, this, true)
        sb = view.findViewById(R.id.sb)
        tvTitle = view.findViewById(R.id.tv_title)
        tvDesc = view.findViewById(R.id.tv_desc)
        tvTitle.text = titleStr
        tvDesc.text = descStr
        tvDesc.visibility = if (descStr.isBlank()) View.GONE else View.VISIBLE
    }

    fun setDesc(desc: String?) {
        tvDesc.text = desc
        // Checks the text the view now holds, so null or blank input hides the description row.
        tvDesc.visibility = if (tvDesc.text.isBlank()) View.GONE else View.VISIBLE
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setCheckEnable(enable: Boolean) {
        sb.isEnabled = enable
    }

    fun setCheckedImmediatelyNoEvent(checked: Boolean){
        sb.setCheckedImmediatelyNoEvent(checked)
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener){
        sb.setOnCheckedChangeListener(onCheckedChangeListener)
    }
}
