/*
 * Decodes a drawable resource into a bitmap, optionally lays it over white, and writes it as a
 * full-quality JPEG into an images folder in the app cache. It then returns a content Uri for that
 * file through the app's FileProvider. The work runs on the IO dispatcher, so callers must call it
 * from a coroutine.
 */
package com.aldatra.apps.secretbrain.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import com.aldatra.utils.sharing.ImageShareManager
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object CommonAppUtils {

    suspend fun ImageShareManager.saveImageToCacheAndGetUri(
        @DrawableRes resId: Int,
        fileName: String,
        whiteBackground: Boolean,
    ): Uri = withContext(Dispatchers.IO) {
        val cachePath = File(application.cacheDir, "images")
        var stream: FileOutputStream? = null

        try {
            cachePath.mkdirs() // don't forget to make the directory
            stream = FileOutputStream("$cachePath/$fileName") // overwrites this image every time
            var bitmap = BitmapFactory.decodeResource(application.resources, resId)

            // JPEG keeps no alpha channel, so transparency is first flattened onto a white canvas
            // of the same size.
            if (whiteBackground) {
                val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
                val canvas = Canvas(newBitmap)
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                bitmap = newBitmap
            }

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        } catch (e: Throwable) {
            Timber.d(e, "Error creating image in cache: ${e.message}")
        } finally {
            stream?.close()
        }

        return@withContext FileProvider.getUriForFile(
            application,
            "${application.packageName}.fileprovider",
            File(File(application.cacheDir, "images"), fileName)
        )
    }
}
