/*
 * Uses one layout for every view type and passes the view model to each row as the extra binding
 * variable.
 */
package com.aldatra.core.adapter

import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.DiffUtil

class SimpleBaseAdapter<T>(
    val layoutId: Int,
    callback: DiffUtil.ItemCallback<T>,
    val viewModel: AndroidViewModel
): BaseAdapter<T>(callback)  {
    override fun getExtra(): Any? {
        return viewModel
    }

    override fun getLayoutId(viewType: Int): Int {
        return layoutId
    }
}
