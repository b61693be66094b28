/*
 * Observer that pushes each new Back booster count into the Back button through the fragment's
 * shared update routine.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

internal class BoosterBackCountObserver(
    private val fragment: MergeDragonsFragment
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.updateBoosterCount(count, fragment.binding.btnBoosterBack)

    }
}
