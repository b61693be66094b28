/*
 * Builds the gameplay view model from the fragment's application context and ignores the creation
 * extras; requireContext throws if the fragment is not attached.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.app.Application
import androidx.lifecycle.viewmodel.CreationExtras

class GamePlayViewModelInitializer(private val fragment: MergeDragonsFragment): (CreationExtras) -> MergeDragonsGamePlayViewModel {
    override fun invoke(extras: CreationExtras): MergeDragonsGamePlayViewModel {
        return MergeDragonsGamePlayViewModel(
            fragment.requireContext()
                .applicationContext as Application
        )
    }
}
