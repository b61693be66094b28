/*
 * Wraps one fixed fragment as a supplier that returns it each time.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
