package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.base.activity.BaseActivity
import app.base.viewmodel.BaseViewModel

abstract class BaseBindingFragment : Fragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    abstract val viewModel: BaseViewModel

    abstract val viewBinding: ViewBinding

    override fun onResume() {
        // Runs each time the screen comes to the front.
        super.onResume()
        viewModel.sendScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (viewBinding as? ViewDataBinding)?.apply {
            // 4 is the generated binding variable id that receives the view model
            setVariable(4, viewModel)
            // Lets the data binding observe LiveData only while this view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        // Bound to the view's lifecycle, as each view adds its own observer. An event sent while
        // the view is gone waits for the next view's observer.
        viewModel.navigation.observe(viewLifecycleOwner, NavigationObserver(this))
        viewModel.dialogs.observe(viewLifecycleOwner, ObserverAdapter(0, this))
        viewModel.title.observe(viewLifecycleOwner, ObserverAdapter(1, this))

    }

    // type 0: show the activity's ad on each event; type 1: switch the ad unit and load it
    private class ObserverAdapter<T>(val type: Int, val fragment: BaseBindingFragment) : Observer<T> {
        override fun onChanged(value: T) {
            when (type) {
                // With no ads manager the event is silently dropped.
                0 -> (fragment.requireActivity() as BaseActivity).adsManager?.showOrLoadAndShow()
                1 -> {
                    // The cast throws if title emits null or a non-String value.
                    val adUnit = value as String
                    val activity = fragment.requireActivity() as BaseActivity
                    activity.adsManager?.adUnitId = adUnit
                    activity.adsManager?.preloadAd()
                }
                else -> throw NullPointerException()
            }
        }
    }
}
