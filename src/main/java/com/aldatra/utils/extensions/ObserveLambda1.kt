/*
 * A one-argument function object whose invoke throws NullPointerException on every call.
 */
package com.aldatra.utils.extensions

import kotlin.jvm.internal.Lambda

class ObserveLambda1 protected constructor() : Lambda<Any?>(0), (Any?) -> Any? {
	override fun invoke(value: Any?): Any? {
		throw NullPointerException()
	}
}
