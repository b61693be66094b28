/*
 * Base RecyclerView adapter for ValuePickerView. Subclasses create and bind item views, and the
 * adapter wraps each one in a FrameLayout row as tall as picker.itemHeight. The picker field must
 * be set before rows are created, as setAdapter does, or creation fails with
 * IllegalStateException.
 */
package com.aldatra.core.view.wheelpicker

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

abstract class ValuePickerAdapter<T, V : View> : RecyclerView.Adapter<ItemContainerViewHolder<V>>() {

    internal var picker: ValuePickerView? = null

    final override fun getItemViewType(position: Int) = 0

    abstract fun createItemView(): V

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemContainerViewHolder<V> {
        val picker = picker ?: error("Impossible")
        val id = ItemContainerViewHolder.defaultId
        val height = picker.itemHeight

        val view = createItemView()
        val pickerView = FrameLayout(parent.context)
        pickerView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        // A fresh id per view lets onBindViewHolder find it again through the holder's viewId.
        view.id = ViewCompat.generateViewId()
        pickerView.addView(view)

        return ItemContainerViewHolder<V>(pickerView, view.id)
    }

    final override fun getItemCount(): Int {
        val picker = picker ?: return 0
        if (!picker.cyclic) {
            throw NullPointerException()
        }
        // bindItem then receives raw positions from 0 up to Int.MAX_VALUE - 1, not indexes into a
        // value list.
        return Int.MAX_VALUE
    }

    final override fun onBindViewHolder(holder: ItemContainerViewHolder<V>, position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val view: V = holder.itemView.findViewById(holder.viewId)
        bindItem(view, position)
    }

    abstract fun bindItem(view: V, position: Int)
}
