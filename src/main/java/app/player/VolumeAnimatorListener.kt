package app.player

import android.animation.ValueAnimator
import com.aldatra.apps.secretbrain.player.PlayerImpl
import timber.log.Timber

class VolumeAnimatorListener(val player: PlayerImpl, duration: Long) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        Timber.tag("PlayerImpl").d("handleUpdateTimer volume value = $animatedValue")
        // Throws ClassCastException if the animator does not produce Float values. The player
        // clamps the volume to 0..1 and skips an unchanged one.
        player.exoPlayer.volume = animatedValue as Float
    }

}
