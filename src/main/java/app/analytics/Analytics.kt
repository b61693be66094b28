package app.analytics

import app.analytics.driver.Tracker

object Analytics {

    /**
     * Null until init is called; BaseViewModel then sends nothing.
     */
    var tracker: Tracker? = null

    fun init(tracker: Tracker) {
        this.tracker = tracker
    }
}
