/*
 * Hint screen view model for one game level. It returns that level's ScreenEvent as its settings
 * and exposes the level's hint text, which it resolves from a string resource name.
 */
package app.hint

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.ScreenEvent
import app.base.viewmodel.BaseViewModel
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel

class HintViewModel(application: Application, private val gameLevel: GameLevel) :
    BaseViewModel(application) {

    /**
     * Passes the level into the constructor, which the no-argument default factory cannot do; the
     * unchecked cast assumes the requested class is HintViewModel.
     */
    class Factory(
        private val application: Application,
        private val gameLevel: GameLevel
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = HintViewModel(
            application,
            gameLevel
        ) as T
    }

    override fun getSettings(): ScreenEvent = ScreenEvent.HintLevelScreen(gameLevel)

    val hintText = MutableLiveData(
        gameLevel.hintLevelResName.let { stringKey ->
            val identifier = application.resources.getIdentifier(
                stringKey,
                "string",
                application.packageName
            )
            // getIdentifier returns 0 when no string resource has that name, and in that case the
            // hint becomes an empty string.
            return@let if (identifier != 0) {
                application.getString(identifier)
            } else ""
        }
    )
}
