package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Stand-in for the IronSource mediation SDK, which no registry serves. It serves no ads and makes
 * no network call: it keeps the state the app asks about (initialised ad units, a loaded
 * interstitial) and calls the listeners in the order the SDK documents.
 */
public final class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static String appKey;
    private static final java.util.EnumSet<AD_UNIT> initialised = java.util.EnumSet.noneOf(AD_UNIT.class);
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static LevelPlayRewardedVideoListener levelPlayRewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean resumed;

    private IronSource() {
    }

    public static synchronized void init(Context context, String key, AD_UNIT... adUnits) {
        appKey = key;
        if (adUnits == null || adUnits.length == 0) {
            initialised.addAll(java.util.EnumSet.allOf(AD_UNIT.class));
        } else {
            initialised.addAll(java.util.Arrays.asList(adUnits));
        }
        if (isRewardedVideoAvailable()) {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
            }
            if (levelPlayRewardedVideoListener != null) {
                levelPlayRewardedVideoListener.onAdAvailable(new AdInfo("rewarded_video"));
            }
        }
    }

    public static synchronized boolean isInitialised(AD_UNIT adUnit) {
        return appKey != null && initialised.contains(adUnit);
    }

    /** The SDK's debug screen of its ad networks; the stand-in has none to show. */
    /** Impressions come from shown ads, which the stand-in has none of: the listener is never called. */
    public static void addImpressionDataListener(com.ironsource.mediationsdk.impressionData.ImpressionDataListener listener) {
    }

    /** The SDK's test suite is a screen of the ad network's; the stand-in only says that it was asked for. */
    public static void launchTestSuite(Context context) {
        android.widget.Toast.makeText(context, "IronSource test suite: no ad network here", android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void onResume(Activity activity) {
        resumed = true;
    }

    public static void onPause(Activity activity) {
        resumed = false;
    }

    /** After init with the rewarded unit a video is available; this stand-in has no fill limit. */
    public static boolean isRewardedVideoAvailable() {
        return isInitialised(AD_UNIT.REWARDED_VIDEO);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        levelPlayRewardedVideoListener = listener;
    }

    /** The stand-in watches no network. */
    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void removeRewardedVideoListener() {
        rewardedVideoListener = null;
    }

    public static void showRewardedVideo() {
        showRewardedVideo("DefaultRewardedVideo");
    }

    /** Plays no video: calls opened, started, ended, rewarded and closed, in the SDK's order. */
    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener = rewardedVideoListener;
        LevelPlayRewardedVideoListener levelPlay = levelPlayRewardedVideoListener;
        com.ironsource.mediationsdk.logger.IronSourceError noFill =
                new com.ironsource.mediationsdk.logger.IronSourceError(509, "No ads to show");
        AdInfo adInfo = new AdInfo("rewarded_video");
        if (!isRewardedVideoAvailable()) {
            if (listener != null) listener.onRewardedVideoAdShowFailed(noFill);
            if (levelPlay != null) levelPlay.onAdShowFailed(noFill, adInfo);
            return;
        }
        Placement placement = new Placement(placementName, "Virtual Item", 1);
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(placement);
            listener.onRewardedVideoAdClosed();
        }
        if (levelPlay != null) {
            levelPlay.onAdOpened(adInfo);
            levelPlay.onAdRewarded(placement, adInfo);
            levelPlay.onAdClosed(adInfo);
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        if (!isInitialised(AD_UNIT.INTERSTITIAL)) {
            return;
        }
        interstitialReady = true;
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdReady();
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static boolean isInterstitialPlacementCapped(String placementName) {
        return false;
    }

    public static void showInterstitial(String placementName) {
        InterstitialListener listener = interstitialListener;
        if (!interstitialReady) {
            if (listener != null) {
                listener.onInterstitialAdShowFailed(new com.ironsource.mediationsdk.logger.IronSourceError(509, "No ads to show"));
            }
            return;
        }
        interstitialReady = false;
        if (listener != null) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        loadBanner(banner, null);
    }

    /** Loads the stand-in's plain banner at once, when the banner unit is initialised. */
    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        if (banner != null && isInitialised(AD_UNIT.BANNER)) banner.load();
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) banner.removeAllViews();
    }
}
