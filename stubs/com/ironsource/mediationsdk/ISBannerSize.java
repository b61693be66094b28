package com.ironsource.mediationsdk;

/** Stand-in for the IronSource SDK's banner sizes (heights in dp). */
public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(50);
    public static final ISBannerSize LARGE = new ISBannerSize(90);
    public static final ISBannerSize SMART = new ISBannerSize(50);

    private final int height;
    private boolean adaptive;

    public ISBannerSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /** An adaptive banner takes the width of its container. */
    public void setAdaptive(boolean adaptive) {
        this.adaptive = adaptive;
    }
}
