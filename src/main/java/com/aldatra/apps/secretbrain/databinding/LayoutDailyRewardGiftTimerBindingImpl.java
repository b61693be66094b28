/*
 * Binds a layout made of two top-level views, the animation at binding index 0 and the button at
 * 1, each found by its binding tag; there are no expressions, so a rebind has nothing to apply.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the merge roots tagged layout/layout_daily_reward_gift_timer_0 and _1; it has no
 * variables.
 */
public class LayoutDailyRewardGiftTimerBindingImpl extends LayoutDailyRewardGiftTimerBinding {

  private long mDirtyFlags = -1L;

  public LayoutDailyRewardGiftTimerBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, null));
  }

  private LayoutDailyRewardGiftTimerBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // roots[0] serves as the binding's root view, though both roots belong to it.
    super(bindingComponent, roots[0], 0, (LottieAnimationView) bindings[0],
        (MaterialButton) bindings[1]);
    this.iconAnimation.setTag(null);
    this.subtitle.setTag(null);
    // Tags every root with this binding, so it can be found from either view.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is all a pass does; hasPendingBindings is true only between
      // invalidateAll and the next pass.
      mDirtyFlags = 0;
    }
  }
}
