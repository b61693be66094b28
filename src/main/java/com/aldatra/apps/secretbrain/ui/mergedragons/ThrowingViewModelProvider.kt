package com.aldatra.apps.secretbrain.ui.mergedragons

// Default producer that is never expected to be used; it always fails.
class ThrowingViewModelProvider protected constructor() : () -> Any? {
    /**
     * The inferred return type is Nothing, so no caller ever receives a value.
     */
    override fun invoke() = throw NullPointerException()
}
