package app.player

import android.animation.ValueAnimator
import com.aldatra.apps.secretbrain.player.PlayerImpl
import d.f.b.b.b2.d0
import d.f.b.b.k1
import d.f.b.b.p1.q0

class VolumeAnimatorListener(val player: PlayerImpl, duration: Long) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        n.a.a.a("PlayerImpl").a("handleUpdateTimer volume value = $animatedValue")
        val exoPlayer: k1 = player.exoPlayer
        // Throws ClassCastException if the animator does not produce Float values.
        val floatValue = animatedValue as Float
        exoPlayer.t()
        // Clamped to 0..1; an animated 1.2 becomes 1.0.
        val volume = d0.g(floatValue, 0.0f, 1.0f)
        // An unchanged volume skips the player update, events and listener callbacks.
        if (exoPlayer.z != volume) {
            exoPlayer.z = volume
            exoPlayer.p(1, 2, exoPlayer.m.g * volume)
            val analytics = exoPlayer.k
            val eventTime = analytics.c0()
            val event = q0(eventTime, volume)
            analytics.k.put(1019, eventTime)
            val listeners = analytics.l
            listeners.b(1019, event)
            listeners.a()
            for (listener in exoPlayer.g) {
                listener.e()
            }
        }
    }

}
