/*
 * Shows the discount card page: onCreate builds a web address from the H5 base URL and the
 * account's section, then either hosts it in a DiscountWebFragment filling the content area or,
 * for a non-http(s) address, hands it to another app through ACTION_VIEW and finishes.
 */
package and.legendnovel.app.ui.discount

import and.legendnovel.app.BuildConfig
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import app.web.DiscountWebFragment
import com.evbetor.app.BaseActivity
import com.evbetor.app.injection.AppInjector

/**
 * 折扣卡
 */
class DiscountActivity : BaseActivity() {

    companion object {
        const val DEFAULT_SECTION = 0

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, DiscountActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val section = AppInjector.createAccountRepository().getSection()
        val linkUrl = "${BuildConfig.H5_BASE_URL}author/discountCard.html?section=$section"
        if (linkUrl.startsWith("https://") || linkUrl.startsWith("http://")) {
            // Only on a first creation; after recreation the fragment manager restores the
            // fragment it already holds, so adding again would stack a second copy.
            if (savedInstanceState == null) supportFragmentManager.commit {
                val fragment = DiscountWebFragment()
                val bundle = Bundle()
                bundle.putString("url", linkUrl)
                bundle.putBoolean("show_title_bar", true)
                bundle.putBoolean("permit_theme_light", false)
                fragment.setArguments(bundle)
                add(android.R.id.content, fragment, "DiscountWebFragment")
            }
        } else {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
            )
            finish()
        }

    }


    /**
     * The home arrow acts as back, and returning true for every item marks each one as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

}
