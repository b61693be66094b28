package app.base.adapter

import androidx.annotation.LayoutRes
import g.v.c.q

/**
 * Takes the layout and binding variable as arguments, so no subclass is needed.
 */
class SimpleBindingAdapter<T>(
    @LayoutRes override val layoutId: Int,
    diffCallback: q.d_2<T>,
    override val bindingVariable: Any?
) : BaseBindingAdapter<T>(diffCallback)
