/*
 * Callbacks for a levels screen, one per user action; level taps pass the tapped item, and image
 * taps also pass the image view.
 */
package com.aldatra.apps.secretbrain.ui.levels

import androidx.appcompat.widget.AppCompatImageView
import com.aldatra.apps.secretbrain.ui.levels.models.LevelViewItem

interface LevelsClickListener {

    fun onLevelClick(viewItem: LevelViewItem)

    fun onLevelImageClick(view: AppCompatImageView, viewItem: LevelViewItem)

    fun onBackClick()
    fun onHelpClick()

    fun onFindDifferencesClick()

    fun onMergeDragonsClick()
}
