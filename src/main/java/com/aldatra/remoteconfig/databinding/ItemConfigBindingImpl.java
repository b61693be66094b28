/*
 * Binds one local debug config param to an item_config row: the title shows the param name, and a
 * boolean param shows a switch set from its value, while any other type shows the value as text.
 * Setters record bits in dirtyFlags (1 for clickListener, 2 for param, 4 for one-time setup) and
 * request a rebind; executeBindings takes and clears those bits under the lock, then updates only
 * the views they cover. A click on the container reaches the listener, with the current param,
 * through clickCallback.
 */
package com.aldatra.remoteconfig.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldatra.brain.over.R;
import app.generated.callback.ClickListener;
import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfigParam;
import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfigParamType;
import com.aldatra.remoteconfig.localdebugconfig.ui.listeners.LocalDebugConfigItemClickListener;
import com.aldatra.utils.bindings.CommonDataBindingsKt;

public class ItemConfigBindingImpl extends ItemConfigBinding implements ClickListener.OnClickHandler
{
    public final ClickListener clickCallback;
    public final LinearLayout container;
    public long dirtyFlags;
    public final TextView titleText;

    public ItemConfigBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings collects four views from the layout; the casts below rely on the order
        // container, title, switch, text.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    // The mapped views are needed both for the super call and for this class's own fields
    private ItemConfigBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, (SwitchCompat)bindings[2], (TextView)bindings[3]);
        // Every bit starts dirty until invalidateAll narrows it to the setup bit.
        this.dirtyFlags = -1L;
        (this.container = (LinearLayout)bindings[0]).setTag(null);
        (this.titleText = (TextView)bindings[1]).setTag(null);
        this.switchCompat.setTag(null);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The source id 1 comes back in _internalCallbackOnClick, which ignores it.
        this.clickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only bit 4 still runs every view update, since 4 passes both the 0x4 and 0x6
            // masks.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // The listener and param are read at click time; a null listener drops the click, while a
        // null param is passed on as is.
        final LocalDebugConfigItemClickListener clickListener = this.clickListener;
        final LocalDebugConfigParam param = this.param;
        if (clickListener != null) {
            clickListener.onItemClick(param);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 1 sets only bit 1, which matches neither mask in executeBindings, so no view changes
        // and the new listener takes effect on the next click.
        if (1 == variableId) {
            this.clickListener = (LocalDebugConfigItemClickListener)variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        }
        else if (2 == variableId) {
            this.setParam((LocalDebugConfigParam)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setParam(final LocalDebugConfigParam param) {
        this.param = param;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Clearing the flags inside the lock means a setter called during binding leaves its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LocalDebugConfigParam param = this.param;
        String name = null;
        String value = null;
        boolean isBoolean = false;
        boolean parseBoolean = false;
        boolean isNotBoolean = false;
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // With a null param, name and value stay null and isBoolean stays false, so the switch
            // is hidden and the text view is shown with null text.
            if (param != null) {
                // parseBoolean is true only for "true" in any letter case; null or any other text
                // gives false.
                parseBoolean = Boolean.parseBoolean(param.getValue());
                value = param.getValue();
                name = param.getName();
                if (param.getValueType() == LocalDebugConfigParamType.BOOLEAN) {
                    isBoolean = true;
                }
            }
            isNotBoolean = !isBoolean;
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.container.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, name);
            CommonDataBindingsKt.setVisible(this.switchCompat, isBoolean);
            final SwitchCompat switchCompat = this.switchCompat;
            if (switchCompat.isChecked() != parseBoolean) {
                switchCompat.setChecked(parseBoolean);
            }
            CommonDataBindingsKt.setVisible(this.textView, isNotBoolean);
            TextViewBindingAdapter.setText(this.textView, value);
        }
    }
}
