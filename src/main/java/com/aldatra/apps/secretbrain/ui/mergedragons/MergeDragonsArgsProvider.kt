/*
 * Returns the fragment's argument bundle, throwing IllegalStateException instead of returning null
 * when no arguments were set.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.os.Bundle
import androidx.fragment.app.Fragment

class MergeDragonsArgsProvider(private val fragment: Fragment): () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
