/*
 * Converts density-independent pixels to screen pixels with the display's metrics, and shares an
 * image with a text through the system chooser.
 */
package com.aldatra.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue

fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

fun dpToPx(context: Context, dp: Int): Float = context.dpToPx(dp.toFloat())

/** Opens the system share sheet with an image and a text. */
fun Context.shareImage(uri: Uri, text: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("image/jpeg")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .putExtra(Intent.EXTRA_TEXT, text)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // NEW_TASK lets this start from a context that is not an Activity, and the read grant on the
    // inner intent lets the chosen app open the image uri.
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
