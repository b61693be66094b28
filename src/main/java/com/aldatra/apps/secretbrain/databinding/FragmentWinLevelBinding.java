/*
 * Abstract binding for the win-level layout that keeps the dialog's buttons, decorative images,
 * gift view, and title and message texts, plus the WinLevelViewModel variable, so code can reach
 * them without looking views up. A subclass supplies the views from the inflated tree. inflate
 * creates the layout detached from any parent, and bind wraps a root that is already inflated;
 * both cast the result to this type.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.dailyreward.view.DailyRewardGiftView;
import com.aldatra.apps.secretbrain.ui.win.WinLevelViewModel;
import com.aldatra.brain.over.R;


public abstract class FragmentWinLevelBinding extends ViewDataBinding {
  public final Button continueButton;

  public final ImageView starImageView;

  public final ImageView ribbonImageView;

  public final DailyRewardGiftView rewardGiftView;

  public final ImageView confettiImageView;

  public final ImageView trophyImageView;

  public final TextView titleTextView;

  public final Button okButton;

  public final TextView messageTextView;

  public WinLevelViewModel mViewModel;

  /**
   * Every view handed in is already resolved from the tree, and the field count tells the base
   * class how many observed values the subclass will register.
   */
  public FragmentWinLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, CardView dialogCardView, Guideline guide, ImageView starImageView,
      ImageView ribbonImageView, DailyRewardGiftView rewardGiftView, ImageView confettiImageView,
      ImageView trophyImageView, TextView titleTextView, Button okButton, TextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.starImageView = starImageView;
    this.ribbonImageView = ribbonImageView;
    this.rewardGiftView = rewardGiftView;
    this.confettiImageView = confettiImageView;
    this.trophyImageView = trophyImageView;
    this.titleTextView = titleTextView;
    this.okButton = okButton;
    this.messageTextView = messageTextView;
  }

  @SuppressWarnings("unused")
  public static FragmentWinLevelBinding inflate(LayoutInflater inflater) {
    // No parent and false for attaching mean the caller must add the returned root to a container
    // itself.
    return (FragmentWinLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_win_level, null, false, null);
  }

  @SuppressWarnings("deprecation")
  public static FragmentWinLevelBinding bind(View view) {
    return (FragmentWinLevelBinding)ViewDataBinding.bind(null, view, R.layout.fragment_win_level);
  }
}
