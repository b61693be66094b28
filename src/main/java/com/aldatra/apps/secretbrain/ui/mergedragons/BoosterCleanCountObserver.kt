/*
 * Observer that pushes each new Clean booster count into the Clean button through the fragment's
 * shared update routine.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

internal class BoosterCleanCountObserver(
    private val fragment: MergeDragonsFragment
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.updateBoosterCount(count, fragment.binding.btnBoosterClean)
    }
}
