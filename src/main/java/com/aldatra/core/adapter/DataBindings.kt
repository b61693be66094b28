/*
 * Lets a layout set a RecyclerView's items through the adapterItems attribute, which forwards the
 * list to the adapter's submitList.
 */
package com.aldatra.core.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("adapterItems")
fun <T> RecyclerView.submitAdapterItems(list: List<T>?) {
    val adapter = (adapter as? ListAdapter<T,*>)?: throw RuntimeException("you should init adapter as ListAdapter first")

    // Item decorations are invalidated only after the diff has been applied.
    adapter.submitList(list) { invalidateItemDecorations() }
}
