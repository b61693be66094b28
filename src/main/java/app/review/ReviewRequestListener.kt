package app.review

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.b
import d.f.b.e.a.h.a
import d.f.b.e.a.h.d_2
import d.f.b.e.a.h.f_2
import d.f.b.e.a.h.m_2
import d.f.b.e.a.h.p

class ReviewRequestListener(val reviewManager: ReviewManagerProvider, val activity: Activity) :
    a<ReviewInfo> {

    override fun a(request: p<ReviewInfo>) {
        n.a.a.c.a("requestReviewFlow complete")
        // Nothing is launched unless request.e() holds.
        if (request.e()) {
            val reviewInfo = request.d() as ReviewInfo
            val manager = reviewManager.reviewManager
            val dataExtra = reviewInfo.a()

            // Extras are looked up by name, so these key strings must stay exactly as written.
            val reviewIntent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
            reviewIntent.putExtra("confirmation_intent", dataExtra)
            // Passes the activity's current system UI visibility flags along with the dialog
            // intent.
            reviewIntent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
            val completionSource = m_2<Void>()
            reviewIntent.putExtra(
                "result_receiver",
                b(manager.b, completionSource)
            )
            activity.startActivity(reviewIntent)

            val launchTask = completionSource.a
            // Completion of the launch is only logged, through the shared listener instance.
            launchTask.b.a(f_2(d_2.a, ReviewCompleteListener.instance))
            launchTask.c()
        }
    }
}
