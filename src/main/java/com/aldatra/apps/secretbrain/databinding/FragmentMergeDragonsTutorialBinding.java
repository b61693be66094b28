/*
 * Declares the dragon-merge tutorial's binding, which holds a start button, an included toolbar
 * binding and a MergeDragonsTutorialViewModel. bind casts the result of ViewDataBinding.bind for
 * fragment_merge_dragons_tutorial.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.mergedragons.tutorial.MergeDragonsTutorialViewModel;

public abstract class FragmentMergeDragonsTutorialBinding extends ViewDataBinding {

    public static final int bindingId;

    public MergeDragonsTutorialViewModel viewModel;

    public final Button startButton;

    public final LayoutToolbarBinding toolbarBinding;

    static {
        bindingId = 0;
    }

    public FragmentMergeDragonsTutorialBinding(Object component, View view, Button startButton, LayoutToolbarBinding toolbarBinding) {
        // The single local field slot is the one the implementation uses to observe the included
        // toolbar binding.
        super(component, view, 1);
        this.startButton = startButton;
        this.toolbarBinding = toolbarBinding;
    }

    public static FragmentMergeDragonsTutorialBinding bind(View view) {
        // A null component falls back to the default DataBindingComponent.
        return (FragmentMergeDragonsTutorialBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.fragment_merge_dragons_tutorial);
    }
}
