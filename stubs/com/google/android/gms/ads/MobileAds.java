package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK, an ad service these machines don't rebuild: it keeps the
 * app-wide ad volume and mute state that the app sets, and serves nothing.
 */
public final class MobileAds {
    private static float appVolume = 1f;
    private static boolean appMuted;

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setAppVolume(float volume) {
        appVolume = volume;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static float getAppVolume() {
        return appVolume;
    }

    public static boolean isAppMuted() {
        return appMuted;
    }
}
