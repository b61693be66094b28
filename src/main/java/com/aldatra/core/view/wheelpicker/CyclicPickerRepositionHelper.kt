/*
 * Scroll listener whose only override, onScrollStateChanged, is empty, so scroll-state changes do
 * nothing here.
 */
package com.aldatra.core.view.wheelpicker

import androidx.recyclerview.widget.RecyclerView

internal class CyclicPickerRepositionHelper : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
    }
}
