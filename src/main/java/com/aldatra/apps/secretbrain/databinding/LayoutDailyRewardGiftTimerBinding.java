/*
 * Exposes the gift animation and countdown button of layout_daily_reward_gift_timer, and inflates
 * that layout through DataBindingUtil so the matching binding class is built.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldatra.brain.over.R;
import com.google.android.material.button.MaterialButton;

/**
 * The two roots of the merge layout layout_daily_reward_gift_timer: the gift animation and the
 * countdown button.
 */
public abstract class LayoutDailyRewardGiftTimerBinding extends ViewDataBinding {
  public final LottieAnimationView iconAnimation;

  public final MaterialButton subtitle;

  protected LayoutDailyRewardGiftTimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView iconAnimation, MaterialButton subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconAnimation = iconAnimation;
    this.subtitle = subtitle;
  }

  public static LayoutDailyRewardGiftTimerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // A merge layout has no root of its own, so LayoutInflater accepts it only with a non-null
    // parent and attachToRoot true; no binding component is passed.
    return DataBindingUtil.inflate(inflater, R.layout.layout_daily_reward_gift_timer, root,
        attachToRoot, null);
  }
}
