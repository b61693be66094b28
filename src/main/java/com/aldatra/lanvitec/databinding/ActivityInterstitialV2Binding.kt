package com.aldatra.lanvitec.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.aldatra.brain.over.R

/** The views of activity_interstitial_v2. */
class ActivityInterstitialV2Binding private constructor(
    private val rootView: View,
    val imgBackground: ImageView,
    val btnClose: ImageView,
    val btnDownload: Button
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityInterstitialV2Binding =
            bind(inflater.inflate(R.layout.activity_interstitial_v2, parent, attachToParent))

        fun bind(view: View) = ActivityInterstitialV2Binding(
            view,
            view.findViewById(R.id.imgBackground),
            view.findViewById(R.id.btnClose),
            view.findViewById(R.id.btnDownload)
        )
    }
}
