/*
 * Abstract binding for the settings layout that exposes the back image, the level list and the
 * SettingsViewModel variable the Impl subclass binds into them. inflate builds the layout without
 * a parent, and bind wraps an existing root; each casts the result to this type.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatra.apps.secretbrain.ui.settings.SettingsViewModel;

import com.aldatra.brain.over.R;


public abstract class FragmentSettingsBinding extends ViewDataBinding {
  public final ImageView backImageView;

  public final RecyclerView levelsRecyclerView;

  public SettingsViewModel mViewModel;

  /**
   * The caller passes in views already found in the tree, along with the number of observed fields
   * the subclass tracks.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, TextView levelNumberTextView, RecyclerView levelsRecyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.levelsRecyclerView = levelsRecyclerView;
  }

  @SuppressWarnings("unused")
  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, null);
  }

  @SuppressWarnings("deprecation")
  public static FragmentSettingsBinding bind(View view) {
    return (FragmentSettingsBinding)ViewDataBinding.bind(null, view, R.layout.fragment_settings);
  }
}
