/*
 * Declares the binding for one item_config row, holding its switch and text view and the
 * clickListener and param variables that ItemConfigBindingImpl reads when binding and on clicks.
 */
package com.aldatra.remoteconfig.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfigParam;
import com.aldatra.remoteconfig.localdebugconfig.ui.listeners.LocalDebugConfigItemClickListener;

public abstract class ItemConfigBinding extends ViewDataBinding
{
    public LocalDebugConfigItemClickListener clickListener;
    public LocalDebugConfigParam param;
    public final SwitchCompat switchCompat;
    public final TextView textView;

    public ItemConfigBinding(final Object bindingComponent, final View view, final SwitchCompat switchCompat, final TextView textView) {
        // Passes 0 local observable fields, so no field change triggers a rebind.
        super(bindingComponent, view, 0);
        this.switchCompat = switchCompat;
        this.textView = textView;
    }
}
