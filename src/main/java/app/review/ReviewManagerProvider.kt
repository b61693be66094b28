/*
 * Creates one ReviewManager from the application at construction and exposes that same instance
 * through a read-only property.
 */
package app.review

import android.app.Application
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewManagerProvider(application: Application) {
    private val manager: ReviewManager = ReviewManagerFactory.create(application)
    val reviewManager get() = manager
}
