/*
 * Supplies the gameplay view binding by binding to the fragment's existing view, so requireView
 * throws if it is called while the fragment has no view.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import androidx.fragment.app.Fragment
import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding

class FragmentBindingProvider : (Fragment) -> FragmentMergeDragonsGameplayBinding {
    override fun invoke(fragment: Fragment): FragmentMergeDragonsGameplayBinding {
        return FragmentMergeDragonsGameplayBinding.bind(fragment.requireView())
    }
}
