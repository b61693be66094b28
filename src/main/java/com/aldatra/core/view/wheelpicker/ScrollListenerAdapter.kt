/*
 * Scroll listener whose onScrolled and onScrollStateChanged bodies are both empty, so it reacts to
 * nothing.
 */
package com.aldatra.core.view.wheelpicker

import androidx.recyclerview.widget.RecyclerView

internal class ScrollListenerAdapter : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
}
