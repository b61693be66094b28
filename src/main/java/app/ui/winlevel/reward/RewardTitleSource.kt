/*
 * Contract for supplying a reward title string on demand.
 */
package app.ui.winlevel.reward

interface RewardTitleSource {
    fun getRandomRewardTitle(): String
}
