/*
 * Supplies the label for the reward claim button by picking one of eleven string resources at
 * random on each call and resolving it through the injected Resources.
 */
package com.aldatra.apps.secretbrain.ui.win.reward

import android.content.res.Resources
import com.aldatra.brain.over.R

class GameRewardTitleProviderImpl(
    private val resources: Resources
) : GameRewardTitleProvider {

    override fun claimButton(): String {
        // The list is rebuilt on every call, and random() gives each of the 11 titles equal odds,
        // so two calls in a row can return the same title.
        return resources.getString(
            listOf(
                R.string.win_level_reward_title_1,
                R.string.win_level_reward_title_2,
                R.string.win_level_reward_title_3,
                R.string.win_level_reward_title_4,
                R.string.win_level_reward_title_5,
                R.string.win_level_reward_title_6,
                R.string.win_level_reward_title_7,
                R.string.win_level_reward_title_8,
                R.string.win_level_reward_title_9,
                R.string.win_level_reward_title_10,
                R.string.win_level_reward_title_11
            ).random()
        )
    }
}
