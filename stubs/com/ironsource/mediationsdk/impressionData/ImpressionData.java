package com.ironsource.mediationsdk.impressionData;

/** Stand-in for the IronSource SDK's data of a shown ad. */
public final class ImpressionData {
}
