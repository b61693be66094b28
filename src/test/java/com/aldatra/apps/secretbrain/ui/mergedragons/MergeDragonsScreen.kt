package com.aldatra.apps.secretbrain.ui.mergedragons

import androidx.recyclerview.widget.RecyclerView
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.mergedragons.tutorial.MergeDragonsTutorialFragment
import com.aldatra.brain.over.R
import com.dralelia.dragons.game.MainGame

/** The game of the merge game's screen. */
fun AppHost.mergeGame(): MainGame = (fragments().first { it is MergeDragonsFragment } as MergeDragonsFragment)
    .viewBinding.gameView.game

/** On the levels list, taps the merge game's card at its top, then the tutorial's Start when it shows and pastTutorial. */
fun AppHost.openMergeGameFromLevels(pastTutorial: Boolean = true) {
    val list = resumed!!.findViewById<RecyclerView>(R.id.levelsRecyclerView)
    list.scrollToPosition(0)
    waitFor(300)
    list.layoutManager!!.findViewByPosition(0)!!.performClick()
    waitFor(1500)
    if (pastTutorial) (fragments().last() as? MergeDragonsTutorialFragment)?.let {
        it.requireView().findViewById<android.view.View>(R.id.startButton).performClick()
        waitFor(1500)
    }
}

/** From home: Levels, then the merge game. */
fun AppHost.openMergeGame() {
    tap(R.id.levelsButton)
    openMergeGameFromLevels()
}
