package com.aldatra.apps.secretbrain.ui.gameplay

import android.view.View
import android.webkit.ValueCallback
import com.aldatra.apps.secretbrain.databinding.FragmentGameplayBinding
import com.aldatra.core.view.focusview.FocusViewTouchListener
import com.aldatra.jscore.fdtutorial.FDTutorialViewsUtils
import org.json.JSONObject

/**
 * Receives the page's getTutorialDifferenceCoordinates(): one difference's centre in both pictures,
 * {"first": {"x", "y"}, "second": {"x", "y"}} in page pixels. Circles mark both, and the focus view
 * darkens the rest while its touches still reach the page.
 */
class DifferenceCoordinatesCallback(
    private val fragment: GamePlayTutorialFragment,
    private val binding: FragmentGameplayBinding,
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        val coordinates = runCatching { JSONObject(value.orEmpty()) }.getOrNull() ?: return
        val webView = binding.webView
        val scale = webView.resources.displayMetrics.density
        fun point(name: String): Pair<Float, Float> = coordinates.getJSONObject(name).let {
            webView.left + it.getDouble("x").toFloat() * scale to webView.top + it.getDouble("y").toFloat() * scale
        }
        val (firstX, firstY) = point("first")
        val (secondX, secondY) = point("second")
        binding.focusView.apply {
            this.firstX = firstX
            this.firstY = firstY
            this.secondX = secondX
            this.secondY = secondY
            setOnTouchListener(FocusViewTouchListener(webView, webView.top.toFloat()))
            visibility = View.VISIBLE
            invalidate()
        }
        val context = fragment.requireContext()
        fragment.differenceViewFirst = FDTutorialViewsUtils.createCircleView(context, firstX, firstY).also { binding.root.addView(it) }
        fragment.differenceViewSecond = FDTutorialViewsUtils.createCircleView(context, secondX, secondY).also { binding.root.addView(it) }
    }
}
