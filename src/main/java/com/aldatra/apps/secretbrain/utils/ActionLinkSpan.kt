/*
 * Clickable span drawn as an underlined link in the paint's link colour; a tap resets the
 * selection and then hands the view to the paired listener.
 */
package com.aldatra.apps.secretbrain.utils

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import kotlin.Pair

class ActionLinkSpan(private val actionPair: Pair<String, View.OnClickListener>) : ClickableSpan() {
    override fun onClick(view: View) {
        val spannable = (view as TextView).text
        // Moves the selection to the start so the tapped link is not left highlighted; this cast
        // needs the TextView to hold Spannable text.
        Selection.setSelection(spannable as Spannable, 0)
        view.invalidate()

        actionPair.second.onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = textPaint.linkColor
        textPaint.isUnderlineText = true
    }
}
