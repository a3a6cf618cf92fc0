package group.deny.ad.interstitial

import adpage.InterstitialAdFragment
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** 插屏广告 */
internal class InterstitialActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    val trans = supportFragmentManager.beginTransaction()
    // A missing extra becomes an empty string, so the fragment always receives the key.
    val adPageKey = intent.getStringExtra("ad_page_key") ?: ""
    val adFragment = InterstitialAdFragment().apply {
      arguments = Bundle().apply { putString("ad_page_key", adPageKey) }
    }
    trans.add(android.R.id.content, adFragment).commit()
  }
}
