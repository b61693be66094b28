/*
 * One analytics backend, receiving a name plus string key-value data per call.
 */
package app.analytics.driver

interface Driver {

    fun trackScreen(screen: String, data: Map<String, String>)

    fun trackEvent(event: String, data: Map<String, String>)

    fun trackAction(action: String, data: Map<String, String>)
}
