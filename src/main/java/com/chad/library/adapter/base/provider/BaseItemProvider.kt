package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseItemProvider<T> {

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var context: Context

  /**
   * Held weakly so the provider never keeps the adapter alive; getAdapter returns null before
   * setAdapter is called or once the adapter has been collected.
   */
  private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

  /** 添加 ClickListener 的 View 的 ids */
  private val clickViewIdsValue by lazy(mode = LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

  /**
   * Lazy without locking, so the first access should happen on a single thread.
   */
  private val longClickViewIdsValue by lazy(mode = LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

  open fun getAdapter() = adapterRef?.get()

  // The library's adapters call this under the name its own module gives an internal function.
  @JvmName("setAdapter\$com_github_CymChad_brvah")
  fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
    adapterRef = WeakReference(adapter)
  }

  /**
   * 创建 ViewHolder 后回调
   *
   * [viewHolder] BaseViewHolder
   * [viewType]
   */
  open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
  }

  /**
   * ViewHolder Attach时操作
   */
  open fun onViewAttachedToWindow(holder: BaseViewHolder) {
  }

  /**
   * ViewHolder Detach时操作
   */
  open fun onViewDetachedFromWindow(holder: BaseViewHolder) {
  }

  /** 相当于 onCreateViewHolder */
  open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    // Inflates layoutId against parent; override to build the item view some other way.
    return BaseViewHolder(parent.getItemView(layoutId))
  }

  /**
   * 绑定 ViewHolder 和数据
   *
   * [helper] BaseViewHolder 的封装对象
   * [item] 需要显示的数据
   */
  abstract fun convert(helper: BaseViewHolder, item: T)

  /** 有效负载 */
  open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {
  }

  open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {
  }

  /**
   * By default returns false, leaving the long press unhandled.
   */
  open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
    return false
  }

  open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {
  }

  open fun onChildLongClick(
    helper: BaseViewHolder,
    view: View,
    data: T,
    position: Int,
  ): Boolean {
    return false
  }

  abstract val itemViewType: Int

  @get:LayoutRes
  abstract val layoutId: Int

  /** 获取点击事件ids*/
  fun getChildClickViewIds() = clickViewIdsValue

  /** 获取长按点击事件ids*/
  fun getChildLongClickViewIds() = longClickViewIdsValue
}
