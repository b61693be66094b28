/*
 * Picks one of eleven reward title strings at random and resolves it through Resources, making a
 * fresh pick on every call.
 */
package app.ui.winlevel.reward

import android.content.res.Resources
import com.aldatra.brain.over.R

class RandomRewardTitleSource(private val resources: Resources) : RewardTitleSource {

    override fun getRandomRewardTitle(): String {
        val resourceIds = listOf(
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
            R.string.win_level_reward_title_11,
        )
        // random() uses Kotlin's default Random with even odds; the list is never empty, so it
        // cannot throw NoSuchElementException.
        val randomResourceId = resourceIds.random()
        return resources.getString(randomResourceId)
    }
}
