/*
 * Empty view model for the merge-dragons hint dialog, adding nothing beyond BaseViewModel.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs

import android.app.Application
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel

class MergeDragonsHintViewModel(application: Application): BaseViewModel(application) {
}
