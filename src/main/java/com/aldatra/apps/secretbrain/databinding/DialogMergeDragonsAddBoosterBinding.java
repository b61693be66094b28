/*
 * Abstract data-binding holder for the booster dialog layout. It keeps the close, shop and
 * watch-ad buttons, the booster view, its frame and the title, plus a view model reference that
 * the subclass's click handlers read.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsBoosterDialogViewModel;
import com.aldatra.core.view.booster.BoosterView;

public abstract class DialogMergeDragonsAddBoosterBinding extends ViewDataBinding {

    /**
     * The parameter order decides which view fills which field: button goes to closeButton,
     * button1 to shopButton and button4 to watchAdButton. The subclass must pass its slots in this
     * order.
     */
    public DialogMergeDragonsAddBoosterBinding(Object _bindingComponent, View _root, Button button, BoosterView boosterView, FrameLayout frameLayout, Button button1, Button button4, TextView textView){
        super(_bindingComponent, _root, 0);
        closeButton = button;
        boosterView_ = boosterView;
        boosterZoneLayout = frameLayout;
        shopButton = button1;
        watchAdButton = button4;
        titleTextView = textView;
    }

    public static final int DEFAULT_ID = 0;

    public final Button closeButton;
    public final BoosterView boosterView_;
    public final FrameLayout boosterZoneLayout;
    public final Button shopButton;
    public final Button watchAdButton;
    public final TextView titleTextView;

    public MergeDragonsBoosterDialogViewModel viewModel;


    /**
     * Binds an already inflated booster dialog view with no binding component and casts the result
     * to this type.
     */
    public static DialogMergeDragonsAddBoosterBinding bind(View view) {
        return (DialogMergeDragonsAddBoosterBinding) ViewDataBinding.bind(null, view, com.aldatra.brain.over.R.layout.dialog_merge_dragons_add_booster);
    }

    /** The dialog's names for the shop button and the booster. */
    public Button getBtnShop() {
        return shopButton;
    }

    /**
     * Returns the same view as the boosterView_ field.
     */
    public BoosterView getBoosterView() {
        return boosterView_;
    }
}
