package app.analytics

import app.analytics.driver.Tracker

object Analytics {

    /**
     * Must be assigned before first use; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: Tracker
}
