package com.aldatra.lanvitec.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.aldatra.brain.over.R

/** The views of activity_interstitial_v1. */
class ActivityInterstitialV1Binding private constructor(
    private val rootView: View,
    val imgBackground: ImageView,
    val btnClose: ImageView,
    val btnDownload: Button
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityInterstitialV1Binding =
            bind(inflater.inflate(R.layout.activity_interstitial_v1, parent, attachToParent))

        fun bind(view: View) = ActivityInterstitialV1Binding(
            view,
            view.findViewById(R.id.imgBackground),
            view.findViewById(R.id.btnClose),
            view.findViewById(R.id.btnDownload)
        )
    }
}
