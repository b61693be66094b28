package app.ui.popup

/**
 * Lifecycle callbacks for a popup, plus a direct visibility setter.
 */
interface PopupListener {

    fun onShown()

    fun onHidden()

    fun onDismissed()

    fun setVisible(isVisible: Boolean)
}
