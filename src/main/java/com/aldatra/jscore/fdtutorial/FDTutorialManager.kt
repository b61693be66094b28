/*
 * Picks which tutorial, if any, to show next and records it once shown. The choice reads both
 * shown flags from the data source and gives the difference tutorial priority over the zoom one.
 */
package com.aldatra.jscore.fdtutorial

import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository

class FDTutorialManager(dataSource: DataSourceRepository) {

    /**
     * The constructor argument is kept through this interface, so only the four tutorial-flag
     * calls are used.
     */
    private val dataSource: FDTutorialDataSourceInterface = dataSource

    suspend fun getAvailableTutorial(isBasicGameSupportTutorial: Boolean, isSelectSupportTutorial: Boolean): FDTutorial? {
        // Neither game mode allows a tutorial, so the data source is not read at all.
        if (!isBasicGameSupportTutorial && !isSelectSupportTutorial) {
            return null
        }
        val isDifferenceTutorialShown = dataSource.isDifferenceTutorialShown()
        val isZoomTutorialShown = dataSource.isZoomTutorialShown()

        // Example: with both flags true, the difference one already shown and the zoom one not,
        // this branch fails and ZoomTutorial is returned.
        return if (isBasicGameSupportTutorial && !isDifferenceTutorialShown) {
            FDTutorial.DifferenceTutorial
        } else {
            if (isSelectSupportTutorial && !isZoomTutorialShown) {
                FDTutorial.ZoomTutorial
            } else null
        }
    }

    suspend fun markTutorialShown(tutorial: FDTutorial) {
        when (tutorial) {
            FDTutorial.DifferenceTutorial -> dataSource.markDifferenceTutorialShown()
            FDTutorial.ZoomTutorial -> dataSource.markZoomTutorialShown()
        }
    }

    companion object {
        @Volatile
        private var instance: FDTutorialManager? = null
    }
}
