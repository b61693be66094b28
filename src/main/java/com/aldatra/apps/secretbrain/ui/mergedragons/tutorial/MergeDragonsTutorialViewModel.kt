/*
 * Handles the tutorial toolbar's navigation button by routing to the levels screen with
 * JsGame.BRAIN_OVER, using the navigation that BaseViewModel provides.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.tutorial

import android.app.Application
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.toolbar.ToolbarHandler

class MergeDragonsTutorialViewModel(application: Application) : BaseViewModel(application), ToolbarHandler {
    override fun onNavigationClick() {
        navigate(
            MergeDragonsTutorialFragmentDirections.actionMergeDragonsTutorialToLevelsFragment(
                jsGame = JsGame.BRAIN_OVER
            ),
        )
    }
}
