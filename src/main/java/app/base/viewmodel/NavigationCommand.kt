package app.base.viewmodel

import g.u.n_2

/**
 * Navigation commands.
 */
sealed class NavigationCommand {

    /**
     * Command to navigate to new screen.
     *
     * @param directions directions to navigate to.
     */
    data class To(val directions: n_2) : NavigationCommand()

    /**
     * Command to navigate back.
     */
    object NavigateBack : NavigationCommand()
}
