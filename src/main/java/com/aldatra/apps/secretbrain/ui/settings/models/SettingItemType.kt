package com.aldatra.apps.secretbrain.ui.settings.models

import androidx.annotation.StringRes
import com.aldatra.brain.over.R

/**
 * The settings rows in list order; item_settings' binding shows the music icon at ordinal 2.
 */
enum class SettingItemType(@StringRes val titleResId: Int) {
    PRIVACY_POLICY(R.string.settings_privacy_policy_title),
    TERMS_CONDITIONS(R.string.settings_terms_of_service_title),
    MUSIC(R.string.settings_music_title),
    VIBRATION(R.string.settings_vibration_title),
    LANGUAGE(R.string.settings_language_title),
    SHOP(R.string.settings_shop_title),
    ADS(R.string.settings_ads_title),
    MORE_GAMES(R.string.settings_more_games_title),
    SHARING(R.string.settings_sharing_title),
    LOCAL_CONFIG(R.string.settings_local_config_title),
    IRON_SOURCE(R.string.settings_iron_source_title),
    DEMO(R.string.settings_demo_title);

    /** The no-ads offer is hidden from a subscriber, who has no ads. */
    fun isAvailable(subscriptionEnabled: Boolean): Boolean = this != ADS || !subscriptionEnabled

    /** A divider closes each group: the documents, the switches, the app's pages. */
    fun showDivider(subscriptionEnabled: Boolean, sharingRewardGranted: Boolean): Boolean =
        this == TERMS_CONDITIONS || this == VIBRATION || this == SHARING
}
