/*
 * Emits an endless count starting at 0 into the collector, waiting between emissions for
 * initialDelay converted from unit to milliseconds. When shouldEmitFirstValue is true, 0 is
 * emitted before the first wait.
 */
package com.aldatra.utils.extensions

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Long>.emitInterval(unit: TimeUnit, initialDelay: Long, shouldEmitFirstValue: Boolean) {
	var interval = initialDelay

	// Convert the period to milliseconds for delay()
	when (unit) {
		TimeUnit.HOURS -> interval *= 3_600_000L
		TimeUnit.MINUTES -> interval *= 60_000L
		TimeUnit.SECONDS -> interval *= 1_000L
		TimeUnit.MILLISECONDS -> Unit
		TimeUnit.DAYS -> interval *= 86_400_000L
		// Integer division truncates, so 1_500 microseconds gives 1 ms and anything under 1_000
		// gives 0.
		TimeUnit.MICROSECONDS -> interval /= 1_000L
		TimeUnit.NANOSECONDS -> interval /= 1_000_000L
	}

	var value = 0L

	if (shouldEmitFirstValue) {
		emit(value)
		value++
	}
	delay(interval)

	while (true) {
		emit(value)
		value++
		delay(interval)
	}
}
