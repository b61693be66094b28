package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

/**
 * Stand-in for the IronSource SDK's banner view. It fetches nothing: a loaded banner is a plain
 * grey bar of the banner's height saying "Ad".
 */
public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private String placementName;
    private LevelPlayBannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public String getPlacementName() {
        return placementName;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the IronSource SDK, which requests a banner over the network and may report
     * onAdLoadFailed, this stub draws a local grey label and always reports onAdLoaded.
     */
    void load() {
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.DKGRAY);
        label.setMinHeight((int) (size.getHeight() * getResources().getDisplayMetrics().density));
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (listener != null) listener.onAdLoaded(new com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo("banner"));
    }
}
