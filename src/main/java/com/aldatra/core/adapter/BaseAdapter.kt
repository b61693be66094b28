/*
 * Binds each list item, and an optional page-level extra object, into a data-binding layout that
 * subclasses pick per view type. Creation is final, so every holder wraps a DataBindingUtil
 * binding that carries the adapter's two fixed variable ids.
 */
package com.aldatra.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(
    callback: DiffUtil.ItemCallback<T>
): ListAdapter<T, BaseAdapter.BaseViewHolder<T>>(callback) {
    val itemVariableId = 2
    val extraVariableId = 1

    /**
     * Runs on every bind, so a recycled holder is rebound to the item at this position; when
     * getExtra returns null, the extra variable keeps whatever it held before.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val item = getItem(position)
        val extra = this.getExtra()
        holder.apply {
            binding.setVariable(itemVariableId, item)

            //page specific variable
            extra?.let { binding.setVariable(extraVariableId,it) }
            // Applies the bindings now rather than on the next frame, so the row is measured with
            // the new item's data.
            binding.executePendingBindings()
        }
    }

    open fun getExtra(): Any? = null

    abstract fun getLayoutId(viewType: Int) : Int

    open class BaseViewHolder<T>(
        val binding: ViewDataBinding,
        val itemVariableId: Int,
        val extraVariableId: Int
    ) : RecyclerView.ViewHolder(binding.root)

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<T> {
        /**
         * attachToParent is false because RecyclerView adds the row itself.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutId(viewType),
            parent,
            false,
            null
        )
        return BaseViewHolder<T>(binding,itemVariableId,extraVariableId)
    }
}
