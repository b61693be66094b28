package com.aldatra.utils

/**
 * The app's one-shot LiveData under the name the newer screens import.
 */
typealias SingleLiveEvent<T> = app.ui.animation.SingleLiveEvent<T>
