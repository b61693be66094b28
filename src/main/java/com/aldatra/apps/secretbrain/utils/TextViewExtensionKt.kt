package com.aldatra.apps.secretbrain.utils

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView

/** Turns each given part of the text into a link that runs its listener. */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannable = SpannableString(text)
    for (link in links) {
        val start = text.indexOf(link.first)
        if (start >= 0) {
            spannable.setSpan(ActionLinkSpan(link), start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    movementMethod = LinkTouchMovementMethod()
    setText(spannable, TextView.BufferType.SPANNABLE)
}
