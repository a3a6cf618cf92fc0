/*
 * Drives page-level popup dialogs for every activity that extends it. observePageData uses the
 * shared ActionConfigHolder config while its expiry is still in the future. Otherwise it queues
 * ActionDialogWorker, and PageRefreshObserver calls triggerPageAction once that work succeeds.
 * triggerPageAction either asks the view model for remote details, which come back through
 * dialogSubject and are merged into the shared config, or goes straight to checkAndShowDialog.
 * checkAndShowDialog applies the time window and trigger rules, and showDialog builds the dialog
 * by type and records the show. The back key passes through tryShowExitDialog, so an "exit" dialog
 * can take the place of leaving.
 */
package com.evbetor.app

import actionconfig.ActionConfigHolder
import and.legendnovel.app.R
import and.legendnovel.app.ui.discover.ranking.RankingClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dalravik.app.audio.ui.AudioUnlockDialog
import com.evbetor.app.data.work.actiondialog.ActionDialogWorker
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.view.LoginDialog
import com.evbetor.app.view.TypedActionDialog
import com.evbetor.app.view.manager.ActionDetailDialog
import com.evbetor.app.view.manager.DialogController
import com.evbetor.app.view.manager.DialogType6
import com.elritix.data.useraction.UserActionDialogDataRepository
import app.binding.DialogActionBinding2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.bookstore.model.PopActionModel as ActionConfig
import app.bookstore.model.ActionDetail
import app.bookstore.model.UserActionPop as PageConfig

/**
 * 基础Activity，页面需要继承这个Activity
 */
abstract class BaseActivity : BaseConfigActivity(), ICommentBaseActivity {
    /**
     * This is built on first use. Its repository supplies show statistics, and its dialogSubject
     * delivers remote page details.
     */
    private val mViewModel: BaseFragmentViewModel by lazy {
        BaseFragmentViewModel(
            UserActionDialogDataRepository(
                AppInjector.userActionStore,
            ),
        )
    }
    private val disposables = CompositeDisposable()
    /**
     * Set by BasePageFragment when a page fragment is created. tryShowExitDialog falls back to it.
     */
    override var currentPage: String = ""
    /**
     * A page queued before creation. onCreate requests its data once and then clears it. While it
     * is non-empty, it takes precedence over currentPage for the exit check.
     */
    var pendingPage: String = ""

    fun tryShowExitDialog(): Boolean {
        val page = if (pendingPage.isNotEmpty()) pendingPage else currentPage
        val config = ActionConfigHolder.config
        val pageConfig = config?.pops?.get(page)
        // There is no exit dialog for an empty page, a missing config or page entry, or the
        // "reader" page. Returning false lets the normal back action run.
        if (page.isEmpty() || config == null || pageConfig == null || page == "reader") {
            return false
        }
        return checkAndShowDialog(page, pageConfig, "exit")
    }

