/*
 * Toolbar binding that defers view updates: the setters store the title or view model, mark a bit
 * in mDirtyFlags and request a rebind, and executeBindings later applies only the marked parts.
 * Back taps reach _internalCallbackOnClick through a ClickListener.
 */
package com.aldatra.apps.secretbrain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldatra.apps.secretbrain.ui.common.toolbar.ToolbarHandler;
import com.aldatra.brain.over.R;

import app.ads.callback.Refreshable;
import app.generated.callback.ClickListener;

/**
 * Binds title (variable 3) to the title text and sends back clicks to the view model (variable 4):
 * refresh() on a Refreshable one, onNavigationClick() on a ToolbarHandler.
 */
public class LayoutToolbarBindingImpl extends LayoutToolbarBinding implements ClickListener.OnClickHandler {

  /**
   * Slot of each view in the array that mapBindings fills; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.titleTextView, 2);
  }

  private final View.OnClickListener mCallback1;

  private long mDirtyFlags = -1L;

  public LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 marks a full rebind, which applies both the title and the back listener; 0x1 and 0x2
      // mark the title and the view model.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 3 and 4 are title and viewModel; false tells the caller this binding has no such
    // variable.
    if (3 == variableId) {
      setTitle((String) variable);
    } else if (4 == variableId) {
      setViewModel(variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setTitle(String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public void setViewModel(Object viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 is the title bit or the full-rebind bit: after setTitle alone the flags are 0x1, so only
    // the text changes.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.titleTextView, mTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only on a full rebind; a new view model needs no reattach because the click reads
      // mViewModel when it happens.
      this.back.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    Object viewModel = mViewModel;
    // Refreshable wins when the view model is both; any other type, or null, makes the tap do
    // nothing.
    if (viewModel instanceof Refreshable) {
      ((Refreshable) viewModel).refresh();
    } else if (viewModel instanceof ToolbarHandler) {
      ((ToolbarHandler) viewModel).onNavigationClick();
    }
  }
}
