package com.ironsource.mediationsdk.logger;

/** Stand-in for the IronSource SDK's logger tags (see IronSource.java). */
public abstract class IronSourceLogger {
    public enum IronSourceTag { API, ADAPTER_API, CALLBACK, ADAPTER_CALLBACK, NETWORK, INTERNAL, NATIVE, EVENT }
}
