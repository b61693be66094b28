/*
 * A BaseBindingAdapter that takes its layout, diff callback and binding variable as constructor
 * arguments.
 */
package app.base.adapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil

class SimpleBindingAdapter<T>(
    @LayoutRes override val layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    override val bindingVariable: Any?
) : BaseBindingAdapter<T>(diffCallback)
