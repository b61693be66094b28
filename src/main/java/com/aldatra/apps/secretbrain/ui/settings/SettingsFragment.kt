package com.aldatra.apps.secretbrain.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import com.aldatra.apps.secretbrain.databinding.FragmentSettingsBinding
import com.aldatra.brain.over.R
import com.github.kirich1409.viewbindingdelegate.viewBindingFragment
import app.base.adapter.SimpleBindingAdapter
import app.settings.SettingsViewModel
import app.settings.items.SettingsViewItem
import app.ui.base.BaseBindingFragment

class SettingsFragment : BaseBindingFragment(R.layout.fragment_settings) {

    override val viewBinding by viewBindingFragment(FragmentSettingsBinding::bind)

    override val viewModel by viewModels<SettingsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only OpenUrlEvent is handled here; every other event type is ignored.
        viewModel.events.observe(this) {
            if(it is SettingsViewModel.SettingsEvent.OpenUrlEvent) {
                val context = requireActivity()
                val url = it.url
                // A null URL is dropped silently, so no intent is sent.
                if (url != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    // Without this catch, a URL that no installed app can open would crash the
                    // fragment; a short toast is shown instead.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.message_no_app_for_action, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        val adapter = SimpleBindingAdapter(R.layout.item_settings, ItemDiffCallback(), viewModel)
        viewBinding.recyclerView.adapter = adapter
    }

    /**
     * Rows are identified by itemType alone, so two rows sharing a type would be diffed as one
     * item.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<SettingsViewItem>() {
        override fun areItemsTheSame(oldItem: SettingsViewItem, newItem: SettingsViewItem): Boolean {
            return oldItem.itemType == newItem.itemType
        }

        override fun areContentsTheSame(oldItem: SettingsViewItem, newItem: SettingsViewItem): Boolean {
            return oldItem == newItem
        }

        /**
         * DiffUtil asks for this only when items match but contents differ. The new switch state
         * is passed as the payload.
         */
        override fun getChangePayload(oldItem: SettingsViewItem, newItem: SettingsViewItem): Any? {
            return newItem.isSwitcherSelected
        }
    }
}
