/*
 * Holds two single-shot events: one for watching ads and one for going to the shop, which the
 * dialog observes.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs

import android.app.Application
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.utils.SingleLiveEvent

class MergeDragonsBoosterDialogViewModel(application: Application) : BaseViewModel(application) {
    val watchAdsEvent = SingleLiveEvent<Unit>()
    val goToShopEvent = SingleLiveEvent<Unit>()
}
