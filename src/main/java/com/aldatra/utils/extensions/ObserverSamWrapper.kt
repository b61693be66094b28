/*
 * An Observer that wraps no function. Delivering a value or asking for its hash throws
 * NullPointerException. It equals only Observers that are also FunctionAdapters and whose delegate
 * is null.
 */
package com.aldatra.utils.extensions

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverSamWrapper : Observer<Any?>, FunctionAdapter {
	// No function is wrapped, so the delegate is always null
	override fun getFunctionDelegate(): Function<*> = nullDelegate()

	override fun onChanged(value: Any?) {
		throw NullPointerException()
	}

	override fun equals(other: Any?): Boolean =
		if (other is Observer<*> && (other is FunctionAdapter)) null == other.getFunctionDelegate() else false

	override fun hashCode(): Int {
		throw NullPointerException()
	}

	@Suppress("UNCHECKED_CAST")
	private fun <T> nullDelegate(): T = null as T
}
