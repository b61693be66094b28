/*
 * Stores cumulative user time, read as a flow and grown by suspending additions.
 */
package com.aldatra.analytics.session

import kotlinx.coroutines.flow.Flow

interface SessionStorage {
    fun getUserTimeFlow(): Flow<Long>

    suspend fun addUserTime(time: Long)
}
