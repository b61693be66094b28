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

/** The views of activity_rewarded_v1. */
class ActivityRewardedV1Binding private constructor(
    private val rootView: View,
    val imgBackground: ImageView,
    val btnClose: ImageView,
    val btnDownload: Button,
    val progressBar: ProgressBar,
    val tvTimer: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityRewardedV1Binding =
            bind(inflater.inflate(R.layout.activity_rewarded_v1, parent, attachToParent))

        fun bind(view: View) = ActivityRewardedV1Binding(
            view,
            view.findViewById(R.id.imgBackground),
            view.findViewById(R.id.btnClose),
            view.findViewById(R.id.btnDownload),
            view.findViewById(R.id.progressBar),
            view.findViewById(R.id.tvTimer)
        )
    }
}
