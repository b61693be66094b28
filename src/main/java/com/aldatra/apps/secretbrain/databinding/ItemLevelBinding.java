/*
 * Abstract binding for the level cell layout. It has no view fields, only the click handler and
 * level item variables that the generated subclass sets, plus static inflate and bind helpers for
 * item_level.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.levels.LevelsClickListener;
import com.aldatra.apps.secretbrain.ui.levels.list.LevelBaseItem;

import com.aldatra.brain.over.R;


public abstract class ItemLevelBinding extends ViewDataBinding {
    public LevelsClickListener mClickHandler;
    public LevelBaseItem.LevelItem mItem;
    public ItemLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static ItemLevelBinding inflate(LayoutInflater inflater) {
        return (ItemLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_level, null, false, null);
    }
    public static ItemLevelBinding bind(View view) {
        // Casts the binding the library returns for this view; the view must come from the
        // item_level layout.
        return (ItemLevelBinding) ViewDataBinding.bind(null, view, R.layout.item_level);
    }
}
