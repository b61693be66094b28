/*
 * Abstract base for a card binding that carries only a LevelsClickListener, with no view fields
 * and 0 observable slots.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.levels.LevelsClickListener;

public abstract class ItemFindDifferencesBinding extends ViewDataBinding {
    public LevelsClickListener mClickListener;

    public ItemFindDifferencesBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
