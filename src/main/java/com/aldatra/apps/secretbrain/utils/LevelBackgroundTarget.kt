/*
 * Glide target that sets a loaded bitmap as a FrameLayout's background, with corners rounded to
 * the level_item_corner dimension. A failed load leaves the background as it is. Clearing the
 * request replaces the background with whatever drawable Glide passes in.
 */
package com.aldatra.apps.secretbrain.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.aldatra.brain.over.R
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

internal class LevelBackgroundTarget(val layout: FrameLayout) : CustomViewTarget<View, Bitmap>(layout) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(errorDrawable: Drawable?) {
        layout.background = errorDrawable
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        val resources: Resources = layout.context.resources
        val roundedDrawable = RoundedBitmapDrawableFactory.create(resources, resource)
        // getDimension returns pixels, which is the unit the corner radius takes.
        roundedDrawable.cornerRadius = resources.getDimension(R.dimen.level_item_corner)
        layout.background = roundedDrawable
    }

    override fun onDestroy() {
    }
}
