/*
 * Declares the title text, the included toolbar binding, the level list and the LevelsViewModel
 * variable of the levels layout for a concrete binding to fill. The bind and inflate entry points
 * go through ViewDataBinding with the levels layout id.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatra.brain.over.R;

import com.aldatra.apps.secretbrain.ui.levels.LevelsViewModel;

public abstract class FragmentLevelsBinding extends ViewDataBinding {
    public final TextView titleTextView;
    public final LayoutToolbarBinding toolbar;
    public final RecyclerView levelsRecyclerView;
    public LevelsViewModel viewModel;

    public FragmentLevelsBinding(Object obj, View view, int i, TextView textView, RecyclerView recyclerView, LayoutToolbarBinding layoutToolbarBinding) {
        super(obj, view, i);
        this.titleTextView = textView;
        this.levelsRecyclerView = recyclerView;
        this.toolbar = layoutToolbarBinding;
    }

    public static FragmentLevelsBinding bind(View view) {
        return (FragmentLevelsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_levels);
    }

    /**
     * Builds the layout with no parent and without attaching it, so the caller places getRoot()
     * itself.
     */
    public static FragmentLevelsBinding inflate(LayoutInflater layoutInflater) {
        return (FragmentLevelsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_levels, null, false, null);
    }
}
