/*
 * Binds the hint tutorial dialog's layout to a view model so that its one OK button closes the
 * dialog. The constructor finds the views, hands okButton to the parent class, and calls
 * invalidateAll, which sets dirty bit 2 and schedules a rebind. executeBindings then attaches the
 * single ClickListener to the button once. A click calls back into _internalCallbackOnClick, which
 * reads the view model at that moment, so a view model set later needs no new listener.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel;
import app.generated.callback.ClickListener;
import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsHintViewModel;
import com.aldatra.brain.over.R;

public class DialogMergeDragonsHintTutorialBindingImpl extends DialogMergeDragonsHintTutorialBinding implements ClickListener.OnClickHandler {

    /**
     * Maps the layout ids of views that have no binding expressions to their slots in the array
     * mapBindings fills. Slot 0 (the root) and slot 1 (the OK button) are not listed here; they
     * are found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title1, 2);
        sViewsWithIds.put(R.id.grassTile1, 3);
        sViewsWithIds.put(R.id.grassTile2, 4);
        sViewsWithIds.put(R.id.bushTile, 5);
        sViewsWithIds.put(R.id.smallArrow, 6);
        sViewsWithIds.put(R.id.finger, 7);
        sViewsWithIds.put(R.id.title2, 8);
        sViewsWithIds.put(R.id.eggTile1, 9);
        sViewsWithIds.put(R.id.eggTile2, 10);
        sViewsWithIds.put(R.id.questionTile, 11);
    }

    /**
     * Bit 1 marks a new view model and bit 2 a full rebind. Starting at -1 keeps every bit set
     * until the constructor's invalidateAll overwrites it with 2.
     */
    public long dirtyFlags = -1L;
    public final ClickListener clickListener;
    public DialogMergeDragonsHintTutorialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the view array: the root, the OK button and the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DialogMergeDragonsHintTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] v) {
        super(bindingComponent, root, (Button) v[1]);
        ImageView bushTile = (ImageView)v[5];
        ImageView eggTile1 = (ImageView)v[9];
        ImageView eggTile2 = (ImageView)v[10];
        ImageView finger = (ImageView)v[7];
        ImageView grassTile1 = (ImageView)v[3];
        ImageView grassTile2 = (ImageView)v[4];
        ImageView questionTile = (ImageView)v[11];
        ImageView smallArrow = (ImageView)v[6];
        TextView title1 = (TextView)v[2];
        TextView title2 = (TextView)v[8];
        // Clears the tags mapBindings used to find these views, so the views hold no binding data
        // afterwards.
        this.okButton.setTag(null);
        ((ConstraintLayout) v[0]).setTag(null);
        // Lets the data binding library find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read once into a local, so the null check and the call see the same object.
        // sourceId is ignored because only one listener exists.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.navigateBack();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 attaches the listener, so a view model change (bit 1) alone touches no view.
        // The listener needs no rebind for that, because it reads the field at click time.
        if ((dirtyFlags&2)!=0) {
            this.okButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set; after only setVariable this is 1, until
            // executeBindings clears it.
            if(dirtyFlags==0) return false; else return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; any other id returns false to show it
        // was not set here.
        if (4==variableId) {
            viewModel = (MergeDragonsHintViewModel)value;
            synchronized(this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return variableSet;
        }
        return false;
    }
}
