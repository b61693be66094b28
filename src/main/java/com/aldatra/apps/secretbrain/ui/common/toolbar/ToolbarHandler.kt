/*
 * Single-method contract through which toolbar navigation clicks are passed to an implementer.
 */
package com.aldatra.apps.secretbrain.ui.common.toolbar

interface ToolbarHandler {

    fun onNavigationClick()
}
