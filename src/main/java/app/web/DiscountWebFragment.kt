/*
 * Shows the shared external web screen with discount styling. After the base view is built, the
 * toolbar gets the discount banner image, a white title, and white navigation, refresh and more
 * icons; each resume switches the status bar to light icons.
 */
package app.web

import and.legendnovel.app.R
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.WebActivityBinding
import com.evbetor.app.ui.common.ExternalWebFragment
import androidx.core.view.WindowInsetsControllerCompat

class DiscountWebFragment : ExternalWebFragment() {

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, since false requests light icons and the setting lives on the
        // activity's window, not on this fragment.
        requireActivity().window.let { WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightStatusBars = false }
    }

    /**
     * Runs after super.onViewCreated, so binding is already set. Title and icons turn white to sit
     * over the discount banner image.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarImage.setImageResource(R.drawable.bg_discount_top)
        binding.toolbar.setTitleTextColor(Color.WHITE)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_white)
        binding.toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh_white)
        binding.toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more_white)
    }

}
