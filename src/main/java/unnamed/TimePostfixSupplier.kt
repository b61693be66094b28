/*
 * Returns a short time-unit label, read from the gift view's resources and chosen by an index
 * fixed at construction.
 */
package unnamed

import com.aldatra.apps.secretbrain.ui.dailyreward.view.DailyRewardGiftView
import com.aldatra.brain.over.R

class TimePostfixSupplier(
  private val unitIndex: Int,
  private val giftView: DailyRewardGiftView
) : () -> String {
  override fun invoke(): String {
    // Only 0 (hour) and 1 (minute) give a label; any other index throws NullPointerException.
    return when (unitIndex) {
      0 -> giftView.resources.getString(R.string.home_hour_short)
      1 -> giftView.resources.getString(R.string.home_minute_short)
      else -> throw NullPointerException()
    }
  }
}
