/*
 * View bindings for the promo screens: the base class looks up the views shared by every layout,
 * the rewarded subclass adds the countdown views, and each concrete class inflates its own layout
 * through a companion inflate, its only way of being built.
 */
package com.aldatra.lanvitec.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.aldatra.brain.over.R

/** The views that each promo layout holds; its two versions differ in the layout alone. */
abstract class PromoBinding(private val rootView: View) : ViewBinding {
    /**
     * Looked up during construction; a layout without one of these ids fails here with a
     * NullPointerException because the property is non-null.
     */
    val imgBackground: ImageView = rootView.findViewById(R.id.imgBackground)
    val btnClose: ImageView = rootView.findViewById(R.id.btnClose)
    val btnDownload: Button = rootView.findViewById(R.id.btnDownload)

    /**
     * With attachToParent true, LayoutInflater returns the parent, so the root is then the parent
     * view rather than the layout's own root.
     */
    override fun getRoot(): View = rootView
}

/** The rewarded promo adds its countdown. */
abstract class RewardedPromoBinding(rootView: View) : PromoBinding(rootView) {
    /**
     * Same eager lookup, running after the base class's fields.
     */
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val tvTimer: TextView = rootView.findViewById(R.id.tvTimer)
}

class ActivityInterstitialV1Binding private constructor(root: View) : PromoBinding(root) {
    companion object {
        /**
         * The layout differs per class while the views looked up stay the same.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityInterstitialV1Binding(inflater.inflate(R.layout.activity_interstitial_v1, parent, attachToParent))
    }
}

class ActivityInterstitialV2Binding private constructor(root: View) : PromoBinding(root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityInterstitialV2Binding(inflater.inflate(R.layout.activity_interstitial_v2, parent, attachToParent))
    }
}

class ActivityRewardedV1Binding private constructor(root: View) : RewardedPromoBinding(root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityRewardedV1Binding(inflater.inflate(R.layout.activity_rewarded_v1, parent, attachToParent))
    }
}

class ActivityRewardedV2Binding private constructor(root: View) : RewardedPromoBinding(root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityRewardedV2Binding(inflater.inflate(R.layout.activity_rewarded_v2, parent, attachToParent))
    }
}
