package app.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.base.viewmodel.BaseViewModel
import app.ui.base.NavigationObserver
import com.aldatra.brain.over.R

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    abstract val viewBinding: ViewBinding

    abstract val viewModel: BaseViewModel

    override fun onResume() {
        super.onResume()
        // Sends the view model's screen, which is EmptyScreen unless the view model overrides it.
        viewModel.sendScreen()
    }

    // The title is removed before the dialog gets its content, as Android requires.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (viewBinding as? ViewDataBinding)?.apply {
            // Variable id of the generated binding class
            setVariable(4, viewModel)
            lifecycleOwner = this@BaseDialogFragment.viewLifecycleOwner
        }
        // Navigation commands from the view model are handled by a NavigationObserver tied to this
        // fragment.
        viewModel.navigation.observe(this, NavigationObserver(this))

        // Skipped when dialog is null; the dialog cannot be dismissed by tapping outside.
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        }
    }
}
