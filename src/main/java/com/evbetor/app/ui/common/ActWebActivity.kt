package com.evbetor.app.ui.common

import and.legendnovel.app.R

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import android.view.MenuItem

import com.evbetor.app.BaseActivity
import com.evbetor.app.common.Constants
import com.evbetor.app.ui.common.ExternalWebFragment as WebFragment

class ActWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.toolbar_common_act)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // The extra wins when both are present. getQueryParameter returns the value already
        // decoded, which undoes the encoding added by appendQueryParameter in launch.
        val url = intent.getStringExtra("url") ?: intent.data?.getQueryParameter("url")
        val urlStr = url ?: ""
        // Only https addresses open in the in-app WebFragment; anything else goes to ACTION_VIEW
        // and this screen closes. A missing url just closes this screen.
        if (urlStr.startsWith("https://")) {
            // After recreation the fragment manager restores the existing WebFragment. Replacing
            // it again would drop the restored page state.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, WebFragment.newInstance(urlStr))
                    .commit()
            }
        } else {
            // An empty string means no url arrived, so nothing is launched before finish.
            if (urlStr.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(urlStr)))
            }
            finish()
        }
    }

    /**
     * Returns true for every menu item, so any other item's selection is also reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    companion object {

        /**
         * Alias of launch, kept so both names work from Java as static calls.
         */
        @JvmStatic
        fun start(context: Context, url: String) = launch(context, url)

        @JvmStatic
        fun launch(context: Context, url: String) {
            // setPackage keeps the implicit intent from resolving to activities in other apps.
            val action = Intent("elritix.intent.action.NAVIGATION").addCategory(Intent.CATEGORY_DEFAULT)
                .setData(
                    Uri.Builder().authority(Constants.AUTHORITY).scheme("legendnovelapp").path("act")
                        .appendQueryParameter("url", url)
                        .build()
                ).setPackage(context.packageName)
            context.startActivity(action)
        }
    }
}