    final override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // The back key is consumed here and sent through onBackPressed, so a shown exit dialog
        // keeps the activity open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        if (!tryShowExitDialog()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (pendingPage.isNotEmpty()) {
            observePageData(pendingPage)
            pendingPage = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        mViewModel.onDestroy()
    }

    fun runWhenLoggedIn(starter: () -> Unit) {
        // A user id above zero counts as logged in. Otherwise a login dialog is shown and starter
        // is not run.
        if (AppInjector.getUserId() > 0) {
            // 登录了
            starter()
        } else {
            // 没登录 弹出登录框
            LoginDialog(false)
                .apply { arguments = bundleOf("source_page" to "other") }
                .show(supportFragmentManager, LoginDialog::class.java.name)
        }
    }

    @SuppressLint("CheckResult")
    override fun observePageData(page: String) {
        val config = ActionConfigHolder.config
        val currentTime = System.currentTimeMillis()
        // 检查缓存数据是否需要更新
        val isCacheValid = config != null && (config.timestamp * 1000L) > currentTime
        // timestamp (the expiry) is in seconds and currentTime in milliseconds, so 1,000 is
        // compared as 1,000,000 ms.
        if (isCacheValid) {
            triggerPageAction(page, config!!)
            return
        }
        // 配置过期，触发更新
        val updateRequest = OneTimeWorkRequestBuilder<ActionDialogWorker>().build()
        WorkManager.getInstance(this).enqueue(updateRequest)
        // The observer is bound to this activity's lifecycle, so no result is delivered after it
        // is destroyed. Only a SUCCEEDED state leads to another attempt, in PageRefreshObserver.
        WorkManager
            .getInstance(this)
            .getWorkInfoByIdLiveData(updateRequest.id)
            .let { workInfoLiveData ->
                workInfoLiveData.observe(this, PageRefreshObserver(this, page))
            }
    }

    fun triggerPageAction(
        page: String,
        config: ActionConfig,
    ) {
        // Pages without an entry get no dialog. An enabled entry fetches its details remotely
        // first. Otherwise the cached actions are checked at once, under "foreground" for the
        // "APP" page and under "enter" for every other page.
        val pageConfig = config.pops[page] ?: return

        if (pageConfig.enabled) {
            mViewModel.requestData(page)
        } else {
            if (page == "APP") {
                checkAndShowDialog(page, pageConfig, "foreground")
            } else {
                checkAndShowDialog(page, pageConfig, "enter")
            }
        }
    }

    fun checkAndShowDialog(
        page: String,
        pageConfig: PageConfig,
        source: String,
    ): Boolean {
        // Returns true only when a dialog was shown for an exit source, which is how
        // tryShowExitDialog blocks the default back action. Every other path returns false.
        val detail = pageConfig.actions[source] ?: return false
        val currentTime = System.currentTimeMillis()

        // startTime, endTime and lastShowTime are scaled by 1000 before being compared with the
        // millisecond clock. Both window bounds are exclusive.
        if (currentTime > detail.startTime * 1000L && currentTime < detail.endTime * 1000L) {
            // blockingFirst makes the caller wait for the first stat emitted on the io scheduler.
            // A lastShowTime of zero or less is treated as never shown.
            val count = mViewModel.repository.getActionStat(detail.key).subscribeOn(Schedulers.io()).blockingFirst().lastShowTime
            // Only triggerType 1 and 2 can show a dialog; any other value returns false.
            when (detail.triggerType) {
                // Take intervalSeconds of 3600 with the last show 1800 s ago: 1,800,000 ms is not
                // above 3,600,000 ms, so nothing appears. At 3601 s the dialog shows again.
                2 -> {
                    // "可重复触发" 时，如果重复间隔未到，则弹窗不展示
                    if (count > 0 && currentTime - count * 1000L <= detail.intervalSeconds * 1000L) return false

                    // 未弹出过，或者达到间隔，则弹窗
                    showDialog(page, detail, source)
                }

                1 -> {
                    // "仅触发一次", 弹窗出现过则不再弹
                    if (count > 0) return false
                    showDialog(page, detail, source)
                }

                else -> return false
            }
            if (source == "exit" || source == "exit_from_free" || source == "exit_from_vip") {
                return true
            }
        }
        return false
    }

    private fun showDialog(
        page: String,
        detail: ActionDetail,
        source: String,
    ) {
        var dialog: DialogController? = null
        // dialogType 1 to 3 share one class with the type passed through, and 5 gets its content
        // from an inflated layout. Any value outside 1 to 6 leaves dialog null, so nothing is
        // shown or recorded.
        when (detail.dialogType) {
            1 ->
                dialog = TypedActionDialog(this, 1)
            2 ->
                dialog = TypedActionDialog(this, 2)
            3 ->
                dialog = TypedActionDialog(this, 3)
            4 ->
                dialog = ActionDetailDialog(this)
            5 ->
                dialog =
                    AudioUnlockDialog(this)
                        .apply {
                            content = DialogActionBinding2.bind(
                                LayoutInflater.from(this@BaseActivity)
                                    .inflate(
                                        R.layout.dialog_user_action_type5,
                                        null,
                                        false,
                                    ),
                            )
                        }
            6 ->
                dialog = DialogType6()
        }
        dialog?.setSubtitle(page)
        if (dialog != null) {
            dialog.onBookAdded(RankingClickListener(source, 1, this, page))
            dialog.setCanceledOnTouchOutside(true)
            dialog.bindInfo(detail)
            dialog.onBookRemoved(RankingClickListener(this, 2, detail, dialog))

            // Fragment-based dialogs must be shown through the fragment manager; the others show
            // themselves.
            if (dialog is DialogFragment) {
                dialog.show(supportFragmentManager, "DialogType6")
            } else {
                dialog.show()
            }

            // 更新弹出次数
            mViewModel.markDialogShown(detail.key)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Remote page details arrive here on the main thread. The subscription lasts until
        // onDestroy clears disposables.
        disposables.add(
            mViewModel.dialogSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    val page = data.page
                    val config = ActionConfigHolder.config
                    val oldConfig = config?.pops?.get(page)
                    // The enabled (fetch remotely) flag is kept from the old entry, or true if there was none. The
                    // details are replaced by the remote data.
                    val newPageConfig = PageConfig(oldConfig?.enabled ?: true, data.data.toMutableMap())
                    // Writing into the shared holder map lets later checks, such as the exit check
                    // on back, see the remote details. With no config nothing is stored, and the
                    // lookup below returns early.
                    config?.pops?.put(page, newPageConfig)

                    // 更新后重新获取配置
                    val latestConfig = ActionConfigHolder.config
                    val latestPageConfig = latestConfig?.pops?.get(page) ?: return@subscribe
                    // The source is chosen the same way as in triggerPageAction's non-enabled
                    // branch.
                    if (page == "APP") {
                        checkAndShowDialog(page, latestPageConfig, "foreground")
                    } else {
                        checkAndShowDialog(page, latestPageConfig, "enter")
                    }
                },
        )
    }
}
