/*
 * Holds a payload-less one-shot event that the dialog observes to publish its new-game result and
 * dismiss itself.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs

import android.app.Application
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.utils.SingleLiveEvent

class MergeDragonsNewGameViewModel(application: Application) : BaseViewModel(application) {

    val newGameEvent = SingleLiveEvent<Unit>()
}
