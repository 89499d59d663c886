package com.galrodex.zaldador.lib_multistatepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galrodex.zaldador.lib_multistatepage.state.SuccessState

/**
 * Holds a page's content and switches it with state views (error, empty, ...). The content is
 * what the layout puts in the container, or the view wrapped by createMultiStateContainer; a state
 * view hides it and SuccessState shows it again. Each state class is built once and kept.
 */
class MultiStateContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val config = MultiStateConfig()
    private val states = HashMap<Class<out MultiState>, MultiState>()
    private val stateViews = HashMap<MultiState, View>()

    /** Visibility each content child had when a state view hid it. */
    private val hiddenContent = HashMap<View, Int>()
    private var shownStateView: View? = null

    var currentState: MultiState? = null
        private set

    inline fun <reified T : MultiState> show(
        enableAlphaAnimation: Boolean = true,
        noinline onNotifyListener: ((T) -> Unit)? = null
    ) {
        show(T::class.java, enableAlphaAnimation, onNotifyListener)
    }

    fun <T : MultiState> show(
        clazz: Class<T>,
        enableAlphaAnimation: Boolean = true,
        onNotifyListener: ((T) -> Unit)? = null
    ) {
        @Suppress("UNCHECKED_CAST")
        val state = states.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() } as T
        shownStateView?.let { removeView(it) }
        shownStateView = null
        if (state is SuccessState) {
            hiddenContent.forEach { (child, visibility) -> child.visibility = visibility }
            hiddenContent.clear()
            if (enableAlphaAnimation) fadeIn(this)
        } else {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (!hiddenContent.containsKey(child)) {
                    hiddenContent[child] = child.visibility
                    child.visibility = View.GONE
                }
            }
            val view = stateViews.getOrPut(state) {
                state.createView(context, LayoutInflater.from(context), this)
            }
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            state.bindView(view)
            shownStateView = view
            if (enableAlphaAnimation) fadeIn(view)
        }
        currentState = state
        onNotifyListener?.invoke(state)
    }

    private fun fadeIn(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(config.alphaDuration).start()
    }
}

/**
 * Puts targetView into a new MultiStateContainer, in targetView's place in its parent.
 */
fun createMultiStateContainer(targetView: View): MultiStateContainer {
    val container = MultiStateContainer(targetView.context)
    val parent = targetView.parent as? ViewGroup
    if (parent != null) {
        val index = parent.indexOfChild(targetView)
        val params = targetView.layoutParams
        parent.removeView(targetView)
        parent.addView(container, index, params)
    }
    container.addView(targetView)
    return container
}
