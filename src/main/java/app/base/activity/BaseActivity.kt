/*
 * Sets up every screen: it picks the orientation from the tablet flag, creates an IronSource ad
 * manager, and keeps adsDisabled in step with the premium flow. It also passes pause and resume on
 * to the manager.
 */
package app.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.LayoutRes
import app.ads.base.BaseInterstitialManager
import app.ads.ironsource.IronSourceInterstitialManager
import com.aldatra.brain.over.R
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.aldatra.apps.secretbrain.billingRepository
import kotlinx.coroutines.launch

abstract class BaseActivity(@LayoutRes contentLayoutId: Int) :
    AppCompatActivity(contentLayoutId) {
    var adsManager: BaseInterstitialManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is requested before super.onCreate: full sensor on tablets, sensor
        // portrait on other devices.
        requestedOrientation =
            if (resources.getBoolean(R.bool.is_tablet)) ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        super.onCreate(savedInstanceState)
        // A manager that is already assigned is kept; otherwise the IronSource one is created.
        if (adsManager == null)
            adsManager = IronSourceInterstitialManager(this)
        // A purchase that removes ads (the special offer or the subscription) stops them.
        lifecycleScope.launch {
            // The flow is collected for as long as lifecycleScope lives. Each emitted true
            // disables ads, so canShowNextAd returns false.
            application.billingRepository.isPremium().collect { adsManager?.adsDisabled = it }
        }
    }

    override fun onPause() {
        super.onPause()
        adsManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        adsManager?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
