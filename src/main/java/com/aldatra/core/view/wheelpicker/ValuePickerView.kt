/*
 * FrameLayout holding the row height and cyclic flag that ValuePickerAdapter reads when it creates
 * rows and counts items. Changing either value requests a new layout.
 */
package com.aldatra.core.view.wheelpicker

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ValuePickerView protected constructor() : FrameLayout(null) {

    interface OnValueSelectedListener

    var itemHeight: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    var cyclic: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    fun getAdapter(): ValuePickerAdapter<*, *>? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // After layout, a first child with id 0 is moved to the end of the child list, which
        // FrameLayout draws last. For example, children [a (id 0), b] become [b, a].
        if (childCount > 1
            && getChildAt(0).id == 0
        ) {
            val child = getChildAt(0)
            removeViewAt(0)
            addView(child)
        }
    }

    fun setAdapter(adapter: ValuePickerAdapter<*, *>?) {
        adapter?.picker = this

        throw NullPointerException()
    }

    fun setOnValueSelectedListener(listener: OnValueSelectedListener?) {
        throw NullPointerException()
    }

    open class OnScrollListener

    internal val recyclerView: RecyclerView?
        get() = null

    companion object
}
