package app.base.viewmodel

import androidx.navigation.NavDirections

/**
 * Navigation commands.
 */
sealed class NavigationCommand {

    /**
     * Command to navigate to new screen.
     *
     * @param directions directions to navigate to.
     */
    data class To(val directions: NavDirections) : NavigationCommand()

    /**
     * Command to navigate back.
     */
    object NavigateBack : NavigationCommand()
}
