/*
 * Declares the language settings screen's binding, which holds a back button, the language
 * RecyclerView and a SettingsLanguageViewModel. bind casts the result of ViewDataBinding.bind for
 * fragment_settings_language.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatra.apps.secretbrain.ui.settings.language.SettingsLanguageViewModel;

public abstract class FragmentSettingsLanguageBinding extends ViewDataBinding {

    public static final int bindingId;

    public SettingsLanguageViewModel viewModel;

    public final ImageView backButton;

    public final RecyclerView languageList;

    static {
        bindingId = 0;
    }

    public FragmentSettingsLanguageBinding(Object component, View view, ImageView backButton, RecyclerView languageList) {
        // Reserves one local field slot, which the implementation uses for the items LiveData.
        super(component, view, 1);
        this.backButton = backButton;
        this.languageList = languageList;
    }

    public static FragmentSettingsLanguageBinding bind(View view) {
        // A null component falls back to the default DataBindingComponent.
        return (FragmentSettingsLanguageBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.fragment_settings_language);
    }
}
