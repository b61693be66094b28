/*
 * Shows each received number in the title view as its decimal text.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding

class TitleTextObserver(
    private val binding: FragmentMergeDragonsGameplayBinding,
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        binding.titleView.setText(it.toString())
    }
}
