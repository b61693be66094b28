/*
 * Shows the settings list and turns the view model's commands into screen launches. The view model
 * is built from the application and the jsGame navigation argument, and it is also handed to the
 * list adapter; commands come back through a LiveData observed on the view lifecycle. Each command
 * becomes either an intent passed through open or an IronSource test-suite launch. Rows are
 * matched by type and redrawn when their contents differ.
 */
package com.aldatra.apps.secretbrain.ui.settings

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.ui.base.BaseBindingFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.apps.secretbrain.databinding.FragmentSettingsBinding
import com.aldatra.apps.secretbrain.ui.settings.models.SettingsViewItem
import com.aldatra.brain.over.R
import com.aldatra.core.adapter.SimpleBaseAdapter
import com.ironsource.mediationsdk.IronSource

class SettingsFragment : BaseBindingFragment(R.layout.fragment_settings) {

    private val args: SettingsFragmentArgs by navArgs()

    override val viewBinding by viewBinding(FragmentSettingsBinding::bind)

    override val viewModel by viewModels<SettingsViewModel> {
        // This factory runs on the first access of viewModel, so args and a context must be
        // available by then; here that first access is in onViewCreated.
        SettingsViewModel.SettingsViewModelFactory(requireContext().applicationContext as Application, args.jsGame)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // does not keep a stale one.
        viewModel.commands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is SettingsViewModel.Command.OpenBrowser -> open(Intent(Intent.ACTION_VIEW, Uri.parse(command.url)))
                is SettingsViewModel.Command.OpenFacebook ->
                    open(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/${command.facebookPage}")))
                is SettingsViewModel.Command.OpenInstagram -> open(Intent(Intent.ACTION_VIEW, Uri.parse(command.url)))
                // The chooser has no title; the shared text embeds a store link built from this
                // app's package name, so package a.b yields details?id=a.b.
                SettingsViewModel.Command.Share -> open(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.settings_share_text,
                        "https://play.google.com/store/apps/details?id=${requireContext().packageName}"))
                }, null))
                // The activity is named by a string rather than a class reference, so if it is
                // absent from the build, open catches the failure.
                SettingsViewModel.Command.OpenLocalConfig -> open(Intent().setClassName(requireContext(),
                    "com.aldatra.remoteconfig.localdebugconfig.ui.LocalDebugConfigActivity"))
                // Both commands lead to the same call.
                SettingsViewModel.Command.OpenIronSourceSettings,
                SettingsViewModel.Command.OpenDemo -> IronSource.launchTestSuite(requireContext())
            }
        }
        viewBinding.levelsRecyclerView.adapter = SimpleBaseAdapter(R.layout.item_settings, ItemDiffCallback(), viewModel)
    }

    // A link that no installed app can open shows a message instead.
    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.message_no_app_for_action, Toast.LENGTH_SHORT).show()
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<SettingsViewItem>() {
        override fun areItemsTheSame(oldItem: SettingsViewItem, newItem: SettingsViewItem): Boolean {
            // Type is the row identity, so a row whose value changed keeps its place and is
            // rebound rather than removed and reinserted.
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(oldItem: SettingsViewItem, newItem: SettingsViewItem): Boolean {
            // This relies on SettingsViewItem's equals, so every field it compares counts as
            // visible content.
            return oldItem == newItem
        }
    }
}
