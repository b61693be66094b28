/*
 * Shows the home screen through view binding and MainViewModel. It answers each navigationEvents
 * signal by opening this app's own store page in the Play Store app.
 */
package com.aldatra.apps.secretbrain.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.ui.base.BaseBindingFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.apps.secretbrain.databinding.FragmentMainBinding
import com.aldatra.brain.over.R

class MainFragment : BaseBindingFragment(R.layout.fragment_main) {

    override val viewBinding: FragmentMainBinding by viewBinding(FragmentMainBinding::bind)

    override val viewModel: MainViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigationEvents.observe(this) {
            val context = requireContext()
            // The app's own package id fills the %s in the store URL, so the page shown is for
            // this app.
            val packageName = requireContext().packageName
            val url: String = java.lang.String.format(
                "https://play.google.com/store/apps/details?id=%s",
                packageName
            )
            val intent = Intent(
                Intent.ACTION_VIEW
            )
            intent.data = Uri.parse(url)
            // Pinning the intent to the Play Store package means a device without that app has no
            // matching activity. In that case startActivity throws ActivityNotFoundException,
            // which is caught below and shown as a toast.
            intent.setPackage("com.android.vending")
            try {
                context.startActivity(intent)
            } catch (afe: ActivityNotFoundException) {
                Toast.makeText(context, R.string.message_no_app_for_action, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
