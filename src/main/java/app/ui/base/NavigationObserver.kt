/*
 * Turns navigation commands from an observed stream into controller calls on the fragment's nav
 * host, either moving forward with the given directions or going up.
 */
package app.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.base.viewmodel.NavigationCommand

class NavigationObserver<T>(private val fragment: Fragment) : Observer<T> {
    override fun onChanged(value: T) {
        // A null value is ignored. A value that is not a NavigationCommand fails this cast.
        when (val command = value as NavigationCommand?) {
            is NavigationCommand.To -> {
                // The controller is looked up on each event, not stored, so the fragment must
                // still sit inside a nav host when the event arrives.
                val controller = NavHostFragment.findNavController(fragment)
                controller.navigate(command.directions)
            }
            is NavigationCommand.NavigateBack -> {
                val controller = NavHostFragment.findNavController(fragment)
                controller.navigateUp()
            }
            null -> Unit
        }
    }
}
