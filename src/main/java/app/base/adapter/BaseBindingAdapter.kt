/*
 * A ListAdapter that diffs items with the given callback. Every row is inflated from layoutId with
 * data binding and wrapped in a BindingViewHolder. On bind, the item and the optional
 * bindingVariable are written into the binding under fixed variable ids, and the changes are
 * applied at once.
 */
package app.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<T>(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)

abstract class BaseBindingAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {
    @LayoutRes
    abstract val layoutId: Int
    open val bindingVariable: Any? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false, null)
        return BindingViewHolder<T>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder here only creates BindingViewHolder, so the cast holds unless a subclass overrides it.
        with(holder as BindingViewHolder<T>) {
            bind(getItem(position), bindingVariable, binding)
        }
    }

    private fun bind(item: T, viewModel: Any?, binding: ViewDataBinding) {
        // Variable ids of the generated binding classes
        binding.setVariable(2, item)
        // The second variable is set only when bindingVariable is non-null; otherwise the layout
        // keeps its previous or default value.
        viewModel?.let { binding.setVariable(1, viewModel) }
        // The bindings are applied now, not on the next frame, so a recycled row does not briefly
        // show the previous item's values.
        binding.executePendingBindings()
    }
}
