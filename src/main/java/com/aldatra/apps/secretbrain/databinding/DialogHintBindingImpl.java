/*
 * Binds the hint dialog layout to a HintViewModel: the message text follows the view model's
 * hint-text LiveData, and the confirm button calls navigateBack. Both setVariable and
 * onFieldChange OR a bit into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values into the views. The constructor resolves
 * the views from a four-slot array, tags the root with this binding and ends with invalidateAll,
 * so the first pass always attaches the listener and sets the text.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.aldatra.brain.over.R;

import app.base.viewmodel.BaseViewModel;
import app.hint.HintViewModel;
import app.generated.callback.ClickListener;

import androidx.lifecycle.MutableLiveData;

public class DialogHintBindingImpl extends DialogHintBinding implements ClickListener.OnClickHandler {

    /**
     * Gives view ids without binding expressions their slot in the array built by mapBindings;
     * only the image is listed, at slot 3.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.hintImageView, 3);
    }

    public final ConstraintLayout rootLayout;
    public DialogHintBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private DialogHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the hint-text LiveData,
        // exists. Slot 2 is the button, 1 the message text and 3 the image.
        super(bindingComponent, root, 1
                , (Button) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]
        );

        confirmButton.setTag(null);
        messageText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag lets a later lookup on the same root
        // return this instance.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back to _internalCallbackOnClick, which does not check it because only
        // the confirm button uses this listener.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }


    public final View.OnClickListener clickListener;

    // 0x1: hint text changed, 0x2: view model set, 0x4: full rebind
    public long dirtyFlags = -1L;


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full-rebind bit 0x4 lies in every mask of
            // executeBindings, so it alone forces each step.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 : {
                androidx.lifecycle.LiveData<?> hintText = (androidx.lifecycle.LiveData<?>) object;
                return markDirty(fieldId);
            }
        }
        return false;
    }


    public final boolean markDirty(int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public boolean setVariable(int localFieldId, Object object) {
        boolean bound = true;
        // Only variable id 4 binds; any other id returns false so the caller knows nothing was
        // stored.
        if (4 == localFieldId) {
            this.mHintViewModel = (HintViewModel) object;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            bound = false;
        }
        return bound;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views update sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String hintViewModelHintText = null;
        HintViewModel hintViewModel = this.mHintViewModel;

        // Mask 0x7 holds all three bits, so any change re-reads the text; after setVariable alone
        // the flags are 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> hintViewModelHintText_ = null;
                if (hintViewModel != null) {
                    // read hintViewModel.hintText
                    hintViewModelHintText_ = hintViewModel.getHintText();
                }
                // Moves slot 0 onto the current LiveData, which is null when there is no view
                // model, so later values reach onFieldChange as local id 0.
                updateLiveDataRegistration(0, hintViewModelHintText_);


                if (hintViewModelHintText_ != null) {
                    // read hintViewModel.hintText.getValue()
                    hintViewModelHintText = hintViewModelHintText_.getValue();
                }
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, hintViewModelHintText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // With no view model the click does nothing.
        BaseViewModel hintViewModel = this.mHintViewModel;

        boolean hintViewModelJavaLangObjectNull = false;


        hintViewModelJavaLangObjectNull = (hintViewModel) != (null);
        if (hintViewModelJavaLangObjectNull) {



            hintViewModel.navigateBack();
        }
    }

}
