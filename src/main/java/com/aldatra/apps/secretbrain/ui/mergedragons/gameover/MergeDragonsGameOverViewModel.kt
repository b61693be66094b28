/*
 * Drives the dragons game-over screen: navigation back to the levels list or into a new game, plus
 * a share action. The level id tags the monitoring screen and picks the image to share. The high
 * score comes from the repository flow as LiveData. A share click logs an event, saves the level
 * image to cache in a coroutine, then posts a StartShareFlow command that the fragment observes to
 * open sharing.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.gameover

import android.app.Application
import android.net.Uri
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.utils.CommonAppUtils
import com.aldatra.brain.over.R
import com.aldatra.utils.SingleLiveEvent
import com.aldatra.utils.sharing.ImageShareManager
import com.dralelia.dragons.data.MergeDragonsRepository
import com.dralelia.dragons.util.DragonsMapping
import kotlinx.coroutines.launch

class MergeDragonsGameOverViewModel(
    app: Application,
    private val levelId: Int,
    private val imageShareManager: ImageShareManager,
    configRepo: ConfigRepository,
) :
    BaseViewModel(app) {
    /**
     * Read once when the view model is built, so later config changes are not seen by this
     * instance.
     */
    val shareWithFriendsAvailable: Boolean = configRepo.getValue<Boolean>(IS_DRAGONS_SHARE_WITH_FRIENDS_AVAILABLE)

    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.MergeDragonsGameOverScreen(levelId)

    val viewCommands = SingleLiveEvent<ViewCommand>()

    /**
     * Collected in the view model's context; the share text reads whatever value was last emitted
     * to an active observer.
     */
    val mergeDragonsLiveData = MergeDragonsRepository.highScoreFlow.asLiveData(viewModelScope.coroutineContext)

    fun openLevels() {
        navigate(
            MergeDragonsGameOverFragmentDirections.actionMergeDragonsGameOverToLevelsFragment(
                jsGame = JsGame.BRAIN_OVER
            ),
        )
    }

    fun playAgain() {
        navigate(
            MergeDragonsGameOverFragmentDirections.actionGameOverToPlayAgain(),
        )
    }

    fun onShareClicked() {
        // Tracked before the coroutine starts, so the click is counted even if saving the image
        // fails.
        trackEvent(MonitoringEvent.ClickDragonsGameOverShare.instance)
        viewModelScope.launch {
            // CommonAppUtils is the receiver for this block, so its members are in scope for the
            // save call.
            val uri = with(CommonAppUtils) {
                imageShareManager.saveImageToCacheAndGetUri(
                    DragonsMapping.getLevelImage(levelId),
                    "my_dragon.jpg",
                    true
                )
            }
            val sourceUrl = "https://share.example/game"

            // Posted only after the URI is ready; viewModelScope runs on the main thread, so
            // setting value directly is allowed. The high score and source URL fill the string's
            // two format arguments in that order.
            viewCommands.value = ViewCommand.StartShareFlow(
                sharingUri = uri,
                text = getApplication<Application>().getString(
                    R.string.merge_dragons_share_text,
                    mergeDragonsLiveData.value.toString(),
                    sourceUrl
                )
            )
        }
    }

    /**
     * Sealed, so a when over commands stays exhaustive; StartShareFlow is currently the only kind.
     */
    sealed class ViewCommand {

        class StartShareFlow(
            val sharingUri: Uri,
            val text: String
        ) : ViewCommand()
    }

    companion object {
        private const val IS_DRAGONS_SHARE_WITH_FRIENDS_AVAILABLE = "is_dragons_share_with_friends_available"
    }
}
