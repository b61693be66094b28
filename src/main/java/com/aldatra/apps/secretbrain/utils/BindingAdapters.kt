/*
 * Binding adapters for layout attributes; the JvmName fixes the Java class name that binding code
 * calls.
 */
@file:JvmName("BindingAdaptersKt")

package com.aldatra.apps.secretbrain.utils

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs action on a click, at most once a second.
 */
@BindingAdapter("safeOnClick")
fun setSafeOnClickListener(view: View, action: () -> Unit) {
    view.setOnClickListener(app.ui.animation.SafeClickListener(onSafeClick = SafeClickListener(action)))
}

@BindingAdapter("scrollToPosition")
fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
    // Jumps without animation to the bound position.
    recyclerView.scrollToPosition(position)
}
