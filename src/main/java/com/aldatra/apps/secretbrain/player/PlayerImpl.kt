/*
 * Plays a looping playlist of raw-resource music tracks through ExoPlayer, driven by
 * PlayerLifecycleObserver callbacks. onCreate turns each playlist item into a progressive media
 * source, queues it and prepares the player, and onStart and onStop switch playback and a 700 ms
 * polling tick on a Handler. While the tick runs, it watches the time left in the current track
 * and starts a volume fade-out near the end, and the player listener starts a fade-in when the
 * next item begins. destroy, also reached through onDestroy, cancels the tick and the fade-out,
 * stops the player and releases it, so the instance can't be reused afterwards.
 */
package com.aldatra.apps.secretbrain.player

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.view.animation.DecelerateInterpolator
import app.player.DataSourceFactory
import app.player.PlayerLifecycleObserver
import app.player.VolumeAnimatorListener
import app.player.music.MusicItemSource
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import timber.log.Timber

class PlayerImpl(private val context: Context, private val playlist: MusicItemSource) : PlayerLifecycleObserver {

    companion object {
        /**
         * Builds an animator that moves from `from` to `to` over duration ms and slows toward the
         * end. Each frame goes to a VolumeAnimatorListener made with this player and the same
         * duration.
         */
        private fun getFadeAnimator(
            player: PlayerImpl,
            from: Float,
            to: Float,
            duration: Long
        ): ValueAnimator {
            return ValueAnimator.ofFloat(from, to).apply {
                this.duration = duration
                interpolator = DecelerateInterpolator()
                addUpdateListener(VolumeAnimatorListener(player, duration))
            }
        }
    }

    /**
     * Lazy, so its start value is exoPlayer.volume at first use. ofFloat keeps that number, so
     * every later fade-out starts from it too. Its 3600 ms length matches the lower edge of the
     * window in handleUpdateTimer.
     */
    private val fadeOutAnimator: ValueAnimator by lazy {
        getFadeAnimator(this, exoPlayer.volume, 0.0F, 3600L)
    }

    /**
     * Ramps from silence to half volume over 6 s after a track change.
     */
    private val fadeInAnimator: ValueAnimator by lazy {
        getFadeAnimator(
            this,
            0.0F,
            0.5F,
            6000L
        )
    }
    /**
     * Marks the audio as music for media use; it is passed with audio focus handling on, so
     * ExoPlayer requests focus itself.
     */
    private val audioAttributes: AudioAttributes =
        AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA)
            .build()

    /**
     * Created on first access, which is the init block, so it exists as soon as the object is
     * built.
     */
    val exoPlayer: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(context)
            .setAudioAttributes(audioAttributes, true)
            .build()
    }

    /**
     * Handler() binds to the looper of the thread that first reads this property, and that thread
     * runs updateTimer.
     */
    private val handler: Handler by lazy { Handler() }
    private val updateTimer: Runnable = object : Runnable {
        override fun run() {
            handleUpdateTimer()
        }
    }
    /**
     * Only item transitions and state changes act; the other callbacks are empty.
     */
    private val playerListener = object : Player.EventListener {
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // A running fade-in is left alone instead of being restarted from zero.
            if (fadeInAnimator.isRunning) return
            fadeInAnimator.start()
        }

        override fun onTracksChanged(
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray
        ) {
        }

        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onPositionDiscontinuity(reason: Int) {}
        override fun onSeekProcessed() {}
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        override fun onRepeatModeChanged(repeatMode: Int) {}
        override fun onPlayerError(error: ExoPlaybackException) {}
        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        override fun onIsLoadingChanged(isLoading: Boolean) {}
        override fun onEvents(player: Player, events: Player.Events) {}
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> {

                }
                Player.STATE_ENDED -> {
                    if (playbackState != state) {
                    }
                }
                Player.STATE_IDLE -> {

                }
                Player.STATE_READY -> {

                }
            }
            // Keeps the last state so the next callback can compare against it.
            playbackState = state
        }
    }
    /**
     * Stays -1, which is not a Player.STATE_* value, until the first state callback.
     */
    private var playbackState = -1

    init {
        exoPlayer.addListener(playerListener)
    }

    /**
     * Cancels pending work first, so no tick or fade touches the player after release. Once
     * released, the ExoPlayer can't be used again.
     */
    override fun destroy() {
        Timber.tag("PlayerImpl").d("stopPlayback")
        cancelTimers()
        exoPlayer.run {
            playWhenReady = false
            cancelTimers()
            stop()
            removeListener(playerListener)
        }
        exoPlayer.stop()
        exoPlayer.release()
    }

    /**
     * Only the polling tick and the fade-out are stopped; a running fade-in keeps going.
     */
    private fun cancelTimers() {
        handler.removeCallbacks(updateTimer)
        fadeOutAnimator.cancel()
    }

    /**
     * Each item's raw resource is opened once just to resolve its uri, then wrapped in a
     * progressive source and appended in playlist order. An empty playlist leaves nothing to play.
     * Repeat-all loops the whole list, and prepare starts loading.
     */
    override fun onCreate() {
        Timber.tag("PlayerImpl").d("onCreate")
        playlist.getItems().forEach {

            val mediaSource = exoPlayer.run {
                val rawDataSource = RawResourceDataSource(context).apply {
                    open(
                        DataSpec(
                            RawResourceDataSource.buildRawResourceUri(it.musicRawId)
                        )
                    )
                }
                val factory = DataSourceFactory(rawDataSource)
                // uri is set by the successful open above; closing then releases the opened file,
                // and the media source opens it again when it loads.
                val mediaItem = MediaItem.fromUri(rawDataSource.uri!!)
                rawDataSource.close()
                ProgressiveMediaSource.Factory(
                    factory,
                    DefaultExtractorsFactory()
                ).createMediaSource(mediaItem)
            }


            exoPlayer.addMediaSource(mediaSource)
        }
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        exoPlayer.prepare()
    }

    override fun onDestroy() {
        Timber.tag("PlayerImpl").d("onDestroy")
        destroy()
    }

    /**
     * The first length check runs 700 ms after playback is requested. Each onStart posts a new
     * chain of ticks, and the removeCallbacks in onStop clears it.
     */
    override fun onStart() {
        Timber.tag("PlayerImpl").d("onStart")
        exoPlayer.playWhenReady = true
        handler.postDelayed(updateTimer, 700L)
    }

    /**
     * Pauses without releasing, so onStart can resume the same queue.
     */
    override fun onStop() {
        Timber.tag("PlayerImpl").d("onStop")
        exoPlayer.playWhenReady = false
        cancelTimers()
        cancelTimers()
    }

    override fun onPause() {}

    override fun onResume() {}

    /**
     * Polls every 700 ms. For example, duration 180000 and position 176000 give diff 4000, which
     * is inside 3600..5000, so the fade-out starts and ends about when the track does. The window
     * is 1400 ms wide, twice the tick, so a steady tick lands in it.
     */
    private fun handleUpdateTimer() {
        Timber.tag("PlayerImpl").d("handleUpdateTimer ")
        val currentPosition = exoPlayer.currentPosition
        val duration = exoPlayer.duration
        val diff = duration - currentPosition
        // Start fading out when the current track is close to its end
        if (3600L <= diff && 5000L >= diff) {
            if (!fadeOutAnimator.isRunning) fadeOutAnimator.start()
        }
        // Checked again while playing, so every track end gets its fade.
        handler.postDelayed(updateTimer, 700L)
    }
}
