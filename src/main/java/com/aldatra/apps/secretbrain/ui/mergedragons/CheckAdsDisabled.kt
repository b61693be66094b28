/*
 * Suspending helper that asks the hosting activity whether ads are disabled; the cast requires the
 * activity to be a BaseActivity.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.apps.secretbrain.base.activities.BaseActivity

internal suspend inline fun MergeDragonsFragment.checkAdsDisabled(): Boolean {
    return (requireActivity() as BaseActivity).isAdsDisabled()
}
