/*
 * Callbacks a popup uses to report its lifecycle and rewarded-ad outcome.
 */
package app.ui.popup

interface PopupListener {

    fun onShown()

    fun onRewardedVideoAdRewarded()

    fun onDismissed()

    fun setVisible(isVisible: Boolean)
}
