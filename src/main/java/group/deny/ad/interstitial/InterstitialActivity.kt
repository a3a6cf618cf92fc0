/*
 * Shows the interstitial page. The activity locks itself to portrait and places one
 * InterstitialFragment over its content view, passing its ad_page_key extra on as the fragment
 * argument. The fragment builds a black full-screen layout with a close icon in the top-end
 * corner, and clicks on that icon go to OnClickDispatcher.
 */
package group.deny.ad.interstitial

import group.deny.ad.interstitial.InterstitialFragment as InterstitialAdFragment
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.evbetor.app.ui.payment.epoxy_models.OnClickDispatcher

/** 插屏广告 */
internal class InterstitialActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    val trans = supportFragmentManager.beginTransaction()
    // A missing extra becomes an empty key, the same value the fragment reads when its argument is
    // absent.
    val adPageKey = intent.getStringExtra("ad_page_key") ?: ""
    val adFragment = InterstitialAdFragment().apply {
      arguments = Bundle().apply { putString("ad_page_key", adPageKey) }
    }
    // Adds the fragment only on first creation; after recreation the fragment manager restores the
    // earlier fragment, and adding it again would stack a second copy.
    if (savedInstanceState == null) trans.add(android.R.id.content, adFragment).commit()
  }
}

/**
 * The full-screen interstitial page of InterstitialActivity, for the ad page named by the
 * "ad_page_key" argument; its close button finishes the activity.
 */
class InterstitialFragment : Fragment() {
    val adPageKey: String get() = arguments?.getString("ad_page_key") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        val close = ImageView(context)
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        // Gives the icon-only button a spoken label for accessibility services.
        close.contentDescription = context.getString(android.R.string.cancel)
        close.setOnClickListener(OnClickDispatcher(this, 13))
        root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        return root
    }
}
