/*
 * Feeds LevelBaseItem rows into a RecyclerView through BaseAdapter. Each row kind maps to a view
 * type, and each view type maps to a layout. The adapter-wide jsGame and findDifferencesEnabled
 * flag decide whether level rows use the standard layout or the square redesign layout. Redesign
 * rows are resized to itemSize after the base binding. LevelsDiffUtils tells the list differ which
 * rows match.
 */
package com.aldatra.apps.secretbrain.ui.levels.list

import android.widget.FrameLayout

import androidx.recyclerview.widget.DiffUtil

import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.levels.LevelsClickListener
import com.aldatra.brain.over.R
import com.aldatra.core.adapter.BaseAdapter

class LevelsAdapter(
    private val jsGame: JsGame,
    private val levelsHandler: LevelsClickListener,
    private val findDifferencesEnabled: Boolean,
) : BaseAdapter<LevelBaseItem>(LevelsDiffUtils) {

    /**
     * Edge length in pixels, applied to both the width and the height of redesign rows when they
     * are bound. Set it before binding, because the default of 0 would give those rows zero size.
     */
    var itemSize = 0

    override fun getExtra(): Any {
        return levelsHandler
    }

    /**
     * Any other view type, including LAYOUT_ID_FIND_DIFFERENCES_REDESIGN, falls to the redesign
     * layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            LAYOUT_ID_LEVEL -> {
                R.layout.item_level
            }

            LAYOUT_ID_MERGE_DRAGONS -> {
                R.layout.item_merge_dragons
            }

            LAYOUT_ID_FIND_DIFFERENCES -> {
                R.layout.item_find_differences
            }

            else -> R.layout.item_fd_level_redesign
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LevelBaseItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemViewType = getItemViewType(position)
        // Only redesign rows are resized. Rows in the other layouts keep the dimensions from their
        // own layout.
        if (itemViewType == LAYOUT_ID_FIND_DIFFERENCES_REDESIGN) {
            val root = holder.itemView.findViewById<FrameLayout>(R.id.root)
            val layoutParams = root.layoutParams
            layoutParams.height = itemSize
            layoutParams.width = itemSize
            root.layoutParams = layoutParams
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is LevelBaseItem.LevelItem -> {
                // The row's own jsGame is not consulted here. For example, with the adapter's
                // jsGame set to FIND_DIFFERENCES and the flag true, every level row gets type 4;
                // otherwise it gets type 3.
                if (jsGame == JsGame.FIND_DIFFERENCES && findDifferencesEnabled) {
                    LAYOUT_ID_FIND_DIFFERENCES_REDESIGN
                } else {
                    LAYOUT_ID_LEVEL
                }
            }

            LevelBaseItem.MergeDragons -> LAYOUT_ID_MERGE_DRAGONS

            LevelBaseItem.FindDifferences -> LAYOUT_ID_FIND_DIFFERENCES
        }
    }

    companion object {
        const val LAYOUT_ID_LEVEL = 3
        const val LAYOUT_ID_MERGE_DRAGONS = 1
        const val LAYOUT_ID_FIND_DIFFERENCES = 2
        const val LAYOUT_ID_FIND_DIFFERENCES_REDESIGN = 4
    }

    object LevelsDiffUtils : DiffUtil.ItemCallback<LevelBaseItem>() {
        override fun areItemsTheSame(
            oldItem: LevelBaseItem,
            newItem: LevelBaseItem,
        ): Boolean {
            // Uses full equality. Level rows match only when both their view data and their game
            // are equal, and each singleton matches only itself.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: LevelBaseItem,
            newItem: LevelBaseItem,
        ): Boolean {
            // Level items are compared by their level index only
            if (oldItem is LevelBaseItem.LevelItem && newItem is LevelBaseItem.LevelItem) {
                return oldItem.item.levelIndex == newItem.item.levelIndex
            }
            return oldItem == newItem
        }
    }
}
