/*
 * Supplies a fixed list of four promoted games to the view and handles taps on them. Each tap is
 * first reported to monitoring with the item's game type and then published through gameClicked
 * for the view to act on.
 */
package app.lanvitec

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.event.GameEvent
import app.analytics.event.ScreenEvent
import app.base.viewmodel.BaseViewModel
import app.lanvitec.item.LanviTecGameViewItem
import app.ui.animation.SingleLiveEvent
import com.aldatra.apps.secretbrain.ui.levelscompleted.models.LanviTecGameType
import com.aldatra.brain.over.R

class LanviTecViewModel(
    application: Application,
) : BaseViewModel(application), LanviTecClickListener {

    /**
     * Four entries in fixed order, each pairing a game type with a display name and a drawable
     * resource.
     */
    val games = MutableLiveData(
        listOf(
            LanviTecGameViewItem(
                gameType = LanviTecGameType.QUICK_BRAIN,
                name = "Quick Brain",
                imageDrawableResId = R.drawable.ic_quick_brain,
            ),
            LanviTecGameViewItem(
                gameType = LanviTecGameType.SPLIT_AREA,
                name = "Split Area",
                imageDrawableResId = R.drawable.ic_split_area,
            ),
            LanviTecGameViewItem(
                gameType = LanviTecGameType.MULTIPLICATION_TABLE,
                name = "Multiplication Table",
                imageDrawableResId = R.drawable.ic_multiplication_table,
            ),
            LanviTecGameViewItem(
                gameType = LanviTecGameType.PUZZLE_2048,
                name = "Puzzle 2048",
                imageDrawableResId = R.drawable.ic_2048,
            ),
        )
    )

    val gameClicked = SingleLiveEvent<LanviTecGameViewItem>()

    override fun onGameClick(item: LanviTecGameViewItem) {
        // The click is logged before observers are notified of it.
        sendMonitoring(GameEvent.ClickPromoGame(item.gameType))
        gameClicked.value = item
    }

    /**
     * Tells BaseViewModel this is the all-levels-completed screen.
     */
    override fun getSettings() = ScreenEvent.AllLevelsCompletedScreen
}
