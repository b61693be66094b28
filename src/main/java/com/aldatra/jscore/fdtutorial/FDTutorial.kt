/*
 * Marks which of the two tutorials is meant, the difference tutorial or the zoom tutorial.
 */
package com.aldatra.jscore.fdtutorial

sealed class FDTutorial {
    data object ZoomTutorial : FDTutorial()
    data object DifferenceTutorial : FDTutorial()
}
