/*
 * Shows debug configuration parameters in a list and lets the user edit one value at a time
 * through a dialog. The activity binds its view model to the layout, feeds a diffing adapter, and
 * observes the view model's click events. Each string, JSON or number event opens a dialog that
 * cannot be cancelled by back press or outside tap. That dialog's text field is prefilled with the
 * current value and set up for that kind of input. Pressing OK sends the parameter name and the
 * entered text through updateConfigValue to the view model's updateValue, then closes the dialog.
 */
package com.aldatra.remoteconfig.localdebugconfig.ui

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.brain.over.R
import com.aldatra.core.adapter.SimpleBaseAdapter
import com.aldatra.remoteconfig.databinding.ActivityLocalConfigBinding
import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfigParam
import com.aldatra.remoteconfig.localdebugconfig.ui.listeners.LocalDebugConfigChangeListener

class LocalDebugConfigActivity : AppCompatActivity(R.layout.activity_local_config),
    LocalDebugConfigChangeListener {

    companion object {
        /**
         * The number class has no signed or decimal flag, so the keyboard is meant for plain
         * digits.
         */
        private const val NUMBER_FLAG = InputType.TYPE_CLASS_NUMBER
        /**
         * Text input with multi-line enabled, so JSON can span several lines.
         */
        private const val JSON_FLAG = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        private const val STRING_FLAG = InputType.TYPE_CLASS_TEXT
    }

    private val viewModel: LocalDebugConfigActivityViewModel by viewModels()

    /**
     * The binding is built from the view found by the container id, so that id must exist in the
     * layout.
     */
    private val viewBinding: ActivityLocalConfigBinding by viewBinding(ActivityLocalConfigBinding::bind, R.id.container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.run {
            // binds the view model to the layout's data binding variable
            setVariable(4, this@LocalDebugConfigActivity.viewModel)
            // Lets LiveData expressions in the layout update while the activity is active.
            lifecycleOwner = this@LocalDebugConfigActivity
        }

        val adapter = SimpleBaseAdapter<LocalDebugConfigParam>(
            R.layout.item_config,
            object : DiffUtil.ItemCallback<LocalDebugConfigParam>() {
                override fun areItemsTheSame(
                    oldItem: LocalDebugConfigParam,
                    newItem: LocalDebugConfigParam
                ): Boolean {
                    // Rows are matched by parameter name, so a renamed entry is seen as one
                    // removal plus one insertion.
                    return oldItem.name == newItem.name
                }

                override fun areContentsTheSame(
                    oldItem: LocalDebugConfigParam,
                    newItem: LocalDebugConfigParam
                ): Boolean {
                    // Uses equals, which compares name, type and value, so a changed value makes
                    // the row rebind.
                    return oldItem == newItem
                }
            },
            viewModel
        )
        viewBinding.recyclerView.adapter = adapter
        // Observed with the activity as lifecycle owner, so events are delivered only while it is
        // at least started and stop once it is destroyed.
        viewModel.clickEvents.observe(this) { event ->
            when (event) {

                is LocalDebugConfigActivityViewModel.ConfigClickEvent.String -> {
                    val configItem: LocalDebugConfigParam = event.configItem
                    val builder = AlertDialog.Builder(this@LocalDebugConfigActivity)
                    val editText = EditText(this@LocalDebugConfigActivity)
                    editText.inputType = STRING_FLAG
                    builder.setTitle("String config type, Please, attend!!!!")
                    // A null value leaves the field empty.
                    editText.setText(configItem.value)
                    builder.setView(editText)
                    // The button gets null here and its real handler is attached in the show
                    // listener, because getButton returns the button only after the dialog is
                    // shown.
                    builder.setPositiveButton("OK", null)
                    builder.setNegativeButton("Cancel", null)
                    // Back presses and outside taps do not close the dialog; only Cancel or OK do,
                    // and only OK saves.
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.setOnShowListener {
                        dialog
                            .getButton(AlertDialog.BUTTON_POSITIVE)
                            .setOnClickListener {
                                // The text goes through unchanged, so an empty field saves an
                                // empty string.
                                val input = editText.text.toString()
                                updateConfigValue(configItem.name, input)
                                dialog.dismiss()
                            }
                    }
                    dialog.show()
                }

                is LocalDebugConfigActivityViewModel.ConfigClickEvent.Json -> {
                    val configItem: LocalDebugConfigParam = event.configItem
                    val builder = AlertDialog.Builder(this@LocalDebugConfigActivity)
                    val editText = EditText(this@LocalDebugConfigActivity)
                    editText.inputType = JSON_FLAG
                    // Sizes the field to about 15 lines: with a 40-pixel line height it becomes
                    // 600 pixels tall.
                    editText.height = editText.lineHeight * 15
                    // Keeps the scroll bar inside the padded area for long JSON text.
                    editText.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
                    builder.setTitle("JSON config type")
                    editText.setText(configItem.value)
                    builder.setView(editText)
                    builder.setPositiveButton("OK", null)
                    builder.setNegativeButton("Cancel", null)
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.setOnShowListener {
                        dialog
                            .getButton(AlertDialog.BUTTON_POSITIVE)
                            .setOnClickListener {
                                val input = editText.text.toString()
                                updateConfigValue(configItem.name, input)
                                dialog.dismiss()
                            }
                    }
                    dialog.show()
                }

                is LocalDebugConfigActivityViewModel.ConfigClickEvent.Number -> {
                    val configItem: LocalDebugConfigParam = event.configItem
                    val builder = AlertDialog.Builder(this@LocalDebugConfigActivity)
                    val editText = EditText(this@LocalDebugConfigActivity)
                    // The keyboard offers digits, but the value is still saved as raw text.
                    editText.inputType = NUMBER_FLAG
                    builder.setTitle("Number config type")
                    editText.setText(configItem.value)
                    builder.setView(editText)
                    builder.setPositiveButton("OK", null)
                    builder.setNegativeButton("Cancel", null)
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.setOnShowListener {
                        dialog
                            .getButton(AlertDialog.BUTTON_POSITIVE)
                            .setOnClickListener {
                                val input = editText.text.toString()
                                updateConfigValue(configItem.name, input)
                                dialog.dismiss()
                            }
                    }
                    dialog.show()
                }
            }
        }
    }

    override fun updateConfigValue(
        configName: String,
        configValue: String
    ) {
        // Name and raw text reach updateValue unchanged; no parsing or type check happens here.
        viewModel.updateValue(configName, configValue)
    }
}
