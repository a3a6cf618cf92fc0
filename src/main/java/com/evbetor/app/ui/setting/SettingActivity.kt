/*
 * Builds the settings screen: it sets up the toolbar and setting rows, asks the view model for the
 * book and image cache sizes, and wires row clicks to other screens, a mode dialog or confirmation
 * dialogs. Click streams and cache-size streams go into one CompositeDisposable, and onDestroy
 * disposes it, so those subscriptions end with the activity. Clearing a cache runs off the main
 * thread and writes "0KB" into the matching size label. onResume checks again whether the app may
 * post notifications and shows the notify row only when it may not.
 */
package com.evbetor.app.ui.setting

import com.jakewharton.rxbinding3.view.clicks

import and.legendnovel.app.R
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.evbetor.app.util.SharedHelpers
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.evbetor.app.BaseActivity
import com.evbetor.app.util.DialogClickListener
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.view.ModeDialog
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.dispatch.AppHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import elritix.io.component.widget.IconTextView
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Implements ScreenAutoTracker, so the analytics SDK reads this screen's URL and properties from
 * getScreenUrl and getTrackProperties.
 */
class SettingActivity : BaseActivity(), ScreenAutoTracker {

    /**
     * Each view is looked up lazily, so the first access must come after setContentView in
     * onCreate; an earlier access would get null from findViewById and fail the non-null type.
     */
    private val mToolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val mAbout: View by lazy { findViewById<View>(R.id.setting_about) }
    private val mAutoSubscribe: View by lazy { findViewById<View>(R.id.setting_subscribe) }
    private val mFlipAnimation: View by lazy { findViewById<View>(R.id.setting_flip_animation) }
    private val mFlipValue: TextView by lazy { findViewById<TextView>(R.id.setting_flip_value) }
    val flipValue = lazy { mFlipValue }
    private val mClearImageCache: View by lazy { findViewById<View>(R.id.setting_clear_image_cache) }
    private val mClearBookCahce: View by lazy { findViewById<View>(R.id.setting_clear_book_cache) }
    private val mReceivePush: SwitchCompat by lazy { findViewById<SwitchCompat>(R.id.setting_receive_push) }
    private val mImageCacheSize: TextView by lazy { findViewById<TextView>(R.id.setting_image_cache_size) }
    private val mBookCacheSize: TextView by lazy { findViewById<TextView>(R.id.setting_book_cache_size) }
    private val mNotifyView: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.setting_notify_view) }
    private val mNotifyTurn: TextView by lazy { findViewById<TextView>(R.id.setting_notify_turn) }
    private val mGoogleId: TextView by lazy { findViewById<TextView>(R.id.google_id_text) }
    private val mFontScale: IconTextView by lazy { findViewById<IconTextView>(R.id.setting_font_scale) }

    companion object {
        /** The push switch's value as SettingCheckListener reads it; the switch stores nothing. */
        @JvmField val initialValue = 0
    }

    /**
     * Created as a plain field, so each activity instance gets a new view model, and the cache
     * queries in onCreate run again whenever the activity is recreated.
     */
    private val viewModel = SettingViewModel()
    private val disposables = CompositeDisposable()
    /**
     * Built once in onCreate and reused on every flip-animation click; it is null only before
     * onCreate.
     */
    private var flipDialog: ModeDialog? = null

    override fun getScreenUrl(): String = "settings"

    override fun getTrackProperties(): JSONObject {
        // The backslash keeps "$title" as a literal key instead of a string template.
        return SharedHelpers.properties("\$title", "settings")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_act)
        com.telrezo.app.analytics.SensorsAnalytics.trackActivityScreen(this)

        mToolbar.setTitle(R.string.setting)
        setSupportActionBar(mToolbar)
        // The action bar exists once setSupportActionBar has run; without that call the !! would
        // throw.
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        viewModel.requestBookCache(filesDir)

        // Resolves cacheDir/image_manager_disk_cache. An existing directory skips mkdirs because
        // of the short-circuit. If the path is not a directory and mkdirs fails, the chain yields
        // null and no image size is requested.
        cacheDir?.let {
            val imageCacheFile = File(it, "image_manager_disk_cache")
            if (!imageCacheFile.isDirectory && !imageCacheFile.mkdirs()) null
            else imageCacheFile
        }?.let {
            viewModel.requestImageCache(it)
        }

        ensureSubscribe()

        // The same pair supplies the label text and is handed to ModeDialog.
        val pair = AppHelper.getFlipAnimation()
        mFlipValue.text = pair.desc
        //翻页动画Dialog
        flipDialog = ModeDialog(this, pair).apply {
            clickListener = FlipAnimationChoiceListener(this@SettingActivity)
        }

        mReceivePush.setOnCheckedChangeListener(SettingCheckListener())
        // The second argument of SettingClickListener picks the action: 0 for the notify row and 1
        // for the font scale row.
        mNotifyTurn.setOnClickListener(SettingClickListener(this, 0))

        // font scale
        mFontScale.setOnClickListener(SettingClickListener(this, 1))
    }

    // Binds the setting entries' clicks and the cache size streams.
    private fun ensureSubscribe() {
        // throttleFirst lets the first click through and drops any other click within 400 ms. For
        // example, taps at 0 ms and 300 ms open one screen, while a tap at 450 ms opens another.
        val autoSubscribe = mAutoSubscribe.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
            .subscribe({ startActivity(Intent(this, SubscribeSettingActivity::class.java)) })
        disposables.add(autoSubscribe)

        val flipAnimation = mFlipAnimation.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
            .subscribe({ flipDialog?.show() })
        disposables.add(flipAnimation)

        val about = mAbout.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
            .subscribe({ startActivity(Intent(this, AboutActivity::class.java)) })
        disposables.add(about)

        // Clearing takes two steps: the click only shows the dialog, and the positive button runs
        // the action through DialogClickListener.
        disposables.add(mClearImageCache.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe({
            val text = getString(R.string.dialog_text_clear_cache)
            runnable(text, getString(R.string.confirm), { clearImageCache() }).show()
        }))

        disposables.add(mClearBookCahce.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe({
            val text = "确定要删除所有已缓存的书籍和章节数据吗？"
            runnable(text, getString(R.string.confirm), { clearBookCache() }).show()
        }))

        // observeOn moves emissions to the main thread before the TextView is set, because views
        // may only be touched there.
        val bookCacheSize = viewModel.cacheSize.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext({ mBookCacheSize.text = it }).subscribe()
        disposables.add(bookCacheSize)

        // The image size label is fed by the clearResponse stream, not by a stream named for image
        // size.
        val imageCacheSize = viewModel.clearResponse.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext({ mImageCacheSize.text = it }).subscribe()
        disposables.add(imageCacheSize)
    }

    private fun clearImageCache() {
        // Glide's disk cache has to be cleared off the main thread, so the action runs on the io
        // scheduler.
        io.reactivex.Completable.fromAction { Glide.get(this).clearDiskCache() }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe()
        mImageCacheSize.text = "0KB"
    }

    private fun clearBookCache() {
        // The loading dialog stays up until the clear stream's first onNext, which dismisses it
        // and resets the label.
        val dialog = LoadingDialog(this)
        dialog.message = "正在清除书籍数据"
        dialog.show()
        val clear = viewModel.clearBookCache(filesDir).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        clear.doOnNext({ dialog.dismiss() }).doOnNext({ mBookCacheSize.text = "0KB" }).subscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back, and the return value still comes from super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This is read on every resume, so coming back from the system settings refreshes the
        // row's visibility.
        val areNotificationsEnabled: Boolean = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        mNotifyView.visibility = if (areNotificationsEnabled) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        // Disposing before super stops the click and size subscriptions from updating views of a
        // destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    private suspend fun toastAdId() =
        withContext(Dispatchers.IO) {
            try {
                // The advertising ID lookup blocks, so it runs on IO. The views are then updated
                // through a Main launch inside that scope. Any exception leaves the label
                // unchanged.
                val adId = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
                launch(Dispatchers.Main) {
                    mGoogleId.visibility = View.VISIBLE
                    mGoogleId.setTextIsSelectable(true)
                    mGoogleId.text = adId
                }
            } catch (e: Exception) {
                Unit
            }
        }

    /**
     * Builds, but does not show, a dialog. Cancel has a null listener, so it only dismisses. The
     * positive button runs pAction; callers call show().
     */
    private fun runnable(text: String, pTxt: String, pAction: Runnable?) =
        AlertDialog.Builder(this)
            .setMessage(text)
            .setNegativeButton(getString(R.string.cancel), null)
            .setPositiveButton(pTxt, DialogClickListener(pAction))
            .create()
}
