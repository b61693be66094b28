/*
 * Holds the two payload-free events that the undo-or-finish dialog observes, one for each option
 * it can report.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs

import android.app.Application
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.utils.SingleLiveEvent

class MergeDragonsUndoFinishGameViewModel(application: Application) : BaseViewModel(application) {
    val watchAdsToUndoEvent = SingleLiveEvent<Unit>()
    val gameOverEvent = SingleLiveEvent<Unit>()
}
