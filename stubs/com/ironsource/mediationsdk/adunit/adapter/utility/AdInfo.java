package com.ironsource.mediationsdk.adunit.adapter.utility;

/** Stand-in for the IronSource SDK's description of a served ad (see IronSource.java). */
public class AdInfo {
    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getAdUnit() {
        return adUnit;
    }

    @Override
    public String toString() {
        return "AdInfo(" + adUnit + ")";
    }
}
