/*
 * Shows reward progress as a bar that animates from the previous level to the current one within a
 * cycle of secondsCount levels, with a "current of max" label. updateViews sets the bar's range
 * and starting point, plays a gift animation on reaching the cycle's end, then animates the bar's
 * "progress" property to its target. The completion callback runs after the animation only when
 * levelCount equals secondsCount exactly.
 */
package com.aldatra.core.progressreward.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldatra.brain.over.R
import com.aldatra.core.databinding.LayoutProgressRewardBinding
import com.aldatra.core.progressreward.model.ProgressRewardProgressModel
import com.aldatra.utils.AnimationHelper
import kotlin.jvm.JvmOverloads

class ProgressRewardGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    val viewBinding =
        LayoutProgressRewardBinding.inflate(LayoutInflater.from(context), this)

    init {
        clipChildren = false
        clipToPadding = false
    }

    fun updateViews(
        progressModel: ProgressRewardProgressModel,
        onAnimationComplete: () -> Unit
    ) {
        val maxLevel = progressModel.secondsCount
        val currentLevel = progressModel.levelCount

        // Scaling each level by 10000 lets the int animator move the bar in fine steps instead of
        // jumping one level at a time.
        val increaseFactor = 10000
        viewBinding.levelsProgress.max = maxLevel * increaseFactor
        // A multiple of maxLevel shows a full bar instead of an empty one: with max 5, level 10
        // targets 50000 and starts at 9 % 5 = 4, so 40000. A secondsCount of 0 makes these rem
        // calls throw ArithmeticException.
        val targetProgress = if (currentLevel % maxLevel == 0) {
            maxLevel * 10000
        } else {
            currentLevel.rem(maxLevel) * 10000
        }
        viewBinding.levelsProgress.progress = (currentLevel - 1).rem(maxLevel) * 10000

        if (currentLevel == maxLevel) AnimationHelper.playMagicAnimation(
            viewBinding.gift, 2f, 1250, 0L
        )

        val animator = ObjectAnimator.ofInt(viewBinding.levelsProgress, "progress", targetProgress)
        animator.duration = 600
        animator.interpolator = LinearInterpolator()
        animator.addListener(AnimationHelper.AnimatorEndListener {
            // Level 10 with max 5 fills the bar but skips this callback, because it compares raw
            // counts and not positions in the cycle.
            if (progressModel.levelCount == progressModel.secondsCount) onAnimationComplete()
        })
        animator.start()
        viewBinding.progressText.text =
            viewBinding.progressText.context.getString(R.string.progress_mask, currentLevel, maxLevel)
    }
}
