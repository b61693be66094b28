/*
 * Scroll listener with an empty onScrolled, so scrolling triggers nothing here.
 */
package com.aldatra.core.view.wheelpicker

import androidx.recyclerview.widget.RecyclerView

internal class ValueSelectedListenerAdapter : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
}
