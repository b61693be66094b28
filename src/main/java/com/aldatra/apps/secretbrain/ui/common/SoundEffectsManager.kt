/*
 * Ties a SoundEffectPlayer to a lifecycle. onCreate builds it from the application, a fixed
 * priority and the given sound ids. Every other callback does nothing except onDestroy, which
 * releases the pool only when a remote config flag is true.
 */
package com.aldatra.apps.secretbrain.ui.common

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.utils.SoundEffectPlayer

class SoundEffectsManager(
    val application: Application,
    vararg val soundResIds: Int,
) : DefaultLifecycleObserver {

    /**
     * The player is null before onCreate and after a releasing onDestroy, so callers must check
     * it.
     */
    var player: SoundEffectPlayer? = null
    val priority = 1

    override fun onCreate(owner: LifecycleOwner) {
        player = SoundEffectPlayer(application, priority, *soundResIds)
    }

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) {
        // When this flag is false, the player and its pool stay alive after destroy.
        if (ConfigRepository.getInstance().remoteConfigManager.getValue<Boolean>("is_sounds_release_enabled")) {
            player?.soundPool?.release()
            player = null
        }
    }

    companion object
}
