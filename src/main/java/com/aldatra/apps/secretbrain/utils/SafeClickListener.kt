/*
 * Adapts a no-argument action into a View click function that runs it.
 */
package com.aldatra.apps.secretbrain.utils

import android.view.View

class SafeClickListener(private val onClickAction: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        onClickAction()
    }
}
