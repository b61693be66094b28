/*
 * Holds the level cell's container frame, icon and lock images and two variables, mClickListener
 * and mLevelItem, which a concrete subclass binds into those views.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.levels.LevelsClickListener;
import com.aldatra.apps.secretbrain.ui.levels.list.LevelBaseItem;

public abstract class ItemFdLevelRedesignBinding extends ViewDataBinding {
    public final FrameLayout containerView;

    public final AppCompatImageView iconView;

    public final AppCompatImageView lockView;

    public LevelsClickListener mClickListener;

    public LevelBaseItem.LevelItem mLevelItem;

    public ItemFdLevelRedesignBinding(Object _bindingComponent, View _root, AppCompatImageView iconView,
                                         AppCompatImageView lockView, FrameLayout containerView) {
        // 0 observable slots: this binding watches no LiveData or observable fields, so changes
        // reach it only through its variables.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.lockView = lockView;
        this.containerView = containerView;
    }
}
