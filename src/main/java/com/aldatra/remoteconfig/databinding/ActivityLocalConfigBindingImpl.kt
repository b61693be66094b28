/*
 * Connects the local debug config screen's views to a LocalDebugConfigActivityViewModel. Each
 * change is recorded as a bit in dirtyFlags: setVariable, the items LiveData observer and
 * invalidateAll each set one. executeBindings takes and clears those bits under the lock, then
 * updates only the views whose bits were set. The filtered params list flows from the view model
 * into the RecyclerView, button clicks go back to onForceDefaultClick, and text typed into the
 * EditText is written to searchQueryLiveData.
 */
package com.aldatra.remoteconfig.databinding

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import com.aldatra.brain.over.R
import com.aldatra.core.adapter.submitAdapterItems
import app.generated.callback.ClickListener
import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfigParam
import com.aldatra.remoteconfig.localdebugconfig.ui.LocalDebugConfigActivityViewModel

/**
 * Views are taken from the mapped slots: 0 is the root layout, 1 the EditText, 2 the Button and 3
 * the RecyclerView.
 */
class ActivityLocalConfigBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ActivityLocalConfigBinding(component, view, bindings[0] as ConstraintLayout
        , bindings[2] as Button
        , bindings[3] as RecyclerView
        , bindings[1] as EditText), ClickListener.OnClickHandler {

    /**
     * mapBindings fills an array of 5 slots, using viewIds to place views that have ids.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds))

    /**
     * Bit 0x1 means the items LiveData changed, 0x2 means the view model was replaced and 0x4
     * means a full invalidation. The field starts at -1 (all bits set) until invalidateAll in init
     * sets it to exactly 0x4; it is read and written only under synchronized(this).
     */
    var dirtyFlags: Long = -1


    /**
     * Created once and reused, so the EditText keeps a single watcher whose viewModel field is
     * swapped on each rebind.
     */
    internal var afterTextChangedListener: ActivityLocalConfigBindingImpl.AfterTextChangedImpl? = null

    val clickListener: ClickListener

    init {
        constraintLayout.tag = null
        button.tag = null
        recyclerView.tag = null
        editText.tag = null
        view.setTag(R.id.dataBinding, this)
        // The same listener instance is reused whenever the button is rebound.
        this.clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * viewId is ignored because the button is the only view given clickListener; nothing happens
     * while no view model is set.
     */
    override fun _internalCallbackOnClick(viewId: Int, view: View?) {
        val localDebugConfigActivityViewModel = viewModel
        localDebugConfigActivityViewModel?.onForceDefaultClick()
    }


    override fun executeBindings() {
        // Taking and resetting the bits in one locked step means a change that arrives during the
        // bind sets new bits and causes another pass, so it is not lost.
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        var viewModelItemsMediatorLiveDataGetItems: MutableList<LocalDebugConfigParam>? = null
        val viewModel = this.viewModel
        var viewModelOnForceDefaultClickAndroidWidgetTextViewAfterTextChanged: AfterTextChangedImpl? = null
        // Worked example: after setVariable the flags are 0x2, so 7&2 re-reads the items and 6&2
        // rebuilds the watcher, but 4&2 is 0 and the click listener is left alone.
        val itemsDirtyFlags = 7L and dirtyFlags
        if (itemsDirtyFlags != 0L) {
            if ((6L and dirtyFlags) != 0L) {
                if (viewModel != null) {
                    if (this.afterTextChangedListener == null) {
                        this.afterTextChangedListener = ActivityLocalConfigBindingImpl.AfterTextChangedImpl()
                    }
                    this.afterTextChangedListener!!.viewModel = viewModel
                    viewModelOnForceDefaultClickAndroidWidgetTextViewAfterTextChanged = this.afterTextChangedListener
                }
            }
            var viewModelItemsMediatorLiveData: MediatorLiveData<*>? = null
            if (viewModel != null) {
                viewModelItemsMediatorLiveData = viewModel.filteredParamsLiveData
            }

            // Slot 0 observes this LiveData, and a later change reaches onFieldChange and sets bit
            // 0x1. Passing null when there is no view model drops the old registration.
            this.updateLiveDataRegistration(0, viewModelItemsMediatorLiveData)

            if (viewModelItemsMediatorLiveData != null) {
                // If the LiveData holds no value, null is passed on to submitAdapterItems.
                viewModelItemsMediatorLiveDataGetItems = viewModelItemsMediatorLiveData.value as MutableList<LocalDebugConfigParam>?
            }
        }
        // Only a full invalidation sets this bit. The listener does not depend on the view model
        // because the callback reads viewModel at click time.
        if ((4L and dirtyFlags) != 0L) {
            this.button.setOnClickListener(this.clickListener)
        }
        if (itemsDirtyFlags != 0L) {
            // read com.aldatra.core.adapter.submitAdapterItems
            this.recyclerView.submitAdapterItems(viewModelItemsMediatorLiveDataGetItems)
        }
        if ((6L and dirtyFlags) != 0L) {
            // The watcher is null when there is no view model.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, viewModelOnForceDefaultClickAndroidWidgetTextViewAfterTextChanged, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending bits are replaced. 0x4 falls inside
            // both the 7 and 6 masks, so every section still runs.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelItems(any as MediatorLiveData<*>?, fieldId)
            else -> false
        }

    }

    /**
     * Only fieldId 0 marks the items as dirty, and bit 0x1 refreshes the list without touching the
     * watcher or the button.
     */
    private fun onChangeViewModelItems(DbjavalangObjectViewModelItemsMediatorLiveData: MediatorLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    /**
     * Returns false for any other id, so the caller can tell the variable was not handled.
     */
    override fun setVariable(variableId: Int, any: Any?): Boolean {
        when (variableId) {
            4 -> {
                this.viewModel = any as LocalDebugConfigActivityViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                notifyPropertyChanged(4)
                requestRebind()
                return true
            }
        }
        return false
    }

    internal class AfterTextChangedImpl : TextViewBindingAdapter.AfterTextChanged {

        var viewModel: LocalDebugConfigActivityViewModel? = null

        override fun afterTextChanged(editable: Editable) {
            // viewModel is always assigned before this listener is installed on the EditText.
            viewModel!!.searchQueryLiveData.value = editable.toString()
        }
    }


    companion object {

        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()

        init {
            // Puts the toolbar in slot 4, outside the four views passed to the superclass.
            viewIds.put(R.id.toolbar, 4)
        }
    }

}
