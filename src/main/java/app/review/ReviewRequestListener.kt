/*
 * Handles the result of a review-info request and, if it succeeded, launches the in-app review
 * flow on the given activity.
 */
package app.review

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import timber.log.Timber

class ReviewRequestListener(val reviewManager: ReviewManagerProvider, val activity: Activity) :
    OnCompleteListener<ReviewInfo> {

    override fun onComplete(request: Task<ReviewInfo>) {
        Timber.d("requestReviewFlow complete")
        // Nothing is launched unless the request succeeded.
        if (request.isSuccessful) {
            // The result is read only after isSuccessful, since reading a failed task's result
            // throws.
            val reviewInfo = request.result
            // Completion of the launch is only logged, through the shared ReviewCompleteListener.
            reviewManager.reviewManager.launchReviewFlow(activity, reviewInfo)
                .addOnCompleteListener(ReviewCompleteListener.instance)
        }
    }
}
