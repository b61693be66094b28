package app.ui.winlevel.reward

/**
 * Marker interface with no members; implementations provide reward titles.
 */
interface RewardTitleSource
