package com.galrodex.zaldador.widget.slide

/**
 * Keeps the open SlideLayouts of one list, so that touching a row can close the others.
 */
class SlideHelper {

    private val mOpenLayouts = LinkedHashSet<SlideLayout>()

    /** Records the state a layout reported. */
    fun trackLayout(layout: SlideLayout?, isOpen: Boolean) {
        layout ?: return
        if (isOpen) mOpenLayouts.add(layout) else mOpenLayouts.remove(layout)
    }

    fun closeOthers(layout: SlideLayout?) {
        mOpenLayouts.filter { it !== layout }.forEach { it.setOpen(false, true) }
    }

    fun closeAll() {
        mOpenLayouts.toList().forEach { it.setOpen(false, true) }
    }
}
