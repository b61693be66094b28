/*
 * Logs that the review flow launch finished, whatever the task outcome; one companion instance
 * serves every launch.
 */
package app.review

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

class ReviewCompleteListener<ResultT> : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        Timber.d("launchReviewFlow complete")
    }

    companion object {
        val instance = ReviewCompleteListener<Any>()
    }
}
