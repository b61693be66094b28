/*
 * Holds a FrameLayout row and the id of its inner item view, which binding uses to look that view
 * up.
 */
package com.aldatra.core.view.wheelpicker

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ItemContainerViewHolder<V : View>(
    layout: FrameLayout,
    val viewId: Int
) : RecyclerView.ViewHolder(layout) {

    companion object {
        const val defaultId = 0
    }
}
