/*
 * Loads the level page into a WebView with JavaScript on and exposes the view model's
 * WebAppInterface to it as "Android", so page scripts call back into GamePlayViewModel. The view
 * model is built from the navigation args and publishes the URL, tutorial states and rewarded
 * video requests as LiveData. onViewCreated registers every observer before it calls loadLevel.
 * The WebChromeClient turns page load progress into isInteractive and, once loading finishes, asks
 * for a tutorial. The WebView's pause, resume and destroy follow the fragment and its view.
 */
package com.aldatra.apps.secretbrain.ui.gameplay

import android.app.Application
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.apps.secretbrain.ads.rewarded.ironsource.IronSourceRewardedVideoManager
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.databinding.FragmentGameplayBinding
import com.aldatra.apps.secretbrain.ui.JsGame
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts the level in a WebView and bridges it to the view model; Find Differences levels add their
 * tutorials.
 */
class GamePlayFragment : GamePlayTutorialFragment() {

    override val viewBinding: FragmentGameplayBinding by viewBinding { fragment -> FragmentGameplayBinding.bind(fragment.requireView()) }
    /**
     * The factory reads args.jsGame when the view model is first created, and that value picks the
     * repository that backs the GamePlayManager.
     */
    override val viewModel: GamePlayViewModel by viewModels {
        val application = requireContext().applicationContext as Application
        GamePlayViewModel.GamePlayViewModelFactory(
            application,
            GamePlayManager(
                DataSourceRepository.getInstance(application, args.jsGame)
            ),
            args.jsGame
        )
    }

    private val args: GamePlayFragmentArgs by navArgs()

    /**
     * Only Find Differences levels run tutorials; the chrome client checks this before calling
     * checkAvailableTutorial.
     */
    override fun isTutorialEnabled() = args.jsGame == JsGame.FIND_DIFFERENCES

    override fun getWebView(): WebView? = viewBinding.webView

    /**
     * The object reads viewModel only inside its callbacks, so creating it as a field does not
     * build the view model early.
     */
    private val mChromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onHideCustomView() {
            // Nothing to do when the custom view is hidden.
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Each progress update below 100 sets true. At 100, false follows 200 ms later
            // in lifecycleScope, so it is cancelled if the fragment is destroyed first.
            if (newProgress == 100) {
                lifecycleScope.launch {
                    delay(200)
                    viewModel.isInteractive.value = false
                    // A loaded page may start its tutorial.
                    if (isTutorialEnabled()) viewModel.checkAvailableTutorial()
                }
            } else {
                viewModel.isInteractive.value = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the WebView along with the view, then calls removeListener on the manager
        // created in onViewCreated.
        viewBinding.webView.destroy()
        rewardedVideoManager?.removeListener()
    }

    private var rewardedVideoManager: IronSourceRewardedVideoManager? = null

    override fun onPause() {
        super.onPause()
        // Forwards the fragment's pause and resume to the WebView, so the page is paused whenever
        // the fragment is not resumed.
        viewBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new manager is created each time the view is created, with the view model as its
        // rewarded listener.
        rewardedVideoManager = IronSourceRewardedVideoManager(requireActivity(), "GamePlayHints").also {
            it.rewardedListener = viewModel
        }

        with(viewBinding.webView) {
            with(settings) {
                javaScriptEnabled = true
            }

            webChromeClient = this@GamePlayFragment.mChromeClient
            // Page JavaScript reaches the view model through the global object named Android.
            addJavascriptInterface(viewModel.WebAppInterface(), "Android")
        }
        viewModel.webUrl.observe(
            viewLifecycleOwner,
            Observer {
                viewBinding.webView.loadUrl(it)
            })
        viewModel.tutorialLiveData.observe(viewLifecycleOwner) { tutorial ->
            tutorial?.let(TutorialResumeStateObserver(this))
        }
        viewModel.tutorialEndEvent.observe(viewLifecycleOwner, TutorialPairObserver(this))
        viewModel.rewardedVideoEvent.observe(viewLifecycleOwner, Observer {
            rewardedVideoManager?.logLoadState()
            // Logs the load state before showing the ad through this fragment's own manager
            // instance.
            rewardedVideoManager?.showAd()
        })
        // Called last, after every observer is registered, so the URL and tutorial states that the
        // level produces have observers waiting.
        viewModel.loadLevel(args.gameLevel)
    }
}
