/*
 * wins a level by calling the page's JavaScript bridge directly, then checks through the log that
 * the in-app review flow was asked for.
 */
package com.aldatra.apps.secretbrain.ui.win

import android.app.Application
import android.webkit.WebView
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.gameplay.GamePlayViewModel
import com.aldatra.brain.over.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReviewTest {
    private val host = AppHost().also { StoredData.clear() }

    @Test
    fun winningTheNinthLevelAsksPlayForAReview() {
        host.startToHome()
        // index 8 is the ninth level, counting from zero.
        AppHost.withStoredData { DataSourceRepository.getInstance(host.app as Application).updateCurrentLevelIndex(8) }
        host.waitFor(500)
        host.tap(R.id.playButton)
        val web = host.resumed!!.findViewById<WebView>(R.id.webView)
        (shadowOf(web).getJavascriptInterface("Android") as GamePlayViewModel.WebAppInterface).onQuestionComplete()
        // gives the review request time to run and log before the log is searched.
        host.waitFor(3000)
        // the served Play library asks the Play Store, which is not here, and answers so
        assertTrue(ShadowLog.getLogs().any { it.tag == "PlayCore" && it.msg.contains("requestInAppReview") })
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("requestReviewFlow complete") })
    }
}
