package com.evbetor.app.ui.authorization

import and.legendnovel.app.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import butterknife.ButterKnife
import com.evbetor.app.BaseActivity

/**
 * The sign-in screen: SocialSignInFragment (Google, Facebook, Line, WeChat, email). A sign-in ends
 * with RESULT_OK. (The phone flow of AuthorizationFragment has no starter.)
 */
class LoginActivity : BaseActivity() {

    lateinit var mToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.top_panel)
        ButterKnife.bind(this)
        setSupportActionBar(mToolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        if (savedInstanceState == null) {
            val fragment = SocialSignInFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val requestCode = 100

        /** source_page names the screen that asked for the sign-in. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, source: String = "other"): Intent =
            Intent(context, LoginActivity::class.java).putExtra("source_page", source)

        @JvmStatic
        fun intent(context: Context): Intent = createIntent(context)

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, source: String = "other") {
            context ?: return
            context.startActivity(createIntent(context, source))
        }

        @JvmStatic
        fun launch(context: Context?) = start(context)
    }
}
