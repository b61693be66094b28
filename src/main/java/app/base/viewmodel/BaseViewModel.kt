/*
 * Gives screens one-shot events: navigate and navigateBack post NavigationCommand values to
 * navigation, which screens observe. sendScreen reports getSettings through Analytics.
 */
package app.base.viewmodel

import android.app.Application
import app.analytics.Analytics
import app.analytics.event.ScreenEvent
import app.analytics.event.Trackable
import app.ui.animation.SingleLiveEvent
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.NavDirections

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val navigation = SingleLiveEvent<NavigationCommand>()

    val title = SingleLiveEvent<String>()

    val dialogs = SingleLiveEvent<Unit>()

    fun sendMonitoring(monitoring: Trackable) {
        // Nothing is tracked when Analytics.tracker is null.
        Analytics.tracker?.track(monitoring.toAnalyticsEvent())
    }

    /**
     * Subclasses override this to report their own screen; the default is EmptyScreen.
     */
    open fun getSettings(): ScreenEvent = ScreenEvent.EmptyScreen

    /**
     * Reports this view model's screen; the screens send it when they come to the front.
     */
    open fun sendScreen() = sendMonitoring(getSettings())

    fun navigate(directions: NavDirections) {
        navigation.value = NavigationCommand.To(directions)
    }

    fun navigateBack() {
        navigation.value = NavigationCommand.NavigateBack
    }
}
