package insets

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/** Pads the container by the system bars, which the content now draws behind. */
class InsetsListener(private val container: ViewGroup) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(WindowInsetsCompat.Type.systemBars())
        container.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
