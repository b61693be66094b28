/*
 * Abstract binding for the game item layout. It holds the image view plus the click handler and
 * item variables that its generated subclass fills through setVariable, and offers static inflate
 * and bind entry points that go through the data binding library.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.lanvitec.LanviTecClickListener;
import app.lanvitec.item.LanviTecGameViewItem;

import com.aldatra.brain.over.R;


public abstract class ItemLanviTecGameBinding extends ViewDataBinding {
    public final ImageView imageView;
    public LanviTecClickListener mClickHandler;
    public LanviTecGameViewItem mItem;
    public ItemLanviTecGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public static ItemLanviTecGameBinding inflate(LayoutInflater inflater) {
        // Inflates item_cross_promo_game with no parent and without attaching it, so the caller
        // adds the root itself.
        return (ItemLanviTecGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cross_promo_game, null, false, null);
    }
    public static ItemLanviTecGameBinding bind(View view) {
        return (ItemLanviTecGameBinding) ViewDataBinding.bind(null, view, R.layout.item_cross_promo_game);
    }
}
