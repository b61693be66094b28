package com.aldatra.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs block after delayMillis; cancelling the job before then skips it.
 */
fun CoroutineScope.launchDelayed(delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
    launch {
        delay(delayMillis)
        block()
    }
