package com.google.firebase.perf.metrics;

import android.os.SystemClock;

/** Stand-in for a Firebase Performance trace (see FirebasePerformance.java): start and stop times. */
public class Trace {
    private final String name;
    private long startMillis = -1;
    private long stopMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startMillis >= 0 && stopMillis < 0) {
            stopMillis = SystemClock.elapsedRealtime();
        }
    }

}
