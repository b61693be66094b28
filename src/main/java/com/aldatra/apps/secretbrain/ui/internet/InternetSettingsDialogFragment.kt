/*
 * Shows a dialog built from the dialog_internet layout and, each time its view model emits the
 * open-settings event, opens the system internet settings for the running Android version. If
 * launching fails, the fragment records a monitoring action through the view model and shows the
 * error message in a long toast.
 */
package com.aldatra.apps.secretbrain.ui.internet

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import app.base.dialog.BaseDialogFragment
import com.aldatra.apps.secretbrain.databinding.DialogInternetBinding
import com.aldatra.brain.over.R

class InternetSettingsDialogFragment : BaseDialogFragment() {

    /**
     * Binds to the view returned by onCreateView, so that view must come from the dialog_internet
     * layout.
     */
    override val viewBinding: DialogInternetBinding by viewBinding(DialogInternetBinding::bind)

    override val viewModel: InternetSettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_internet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the observer is removed when the dialog's view is
        // destroyed; the Unit payload carries nothing.
        viewModel.openSettingsEvent.observe(viewLifecycleOwner) { _ ->
            try {
                val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                val settingsIntent = Intent(Settings.ACTION_WIRELESS_SETTINGS)

                // The connectivity panel exists from Android 10 on; older versions get the wireless settings screen
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startActivity(panelIntent)
                } else {
                    startActivity(settingsIntent)
                }
            } catch (e: Throwable) {
                viewModel.trackAction(MonitoringAction.NoInternetSettings)
                Toast.makeText(requireContext(), e.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }
    }
}
