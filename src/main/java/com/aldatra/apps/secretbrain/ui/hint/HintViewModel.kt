/*
 * Resolves the level's title string and icon drawable by resource name when created, and exposes
 * them as LiveData for the hint dialog. A name that matches no resource gives an empty title or a
 * null icon instead of an error. The nested factory passes the level and game into the
 * constructor, and the monitoring screen carries both.
 */
package com.aldatra.apps.secretbrain.ui.hint

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel

class HintViewModel(
    application: Application,
    private val gameLevel: GameLevel,
    val jsGame: JsGame
) : BaseViewModel(application) {
    val titleLiveData: MutableLiveData<String>
    val iconLiveData: MutableLiveData<Int?>

    init {
        // getIdentifier returns 0 when the package has no resource of that name and type, which is
        // why 0 is tested below.
        val titleResId = application.resources.getIdentifier(
            gameLevel.titleResName,
            "string",
            application.packageName
        )
        val titleValue = if (titleResId != 0) {
            application.getString(titleResId)
        } else {
            ""
        }
        titleLiveData = MutableLiveData(titleValue)

        val iconDrawable = application.resources.getIdentifier(
            gameLevel.iconResName,
            "drawable",
            application.packageName
        )
        val iconResId = if (iconDrawable != 0) iconDrawable else null
        iconLiveData = MutableLiveData(iconResId)
    }


    class HintViewModelFactory(
        private val application: Application,
        private val gameLevel: GameLevel,
        private val jsGame: JsGame
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and builds a HintViewModel on every call, casting the result
         * unchecked to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = HintViewModel(
                application,
                gameLevel,
                jsGame
            ) as T
    }

    override fun createMonitoringScreen() = MonitoringScreen.HintLevelScreen(jsGame, gameLevel)
}
