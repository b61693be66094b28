/*
 * Declares the back image, the level list and the LanviTecViewModel variable of the
 * completed-levels layout for a concrete binding to fill. The bind and inflate entry points go
 * through ViewDataBinding with that layout id.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatra.brain.over.R;

import app.lanvitec.LanviTecViewModel;

public abstract class FragmentLevelsCompletedBinding extends ViewDataBinding {
    public final ImageView backImageView;
    public final RecyclerView levelsRecyclerView;
    public LanviTecViewModel viewModel;

    public FragmentLevelsCompletedBinding(Object obj, View view, int i, ImageView imageView, RecyclerView recyclerView, ImageView imageView2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.backImageView = imageView;
        this.levelsRecyclerView = recyclerView;
    }

    public static FragmentLevelsCompletedBinding bind(View view) {
        return (FragmentLevelsCompletedBinding) ViewDataBinding.bind(null, view, R.layout.fragment_levels_completed);
    }

    /**
     * The layout is inflated with no parent and not attached, so the caller adds getRoot() to a
     * container.
     */
    public static FragmentLevelsCompletedBinding inflate(LayoutInflater layoutInflater) {
        return (FragmentLevelsCompletedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_levels_completed, null, false, null);
    }
}
