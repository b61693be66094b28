/*
 * Shows the language list and applies the language the user picks. The view model reloads its data
 * on every resume. Its ChangeLocale command runs three steps in order: it sets the app locales,
 * stores the tag in "language_prefs", and below API 33 also sets the context locale directly. The
 * same view model is passed to the list adapter.
 */
package com.aldatra.apps.secretbrain.ui.settings.language

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.base.BaseBindingFragment
import com.aldatra.apps.secretbrain.databinding.FragmentSettingsLanguageBinding
import com.aldatra.apps.secretbrain.ui.settings.language.models.SettingsLanguageViewItem
import com.aldatra.brain.over.R
import com.aldatra.core.adapter.SimpleBaseAdapter
import com.aldatra.utils.language.ContextUtils

class SettingsLanguageFragment : BaseBindingFragment(R.layout.fragment_settings_language) {

    override val viewBinding by viewBinding(FragmentSettingsLanguageBinding::bind)

    override val viewModel by viewModels<SettingsLanguageViewModel>()

    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
        // view does not receive each command twice.
        viewModel.commands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is SettingsLanguageViewModel.Command.ChangeLocale -> {
                    // 1. Set the application locales via AppCompatDelegate
                    val localeList = LocaleListCompat.forLanguageTags(command.languageIdApi33)
                    // languageIdApi33 is the full tag, such as "pt-BR"; it is also what gets
                    // persisted and used below, so the region is kept.
                    ContextUtils.setApplicationLocales(requireContext(), localeList)
                    
                    // 2. Persist the selected language
                    val languageTag = command.languageIdApi33
                    // apply writes asynchronously, so the stored value may not be on disk yet when
                    // the locale step below runs.
                    requireContext().getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putString("language", languageTag)
                        .apply()

                    // 3. For older APIs, also update the application context locale directly
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        val context = requireContext()
                        // Locale(String) expects a bare language code, so "pt-BR" is split by hand
                        // into language "pt" and country "BR". Any other regional tag, such as
                        // "es-MX", goes to the single-argument constructor unchanged.
                        val locale = if (languageTag.contains("pt") && languageTag.contains("BR")) {
                             java.util.Locale("pt", "BR")
                        } else {
                             java.util.Locale(languageTag)
                        }
                        ContextUtils.setLocale(context, locale)
                    }
                }
            }
        }
        val adapter = SimpleBaseAdapter(
            R.layout.item_settings_language,
            object : DiffUtil.ItemCallback<SettingsLanguageViewItem>() {
                override fun areItemsTheSame(
                    oldItem: SettingsLanguageViewItem,
                    newItem: SettingsLanguageViewItem
                ): Boolean {
                    // Rows match by itemType alone, so two entries with the same itemType count as
                    // one row whose contents changed.
                    return oldItem.itemType == newItem.itemType
                }

                override fun areContentsTheSame(
                    oldItem: SettingsLanguageViewItem,
                    newItem: SettingsLanguageViewItem
                ): Boolean {
                    return oldItem == newItem
                }
            },
            viewModel
        )
        viewBinding.languageList.adapter = adapter
    }
}
