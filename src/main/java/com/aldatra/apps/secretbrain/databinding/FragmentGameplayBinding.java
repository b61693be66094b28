/*
 * Declares the views and the GamePlayViewModel variable of the gameplay layout for a concrete
 * binding to fill. It offers two entry points: bind attaches to an existing view and inflate
 * builds the layout, both through ViewDataBinding with the gameplay layout id. The constructor
 * only stores the views it is handed and passes the int to the base class unchanged.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldatra.apps.secretbrain.ui.gameplay.GamePlayViewModel;
import com.aldatra.core.view.focusview.FocusView;
import com.aldatra.brain.over.R;

public abstract class FragmentGameplayBinding extends ViewDataBinding {
    public final ImageView hintButton;
    public final TextView titleTextView;
    public final LayoutToolbarBinding toolbar;
    public final WebView webView;
    public final FocusView focusView;
    public final FrameLayout tutorialZoomFrame;
    public final LottieAnimationView zoomAnimationView;
    public GamePlayViewModel viewModel;

    /**
     * Subclasses pass views already resolved from the layout; none are checked for null here.
     */
    public FragmentGameplayBinding(Object obj, View view, int i, ImageView imageView, TextView textView, LayoutToolbarBinding layoutToolbarBinding, WebView webView2, FocusView focusView, FrameLayout tutorialZoomFrame, LottieAnimationView zoomAnimationView) {
        super(obj, view, i);
        this.hintButton = imageView;
        this.titleTextView = textView;
        this.toolbar = layoutToolbarBinding;
        this.webView = webView2;
        this.focusView = focusView;
        this.tutorialZoomFrame = tutorialZoomFrame;
        this.zoomAnimationView = zoomAnimationView;
    }

    /** The tutorials add their marks to the root layout. */
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) super.getRoot();
    }

    public static FragmentGameplayBinding bind(View view) {
        return (FragmentGameplayBinding) ViewDataBinding.bind(null, view, R.layout.fragment_gameplay);
    }

    /**
     * Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
     * container; the null last argument means no custom binding component is used.
     */
    public static FragmentGameplayBinding inflate(LayoutInflater layoutInflater) {
        return (FragmentGameplayBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_gameplay, null, false, null);
    }
}
