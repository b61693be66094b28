package com.ironsource.mediationsdk.impressionData;

/** Stand-in for the IronSource SDK's impression callback: the stand-in serves no ads, so it is never called. */
public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
