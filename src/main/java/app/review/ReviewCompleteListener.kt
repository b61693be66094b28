package app.review

import d.f.b.e.a.h.a
import d.f.b.e.a.h.p

/**
 * Keeps no state, so one shared instance serves every call.
 */
class ReviewCompleteListener<ResultT> : a<Void> {

    override fun a(task: p<Void>) {
        n.a.a.c.a("launchReviewFlow complete")
    }

    companion object {
        val instance = ReviewCompleteListener<Any>()
    }
}
