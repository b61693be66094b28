/*
 * Requests an in-app review flow from Play's review manager and hands the completed request to
 * ReviewTaskListener, together with this manager and the given activity.
 */
package com.aldatra.utils.rating

import android.app.Activity
import android.app.Application
import callbacks.ReviewTaskListener
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewManager(application: Application)
{
	
	private val reviewManager = ReviewManagerFactory.create(application.applicationContext ?: application)
	
	fun launchReviewFlow(activity: Activity)
	{
		reviewManager.requestReviewFlow()
			.addOnCompleteListener(ReviewTaskListener(null, this, activity))
	}
}
