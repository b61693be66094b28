/*
 * Declares a class that keeps the Application passed to its constructor.
 */
package com.aldatra.utils.sharing

import android.app.Application

class ImageShareManager(val application: Application)
