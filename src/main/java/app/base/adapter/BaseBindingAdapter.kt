package app.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import g.l.e
import g.v.c.q
import g.v.c.w

class BindingViewHolder<T>(val binding: ViewDataBinding) :
    RecyclerView.z(binding.f)

abstract class BaseBindingAdapter<T>(diffCallback: q.d_2<T>) :
    w<T, RecyclerView.z>(diffCallback) {
    @LayoutRes
    abstract val layoutId: Int
    open val bindingVariable: Any? = null

    /**
     * Every item uses the same layoutId, so viewType is ignored.
     */
    override fun d(parent: ViewGroup, viewType: Int): RecyclerView.z {
        val binding: ViewDataBinding = e.b(LayoutInflater.from(parent.context), layoutId, parent, false, null)
        return BindingViewHolder<T>(binding)
    }

    override fun c(holder: RecyclerView.z, position: Int) {
        // d here only creates BindingViewHolder, so the cast holds unless a subclass overrides d.
        with(holder as BindingViewHolder<T>) {
            bind(c_3.f[position], bindingVariable, binding)
        }
    }

    private fun bind(item: T, viewModel: Any?, binding: ViewDataBinding) {
        // Variable ids of the generated binding classes
        binding.t(2, item)
        // A null bindingVariable skips variable 1, leaving whatever the binding already holds.
        viewModel?.let { binding.t(1, viewModel) }
        binding.g()
    }
}
