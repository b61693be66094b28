/*
 * Abstract binding for the settings row layout. It exposes the icon and switch views to callers
 * and keeps the click handler and settings item variables that the generated subclass fills. It
 * also provides static inflate and bind helpers for item_settings.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.settings.SettingsItemClickListeners;
import com.aldatra.apps.secretbrain.ui.settings.models.SettingsViewItem;

import com.aldatra.brain.over.R;


public abstract class ItemSettingsBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final SwitchCompat toggleView;
    public SettingsItemClickListeners mClickHandler;
    public SettingsViewItem mItem;
    public ItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, SwitchCompat toggleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.toggleView = toggleView;
    }
    public static ItemSettingsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller decides where the row goes.
        return (ItemSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_settings, null, false, null);
    }
    public static ItemSettingsBinding bind(View view) {
        return (ItemSettingsBinding) ViewDataBinding.bind(null, view, R.layout.item_settings);
    }
}
