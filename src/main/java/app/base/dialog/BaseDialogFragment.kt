package app.base.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.databinding.ViewDataBinding
import app.base.viewmodel.BaseViewModel
import app.ui.base.NavigationObserver
import com.aldatra.brain.over.R
import g.b.c.r

abstract class BaseDialogFragment : r() {

    abstract fun getBinding(): g.c0.a

    abstract fun getViewModel(): BaseViewModel

    override fun Y() {
        super.Y()
        // Sends the event from getSettings, which is EmptyScreen unless the view model overrides
        // it.
        getViewModel().let { it.sendMonitoring(it.getSettings()) }
    }

    /**
     * Only data-binding layouts receive the view model; other bindings skip these steps.
     */
    override fun c0(view: View, savedInstanceState: Bundle?) {
        (getBinding() as? ViewDataBinding)?.apply {
            // Variable id of the generated binding class
            t(4, getViewModel())
            s(this@BaseDialogFragment.y())
        }
        // Navigation commands from the view model are handled by a NavigationObserver tied to this
        // fragment.
        getViewModel().navigation.f(this, NavigationObserver(this))

        // Skipped when k0 is null; the dialog cannot be dismissed by tapping outside.
        k0?.apply {
            setCanceledOnTouchOutside(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        }
    }
}
