/*
 * Binds a paid shop item's icon, price and title onto a layout and sends clicks to the shop click
 * listeners. Setters OR a bit into dirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under a lock, then updates only the views whose bits were set. invalidateAll
 * sets bit 0x4, which refills the views and attaches both click listeners. Both listeners call
 * onShopItemClick with the current hints, and only when hints and listeners are both non-null.
 */
package com.aldatra.apps.secretbrain.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import app.generated.callback.ClickListener
import com.aldatra.apps.secretbrain.ui.shop.ShopBaseItem
import com.aldatra.apps.secretbrain.ui.shop.ShopItemClickListeners
import com.aldatra.apps.secretbrain.ui.shop.ShopViewItem
import com.aldatra.brain.over.R

public open class ItemShopPaidBindingImpl : ItemShopPaidBinding, ClickListener.OnClickHandler {

	// views
	public val  rootLayout: ConstraintLayout
	// runtime
	public val  buttonClickListener: ClickListener
	/**
	 * Bit 0x1 marks listeners, 0x2 hints and 0x4 a full rebind; the field is only read or written
	 * inside synchronized(this).
	 */
	public var dirtyFlags : Long = -1

	/**
	 * Id 1 tells this listener apart from buttonClickListener's id 2 in _internalCallbackOnClick,
	 * though both ids run the same branch.
	 */
	public val rootClickListener = ClickListener(this@ItemShopPaidBindingImpl, 1)

	/**
	 * The array comes from mapBindings with 4 slots: slot 0 is the root layout and slots 1 to 3 go
	 * to the superclass.
	 */
	protected constructor(bindingComponent : DataBindingComponent?, root : View, initializedViews : Array<Any?>) : super(root, initializedViews[3] as Button, initializedViews[2] as ImageView, initializedViews[1] as TextView, bindingComponent)
	{
		// view initialization
		this.imageView.setTag(null);
		this.rootLayout = initializedViews[0] as ConstraintLayout ; this.rootLayout.setTag(null);
		this.priceView.setTag(null);
		this.titleView.setTag(null);
		// Tagging the root with this instance lets a later lookup on that view find this binding.
		root.setTag(R.id.dataBinding, this);
		// Listeners
		buttonClickListener = ClickListener(this@ItemShopPaidBindingImpl, 2)
		invalidateAll();
	}

	constructor(bindingComponent : DataBindingComponent?, root : View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))
	{
	}

	public final override fun invalidateAll() : Unit {
		// This is an assignment, not an OR, so pending bits become just 0x4; the hints branch
		// still runs because 0x4 lies inside mask 0x6.
		synchronized(this){ dirtyFlags = 4 }
		requestRebind()
	}

	public final override fun hasPendingBindings(): Boolean {
		synchronized(this) {
            return dirtyFlags != 0L
		}
	}

	public final override fun setVariable(variableId : Int, variable : Any?) : Boolean {
		var variableSet = true
		if (1 == variableId) {
			shopItemClickListeners = variable as ShopItemClickListeners?
			synchronized(this){  dirtyFlags = dirtyFlags or 0x1  }
			// Bit 0x1 alone never updates a view, because the listeners are read when a click
			// happens.
			notifyPropertyChanged(1)
			requestRebind()
		}
		else if (2 == variableId) {
			setPaidHints((variable as ShopBaseItem.PaidHints?))
		}
		else {
			// An unknown id changes nothing and returns false.
			variableSet = false
		}
		return variableSet
	}

	protected final override fun onFieldChange(localFieldId : Int, `object` : Any?, fieldId : Int) : Boolean {
		// No observable fields are tracked, so no change ever triggers a rebind here.
		return false
	}

	public fun setPaidHints(Value : ShopBaseItem.PaidHints?) : Unit {
		this.mPaidHints = Value
		// Example: flags 0 become 0x2, so the next executeBindings takes the 0x6 branch.
		synchronized(this){  dirtyFlags = dirtyFlags or 0x2 }
		notifyPropertyChanged(2)
		requestRebind()
	}

	final override fun _internalCallbackOnClick(_internalCallbackOnClick : Int, view : View?) : Unit
	{
		when(_internalCallbackOnClick) {
			1,2 -> {
				// variable shopItemClickListeners
				val mutableItemShopPaidShopItemClickListeners : ShopItemClickListeners? = shopItemClickListeners
				// If the hints or the listeners are null, the click is dropped; the PaidHints
				// object itself is passed, not its view item.
				mPaidHints?.let { mutableItemShopPaidShopItemClickListeners?.onShopItemClick(it) }
			}
		}
	}

	protected final override fun executeBindings() : Unit {
		// flags for bindings
		var dirtyFlags : Long
		synchronized(this) {
			 dirtyFlags = this.dirtyFlags
			// Reading and clearing in one lock means setter calls made during binding leave fresh
			// bits for the next pass.
			this.dirtyFlags = 0
		}
		// localize variables for thread safety
		val mutableItemShopPaidHints : ShopBaseItem.PaidHints? = mPaidHints
		// hintsPaidViewItemIconInt / hintsPaidViewItemPriceString / hintsPaidViewItemTitleString
		val  hintsPaidViewItemIconInt: Int
		val  hintsPaidViewItemPriceString : String?
		val  hintsPaidViewItemTitleString : String?
		// hintsPaidViewItem
		val  hintsPaidViewItem : ShopViewItem? = if (mutableItemShopPaidHints != null) mutableItemShopPaidHints.viewItem else null

		// Example: flags 0x1 give 0x1 and 0x6 = 0, so the views stay untouched.
		if((dirtyFlags and 0x6) != 0L) {
			if(mutableItemShopPaidHints != null) {
				// read hints.viewItem.icon
				hintsPaidViewItemIconInt = if (hintsPaidViewItem != null) hintsPaidViewItem.icon else 0
				// read hints.viewItem.price
				hintsPaidViewItemPriceString = if (hintsPaidViewItem != null) hintsPaidViewItem.price else null
				// read hints.viewItem.title
				hintsPaidViewItemTitleString = if (hintsPaidViewItem != null) hintsPaidViewItem.title else null
			}
			else {
				 // Null hints give blank texts and a zero icon.
				 hintsPaidViewItemTitleString = null
				 hintsPaidViewItemIconInt = 0
				 hintsPaidViewItemPriceString = null
			}
		}
		else {
			 // These values are never used on this path; they only give each val a value.
			 hintsPaidViewItemIconInt = 0
			 hintsPaidViewItemPriceString = null
			 hintsPaidViewItemTitleString = null
		}
		// batch finished
		if ((dirtyFlags and 0x6) != 0L) {
			// hints.viewItem.icon; a zero resource leaves the current image in place
			if (hintsPaidViewItemIconInt != 0) {
				this.imageView.setImageResource(hintsPaidViewItemIconInt)
			}
			// A null price clears the text.
			TextViewBindingAdapter.setText(this.priceView, hintsPaidViewItemPriceString)
			TextViewBindingAdapter.setText(this.titleView, hintsPaidViewItemTitleString)
		}
		// Listeners are attached only on a full invalidation, not on every hints change.
		if ((dirtyFlags and 0x4) != 0L) {
			rootLayout.setOnClickListener(rootClickListener)
			this.priceView.setOnClickListener(buttonClickListener)
		}
	}
	/* flag mapping
        flag 0 (0x1L): shopItemClickListeners
        flag 1 (0x2L): hints
        flag 2 (0x4L): null
    flag mapping end*/
}
