/*
 * Suspending reads and writes of whether each of the two tutorials has been shown.
 */
package com.aldatra.jscore.fdtutorial

interface FDTutorialDataSourceInterface {
    suspend fun isZoomTutorialShown(): Boolean
    suspend fun isDifferenceTutorialShown(): Boolean

    suspend fun markZoomTutorialShown()
    suspend fun markDifferenceTutorialShown()
}
