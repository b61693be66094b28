/*
 * Wraps a lambda as a LiveData Observer and passes each changed value to it. Equality and hash
 * follow the wrapped lambda, so two wrappers of one lambda compare equal.
 */
package com.aldatra.utils.extensions

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver9(
	val block: (Any?) -> Any?,
) : Observer<Any?>, FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> = block

	override fun onChanged(value: Any?) {
		block.invoke(value)
	}

	/**
	 * Matches any Observer that is also a FunctionAdapter whose delegate equals block.
	 */
	override fun equals(other: Any?): Boolean =
		if (other is Observer<*> && (other is FunctionAdapter)) block == other.getFunctionDelegate() else false

	override fun hashCode(): Int =
		block.hashCode()
}
