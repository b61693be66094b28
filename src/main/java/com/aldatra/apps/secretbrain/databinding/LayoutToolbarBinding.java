package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The screens' toolbar (layout_toolbar): a back button and a title; the view model handles the
 * back button.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
  public final ImageView back;

  public final TextView titleTextView;

  protected String mTitle;

  protected Object mViewModel;

  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.titleTextView = titleTextView;
  }

  public abstract void setTitle(String title);

  public abstract void setViewModel(Object viewModel);
}
