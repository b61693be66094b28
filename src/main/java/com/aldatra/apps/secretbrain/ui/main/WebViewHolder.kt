/*
 * Owns a full-size WebView and turns page activity into events the UI can observe. Page load
 * progress arrives through chromeClient, and calls from page script arrive through
 * WebAppInterface, and both post into the SingleLiveEvent fields. As a lifecycle observer, the
 * holder pauses and resumes the WebView together with its owner and does nothing on the other
 * lifecycle callbacks.
 */
package com.aldatra.apps.secretbrain.ui.main

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.aldatra.utils.SingleLiveEvent

class WebViewHolder(
    context: Context,
) : DefaultLifecycleObserver {

    val webView: WebView = WebView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Below Android 10 the WebView is drawn in a software layer instead of a hardware one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    val wrongClickEvent = SingleLiveEvent<Unit>()

    val questionCompleteEvent = SingleLiveEvent<Unit>()

    val progressEvent = SingleLiveEvent<Int>()

    val amountDiffEvent = SingleLiveEvent<Int>()

    val differenceClickEvent = SingleLiveEvent<Unit>()

    /**
     * Only built here; it reports progress once it is set as a WebView's chrome client.
     */
    val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(
            view: WebView?,
            newProgress: Int
        ) {
            super.onProgressChanged(view, newProgress)
            // WebView reports progress from 0 to 100, and each value is passed on unchanged.
            progressEvent.postValue(newProgress)
        }

        // Left empty so that the default hide handling from WebChromeClient is not run.
        override fun onHideCustomView() {}
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Keeps the WebView's own pause and resume state matched to the owner's lifecycle, pairing
        // with onPause below.
        webView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        webView.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    // Methods are called by the page script on a background thread
    inner class WebAppInterface {
        /**
         * Only methods with this annotation can be called from page script once an instance is
         * added to a WebView.
         */
        @JavascriptInterface
        fun onWrongClick() {
            wrongClickEvent.postValue(Unit)
        }

        @JavascriptInterface
        fun onQuestionComplete() {
            questionCompleteEvent.postValue(Unit)
        }

        @JavascriptInterface
        fun amountDiffForFind(amount: Int) {
            amountDiffEvent.postValue(amount)
        }

        @JavascriptInterface
        fun onDifferenceClick() {
            differenceClickEvent.postValue(Unit)
        }
    }

    companion object {
    }
}
