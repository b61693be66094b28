/*
 * Implements SettingsManager with nothing but an empty companion object.
 */
package com.aldatra.utils.language

class SettingsManagerImpl : SettingsManager
{
	companion object
}
