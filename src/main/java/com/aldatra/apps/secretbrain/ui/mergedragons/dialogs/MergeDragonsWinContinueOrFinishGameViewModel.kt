/*
 * Exposes two payload-free events, continue and finish, for a win dialog to observe; nothing in
 * this class fires them.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs

import android.app.Application
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.utils.SingleLiveEvent

class MergeDragonsWinContinueOrFinishGameViewModel(application: Application) : BaseViewModel(application) {
    val continueEvent = SingleLiveEvent<Unit>()
    val finishEvent = SingleLiveEvent<Unit>()
}
