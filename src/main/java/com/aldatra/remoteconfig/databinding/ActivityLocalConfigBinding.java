/*
 * Declares the binding for the activity_local_config layout, holding its constraint layout,
 * button, edit text and recycler view plus the viewModel variable; the static bind turns an
 * inflated view into this binding type.
 */
package com.aldatra.remoteconfig.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldatra.remoteconfig.localdebugconfig.ui.LocalDebugConfigActivityViewModel;

public abstract class ActivityLocalConfigBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    public final Button button;
    public final ConstraintLayout constraintLayout;
    public final EditText editText;
    public final RecyclerView recyclerView;
    public LocalDebugConfigActivityViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivityLocalConfigBinding(final Object bindingComponent, final View view, final ConstraintLayout constraintLayout, final Button button, final RecyclerView recyclerView, final EditText editText) {
        // The 1 is the local observable field count passed to ViewDataBinding.
        super(bindingComponent, view, 1);
        this.constraintLayout = constraintLayout;
        this.button = button;
        this.recyclerView = recyclerView;
        this.editText = editText;
    }

    public static ActivityLocalConfigBinding bind(View view) {
        // The lookup uses the activity_local_config layout id with a null component, and the
        // result is cast, so the binding the mappers return for that id must be of this type.
        return (ActivityLocalConfigBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.activity_local_config);
    }
}
