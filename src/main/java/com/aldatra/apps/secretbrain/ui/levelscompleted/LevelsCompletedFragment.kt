/*
 * Final screen listing promoted games: a SimpleBaseAdapter renders them with GamesDiff, the view
 * model reports a tapped game through gameClicked, and the fragment opens that game's store page.
 */
package com.aldatra.apps.secretbrain.ui.levelscompleted

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import app.lanvitec.LanviTecViewModel
import app.lanvitec.item.LanviTecGameViewItem
import app.ui.base.BaseBindingFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.apps.secretbrain.databinding.FragmentLevelsCompletedBinding
import com.aldatra.brain.over.R
import com.aldatra.core.adapter.SimpleBaseAdapter

/**
 * Shown once every level is solved: the promoted games, each opening its store page.
 */
class LevelsCompletedFragment : BaseBindingFragment(R.layout.fragment_levels_completed) {

    override val viewBinding: FragmentLevelsCompletedBinding by viewBinding(FragmentLevelsCompletedBinding::bind)

    override val viewModel: LanviTecViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.levelsRecyclerView.adapter =
            SimpleBaseAdapter(R.layout.item_cross_promo_game, GamesDiff, viewModel)
        // Observed with viewLifecycleOwner, so the observer goes away with the view, not with the
        // fragment.
        viewModel.gameClicked.observe(viewLifecycleOwner) { game ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=${game.gameType.packageName}"
            )).setPackage("com.android.vending")
            // The intent is pinned to the store app's package, so without that app startActivity
            // throws ActivityNotFoundException and a toast is shown instead.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.message_no_app_for_action, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private object GamesDiff : DiffUtil.ItemCallback<LanviTecGameViewItem>() {
        /**
         * Rows are matched by gameType, so two items of the same game count as one row that
         * changed.
         */
        override fun areItemsTheSame(oldItem: LanviTecGameViewItem, newItem: LanviTecGameViewItem) =
            oldItem.gameType == newItem.gameType

        /**
         * == calls equals; any difference redraws the row.
         */
        override fun areContentsTheSame(oldItem: LanviTecGameViewItem, newItem: LanviTecGameViewItem) =
            oldItem == newItem
    }
}
