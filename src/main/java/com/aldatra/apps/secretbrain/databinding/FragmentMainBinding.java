/*
 * Abstract binding for the main screen layout that holds the views other code reaches directly,
 * plus the MainViewModel variable. The Impl subclass fills these views from the inflated tree and
 * pushes view model data into them. inflate builds the layout with no parent, and bind wraps a
 * root that is already inflated; both cast the result to this type.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.dailyreward.view.DailyRewardGiftView;
import com.aldatra.apps.secretbrain.ui.main.MainViewModel;
import com.aldatra.brain.over.R;


public abstract class FragmentMainBinding extends ViewDataBinding {
  public final DailyRewardGiftView dailyRewardGiftView;

  public final TextView levelTextView;

  public final Button levelsButton;

  public final ConstraintLayout rootLayout;

  public final Button settingsButton;

  public final Button rewardButton;

  public MainViewModel mViewModel;

  /**
   * The caller hands in views already found in the tree, and the base constructor receives the
   * number of observed fields the subclass tracks.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brainImageView, DailyRewardGiftView dailyRewardGiftView, TextView levelTextView,
      Button levelsButton, ConstraintLayout rootLayout, Button settingsButton, Button rewardButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyRewardGiftView = dailyRewardGiftView;
    this.levelTextView = levelTextView;
    this.levelsButton = levelsButton;
    this.rootLayout = rootLayout;
    this.settingsButton = settingsButton;
    this.rewardButton = rewardButton;
  }

  @SuppressWarnings("unused")
  public static FragmentMainBinding inflate(LayoutInflater inflater) {
    return (FragmentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, null);
  }

  @SuppressWarnings("deprecation")
  public static FragmentMainBinding bind(View view) {
    return (FragmentMainBinding)ViewDataBinding.bind(null, view, R.layout.fragment_main);
  }
}
