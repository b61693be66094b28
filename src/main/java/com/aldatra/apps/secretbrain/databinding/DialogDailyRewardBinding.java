/*
 * Declares the daily reward dialog's views that other code can reach, plus a DailyRewardViewModel
 * slot. inflate creates the layout and bind wraps an existing root; both go through
 * ViewDataBinding with R.layout.dialog_daily_reward, and the concrete object returned is a
 * DialogDailyRewardBindingImpl.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldatra.brain.over.R;

import com.aldatra.apps.secretbrain.ui.dailyreward.DailyRewardViewModel;


public abstract class DialogDailyRewardBinding extends ViewDataBinding {
  public final Button okButton;

  public final ImageView secondIcon;

  public final LottieAnimationView option0Animation;

  public final ImageView firstIcon;

  public final LottieAnimationView option2Animation;

  public final ImageView fifthIcon;

  public final LottieAnimationView option1Animation;

  public final TextView subtitleText;

  /**
   * Set through setVariable with variable id 4; null before that, in which case the views show
   * their empty defaults.
   */
  public DailyRewardViewModel mViewModel;

  public DialogDailyRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button okButton, ImageView secondIcon, LottieAnimationView option0Animation,
      ImageView firstIcon, LottieAnimationView option2Animation, ImageView fifthIcon,
      LottieAnimationView option1Animation, TextView subtitleText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.secondIcon = secondIcon;
    this.option0Animation = option0Animation;
    this.firstIcon = firstIcon;
    this.option2Animation = option2Animation;
    this.fifthIcon = fifthIcon;
    this.option1Animation = option1Animation;
    this.subtitleText = subtitleText;
  }

  public static DialogDailyRewardBinding inflate(LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the returned root itself.
    return (DialogDailyRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_daily_reward, null, false, null);
  }

  public static DialogDailyRewardBinding bind(View view) {
    // The view must carry the tag "layout/dialog_daily_reward_0", otherwise the mapper throws
    // instead of binding.
    return (DialogDailyRewardBinding) ViewDataBinding.bind(null, view, R.layout.dialog_daily_reward);
  }
}
