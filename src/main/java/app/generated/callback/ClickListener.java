package app.generated.callback;

import android.view.View;

/** A binding's click listener: forwards each click with its source id to the binding. */
public final class ClickListener implements View.OnClickListener {
    final OnClickHandler mListener;
    final int mSourceId;

    public ClickListener(OnClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface OnClickHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
