package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.ui.gameplay.GamePlayViewModel;
import com.aldatra.brain.over.R;

/**
 * Base for the gameplay screen binding. It holds the exposed views and the view model variable.
 */
public abstract class FragmentGameplayBinding extends ViewDataBinding {
    public final ImageView hintButton;
    public final TextView titleTextView;
    public final LayoutToolbarBinding toolbar;
    public final WebView webView;
    public GamePlayViewModel viewModel;

    /**
     * i is the number of local fields the subclass observes.
     */
    public FragmentGameplayBinding(Object obj, View view, int i, ImageView imageView, TextView textView, LayoutToolbarBinding layoutToolbarBinding, WebView webView2) {
        super(obj, view, i);
        this.hintButton = imageView;
        this.titleTextView = textView;
        this.toolbar = layoutToolbarBinding;
        this.webView = webView2;
    }

    public static FragmentGameplayBinding bind(View view) {
        return (FragmentGameplayBinding) ViewDataBinding.bind(null, view, R.layout.fragment_gameplay);
    }

    public static FragmentGameplayBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return (FragmentGameplayBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_gameplay, null, false, null);
    }
}
