/*
 * Declares the hint dialog's confirmButton and messageText plus a HintViewModel slot. inflate and
 * bind go through ViewDataBinding with R.layout.dialog_hint, and the mapper builds a
 * DialogHintBindingImpl only for a root tagged "layout/dialog_hint_0".
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldatra.brain.over.R;

import app.hint.HintViewModel;


public abstract class DialogHintBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final TextView messageText;

  public HintViewModel mHintViewModel;

  public DialogHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView messageText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  /**
   * No parent and no attach, so the caller places the returned root.
   */
  public static DialogHintBinding inflate(LayoutInflater inflater) {
    return (DialogHintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hint, null, false, null);
  }

  public static DialogHintBinding bind(View view) {
    return (DialogHintBinding) ViewDataBinding.bind(null, view, R.layout.dialog_hint);
  }
}
