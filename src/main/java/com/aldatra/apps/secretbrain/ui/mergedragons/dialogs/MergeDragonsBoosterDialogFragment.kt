/*
 * Shows a dialog that offers one booster, either clearing a tile or undoing a move, together with
 * its count, and reports the user's choice back to the screen underneath it. The navigation
 * arguments choose the title and the icon, and the shop button is hidden when remote config turns
 * the shop off. The view model's two single-shot events are observed. Each event writes a true
 * flag into the previous back stack entry's SavedStateHandle and then dismisses the dialog.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import app.base.dialog.BaseDialogFragment
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsAddBoosterBinding
import com.aldatra.brain.over.R
import com.aldatra.core.view.booster.BoosterViewType

class MergeDragonsBoosterDialogFragment : BaseDialogFragment() {
    /**
     * The view model is scoped to this dialog, and the base class reaches it only through the
     * viewModel override below.
     */
    private val viewModelLazy by viewModels<MergeDragonsBoosterDialogViewModel>()
    override val viewBinding: DialogMergeDragonsAddBoosterBinding by viewBinding(DialogMergeDragonsAddBoosterBinding::bind)

    private val navArgs: MergeDragonsBoosterDialogFragmentArgs by navArgs()

    override val viewModel: BaseViewModel
        get() = viewModelLazy

    fun getBinding(): DialogMergeDragonsAddBoosterBinding = viewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_merge_dragons_add_booster, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getBinding()) {
            // Setting isGone hides the shop button without leaving space for it whenever the
            // config reports the shop as disabled.
            btnShop.isGone =
                !ConfigRepository.getInstance().shopIsEnabled()
            when(navArgs.boosterType) {
                BoosterViewType.Clean -> titleTextView.text = getString(R.string.title_dialog_2048_booster_clean)
                BoosterViewType.Back -> titleTextView.text = getString(R.string.merge_dragons_undo_dialog_title)
            }
            val plus = "+"
            val numberStr = navArgs.boosterCount
            // The count is an Int appended to the string, so a boosterCount of 3 shows "+3" in the
            // small circle.
            val boosterCountStr = plus + numberStr
            boosterView.smallCircleText = boosterCountStr
            // Max and progress are both 1, so the indicator is drawn as full.
            boosterView.maxProgress = 1
            boosterView.progress = 1
            boosterView.iconResId =
                when (navArgs.boosterType) {
                    BoosterViewType.Clean -> R.drawable.ic_dragons_add_booster_clean
                    BoosterViewType.Back -> R.drawable.ic_dragons_add_booster_back
                }
        }
        with(viewModelLazy) {
            // The chosen action is handed back to the previous screen through its saved state
            watchAdsEvent.observe(viewLifecycleOwner) {
                with(findNavController().previousBackStackEntry?.savedStateHandle) {
                    when(navArgs.boosterType) {
                        // The key depends on the booster type. When there is no previous back
                        // stack entry, the null receiver skips the write, but the dialog still
                        // dismisses.
                        BoosterViewType.Clean -> this?.set("merge_dragons.NEW_WATCH_ADS_TO_CLEAR_TILE", true)
                        BoosterViewType.Back -> this?.set("merge_dragons.NEW_WATCH_ADS_TO_UNDO", true)
                    }
                }
                // Dismissal comes after the flag is written, so the flag is already in the
                // previous entry's saved state when this dialog leaves the stack.
                dismiss()
            }
            goToShopEvent.observe(viewLifecycleOwner) {
                with(findNavController().previousBackStackEntry?.savedStateHandle) {
                    this?.set("merge_dragons.GO_TO_SHOP", true)
                }
                dismiss()
            }
        }
    }
}
