/*
 * Runs the rewards mission page: a list built by MissionController and fed by MissionViewModel,
 * whose Rx streams are subscribed on the main thread in onViewCreated and cleared in
 * onDestroyView. Ad loading states come in through onAdLoadingStateChanged and are kept per page
 * in AdHelper. When the user is waiting on an ad (pendingPage) with the loading dialog up, a
 * LOADED state shows the ad and a FAILED state shows a toast. Calendar reminders go through
 * handleCalendarToggle, which asks for permissions under request code 2020 and then adds or
 * deletes an event. onResume finishes work deferred by earlier steps and relies on the lateinit
 * fields that onViewCreated sets.
 */
package com.evbetor.app.ui.rewards.mission

import android.Manifest
import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import router.LoginAndReaderLauncher
import group.deny.ad.admob.AdDelegateFragment
import app.binding.MissionBinding
import app.bookstore.model.BenefitItem
import base.BaseBindingFragment
import com.evbetor.app.util.AppUtils
import com.evbetor.app.ui.rewards.mission.domain.AdsItem
import app.bookstore.model.ActOperationList
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.widget.StatusLayoutObserver
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import and.legendnovel.app.R
import and.legendnovel.app.ui.discover.genre.RecyclerScrollListener
import group.deny.ad.admob.LoadingState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import org.json.JSONObject
import reminder.CheckReminderDialog
import ads.AdConfig

class MissionFragment : BaseBindingFragment<MissionBinding>(), ScreenAutoTracker {
  /**
   * Together with MissionController's checked-day count and the calendar state, this decides
   * whether onBackPressed shows the reminder instead of leaving.
   */
  var hasCheckInPending = false
  var checkInConfig: AdConfig? = null
  var pendingCalendarAction = false
  var useAltLayout = false
  /**
   * This and mDialog are lateinit and are set in onViewCreated, so onResume and the Rx observers
   * need that method to have run first.
   */
  lateinit var mStateHelper: StatusLayoutObserver
  lateinit var mDialog: LoadingDialog
  var pendingCount = 0
  var returnedFromLottery = false
  var lastPauseTime = 0L
  /**
   * Held while the user is away from the page; onResume finishes its mission only if the time away
   * exceeds the reward's durationSeconds.
   */
  var pendingReward: BenefitItem? = null
  lateinit var controller: MissionController
  var retryCount = 0

  var displayCount = 0
  var isSigningIn = false
  private val disposables = CompositeDisposable()
  val viewModel by lazy {
    ViewModelProvider(this, MissionViewModelFactory())[MissionViewModel::class.java]
  }
  private val calendarPermissions =
    arrayListOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
  /**
   * The ad page the user tapped and is waiting on; an empty or blank value means nothing is
   * pending.
   */
  var pendingPage = ""
  val mSignRuleDialog = lazy(SignRuleDialogFactory)
  val mSignNotifyRuleDialog = lazy(SignNotifyRuleDialogFactory)
  val argbEvaluator = ArgbEvaluator()
  /**
   * A single array and drawable are reused for every header colour change instead of making a new
   * drawable each time.
   */
  private val gradientColors = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
  private val gradientBackground = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
  /**
   * Filled with the toolbar's x and y position in the window in onViewCreated.
   */
  private val location = IntArray(2)
  private val adHelper = AdHelper()

  /** The ad states this page was told of through onAdLoadingStateChanged, by page. */
  class AdHelper {
    val states = HashMap<String, LoadingState>()

    /** The check-in ad has loaded and can be shown. */
    fun isAdReady(): Boolean = states["check_in"] == LoadingState.LOADED

    // True when the last state this page was told of for the page is LOADING.
    fun isAdLoadingFor(page: String, tag: String?): Boolean = states[page] == LoadingState.LOADING
  }

  fun getAdHelper(): AdHelper = adHelper

  /**
   * Shows a loaded ad through the ad delegate of the host activity; without one, nothing is shown.
   */
  private fun showAd(page: String) {
    (requireActivity().supportFragmentManager.findFragmentByTag("AdDelegateFragment") as? AdDelegateFragment)
      ?.showAd(page) { }
  }

  /**
   * Both ranges hold eight positions; the alternate layout moves them up by one, for example (1,
   * 8) instead of (0, 7).
   */
  fun itemRange(): Pair<Int, Int> {
    return if (useAltLayout) Pair(1, 8) else Pair(0, 7)
  }

  fun updateHeaderGradient(startColor: Int, endColor: Int) {
    gradientColors[0] = startColor
    gradientColors[1] = endColor
    // The colors setter is given the shared array, and invalidateSelf forces a redraw with the new
    // pair.
    gradientBackground.colors = gradientColors
    gradientBackground.invalidateSelf()
    binding.topPanel.background = gradientBackground
  }

  fun goToLogin() {
    // The login result arrives under request code 666, which onActivityResult does not handle;
    // instead this flag makes onResume reload the page.
    returnedFromLottery = true
    val intent = LoginAndReaderLauncher.loginIntent(requireContext())
    intent.putExtra("source_page", "lottery")
    startActivityForResult(intent, 666)
  }

  /** Without a signed-in user the rewards can't be had: the sign-in screen opens instead. */
  fun openLotteryPage() {
    goToLogin()
  }

  fun onConfigsLoaded(configs: Map<String, AdConfig>) {
    // The check-in ad config is kept on its own; only configs with type 2 become list items, each
    // using its page as both of its first two fields.
    checkInConfig = configs["check_in"]
    val adsList = configs.filterValues { it.type == 2 }.values.map {
      AdsItem(it.page, it.page, it.reward, it.showNum, it.lastShowTime, it.showInterval)
    }
    viewModel.updateData(adsList)
  }

  fun onAdLoadingStateChanged(page: String, state: LoadingState) {
    adHelper.states[page] = state
    // State changes are ignored unless the loading dialog is up and they are for the ad the user
    // tapped. After a failure, pendingPage stays set.
    if (!mDialog.isShowing || pendingPage.isBlank() || page != pendingPage) {
      return
    }
    when (state) {
      LoadingState.LOADED -> {
        showAd(pendingPage)
        // Clearing the page after showing means later state changes for the same page no longer
        // match and are ignored.
        pendingPage = ""
        mDialog.dismiss()
      }
      LoadingState.FAILED -> {
        AppUtils.showToast(
          requireContext(),
          getString(R.string.srl_footer_failed)
        )
        mDialog.dismiss()
      }
      else -> {
      }
    }
  }
  override fun getPageName(): String = "lottery"

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): MissionBinding {
    return MissionBinding.bind(inflater.inflate(R.layout.cqsc_welfare_frag, container, false))
  }

  override fun getDefaultItems(): ArrayList<Any> = arrayListOf()
  override fun onResume() {
    super.onResume()
    // Runs a deferred calendar toggle once permissions are granted, but only while no calendar
    // event is shown, so it can only add an event, never delete one.
    if (pendingCalendarAction && hasCalendarPermissions() && !viewModel.shouldShowCalendar()) {
      handleCalendarToggle()
      pendingCalendarAction = false
    }
    pendingReward?.let { reward ->
      if (lastPauseTime > 0 && System.currentTimeMillis() - lastPauseTime > reward.durationSeconds * 1000L) {
        viewModel.finishMissionAction.onNext(reward.id)
      }
      // The reward is dropped whether or not it was finished, so it is checked only once.
      pendingReward = null
    }
    if (mDialog.isShowing) {
      mDialog.dismiss()
    }
    if (returnedFromLottery) {
      returnedFromLottery = false
      // The page is reloaded only when no pause time is held.
      if (lastPauseTime == 0L) {
        mStateHelper.showLoading()
        viewModel.loadMissionPage()
      }
    }
    // Reset so that the next resume needs a fresh pause time before it can finish a reward.
    lastPauseTime = 0L
  }
  override fun getScreenUrl(): String = "lottery"

  override fun getTrackProperties(): JSONObject {
    return JSONObject().apply { put("\$title", "lottery") }
  }

  fun hasCalendarPermissions(): Boolean {
    // Retireve permissions that were granted
    val grantedPermissions = calendarPermissions.filter {
      ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }
    // Granted permissions are taken out of the list for good, so later requests ask only for the
    // rest; the result is true once every entry is gone.
    calendarPermissions.removeAll(grantedPermissions)
    return calendarPermissions.isEmpty()
  }
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // 2020 matches the request made in handleCalendarToggle.
    if (requestCode == 2020) {
      var shouldSync = true
      // A single denied result is enough to show the settings dialog. With an empty result array,
      // shouldSync stays true and the toggle runs, which checks permissions again itself.
      for (result in grantResults) {
        if (result != PackageManager.PERMISSION_GRANTED) {
          shouldSync = false
          break
        }
      }
      if (shouldSync) handleCalendarToggle() else {
        AlertDialog.Builder(requireContext()).apply {
          setMessage(getString(R.string.permission_access_calender))
          setTitle(getString(R.string.dialog_title_permission))
          setPositiveButton(
            R.string.dialog_button_grant_permission,
            PermissionSettingsListener(this@MissionFragment)
          )
        }.create().show()
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }
  fun handleCalendarToggle() {
    if (hasCalendarPermissions()) {
      // A shown calendar event means the toggle removes it; otherwise it adds one and records the
      // click in preferences.
      if (viewModel.shouldShowCalendar()) {
        lifecycleScope.launch { deleteCalendarEvent() }
      } else {
        lifecycleScope.launch { AddCalendarEventTask(this@MissionFragment).run() }
        viewModel.systemRepository.localSource.putBooleanPref("click_calendar_check", true)
      }
    } else {
      requestPermissions(calendarPermissions.toTypedArray(), 2020)
    }
  }
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful result for request code 111 reloads the page, with the loading state shown
    // first.
    if (resultCode == Activity.RESULT_OK && requestCode == 111) {
      mStateHelper.showLoading()
      viewModel.loadMissionPage()
    }
  }

  override fun onPageSelected(page: String) { }

  override fun onAdClaimed(reward: Int, page: String) {
    if (page == "check_in") {
      // Closes the check-in dialog, found by the tag it was shown with.
      childFragmentManager.findFragmentByTag("CheckInSuccessDialog")?.let {
        (it as CheckInSuccessDialog).dismissAllowingStateLoss()
      }
      // The check-in ad has been used, so the latest state is sent out again with checkInAdValid
      // set to false; nothing is sent before the subject holds a value.
      val checkInGroupSubject = viewModel.stateSubject
      if (checkInGroupSubject.hasValue()) {
        checkInGroupSubject.value?.let {
          checkInGroupSubject.onNext(it.copy(checkInAdValid = false))
        }
      }
    }
    // A reward of zero or less gives no toast.
    if (reward > 0) {
      AppUtils.showToast(
        requireContext(),
        getString(R.string.ad_claimed_success, reward)
      )
    }
  }
  fun onBackPressed(): Boolean {
    // The reminder appears only with a check-in pending, exactly one checked day and no calendar
    // event shown. Returning true takes the back press, and choosing to leave in the dialog
    // finishes the activity.
    if (hasCheckInPending && controller.getCheckedDays() == 1 && !viewModel.shouldShowCalendar()) {
      CheckReminderDialog(0).apply {
        onLeaveListener = { requireActivity().finish() }
      }.show(childFragmentManager, "CheckReminderDialog")
      return true
    }
    return false
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // clear, unlike dispose, leaves the CompositeDisposable usable, so a recreated view can add
    // its subscriptions again.
    disposables.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.toolbar.getLocationInWindow(location)
    mDialog = LoadingDialog(requireContext())
    // The error view's retry action is set up front, so later errors only need to be shown.
    mStateHelper = StatusLayoutObserver(binding.missionStatus).apply {
      showErrorWithRetry(getString(R.string.error_hint_text_common), MissionClickListener(this@MissionFragment, 1))
    }
    val manager = LinearLayoutManager(requireContext())
    // Every row listener is wired before the adapter is attached to the list.
    controller = MissionController().apply {
      setActOperationTitle(getString(R.string.benefits_act_list_title))
      setAdvancedTitle(getString(R.string.benefits_mission_praise_hint))
      setDailyTitle(getString(R.string.benefits_mission_day_hint))
      adClickedListener = AdsItemClickHandler(this@MissionFragment)
      mCheckInListener = SignItemClickHandler(this@MissionFragment)
      mCheckInRuleListener = ShowRuleDialogAction(this@MissionFragment)
      mNotifyRuleListener = ShowNotifyRuleDialogAction(this@MissionFragment)
      mCalendarListener = RefreshCalendarAction(this@MissionFragment)
      actMoreListener = OpenActCenterAction(this@MissionFragment)
      actOperationListener = ActOperationHandler(this@MissionFragment)
      dailyListener = BenefitItemAction(this@MissionFragment)
      timerFinishedListener = ToastReplayAction(this@MissionFragment)
    }

    binding.apply {
      missionList.adapter = controller.adapter
      missionList.layoutManager = manager
      // With no item animator, rows are redrawn directly when the list changes.
      missionList.itemAnimator = null
      // 添加RecyclerView滑动监听器
      missionList.addOnScrollListener(RecyclerScrollListener(this@MissionFragment, 3))
      toolbar.setNavigationOnClickListener(MissionClickListener(this@MissionFragment, 0))
      missionRefresh.setOnRefreshListener {
        viewModel.loadMissionPage()
      }
    }
    viewModel.run {
      // Each stream is observed on the main thread because the observers change views.
      disposables.addAll(
        missionPageResult.hide().observeOn(AndroidSchedulers.mainThread())
          .subscribe { MissionPageObserver(this@MissionFragment)(it) },

        stateSubject.hide().observeOn(AndroidSchedulers.mainThread())
          .subscribe { CheckInGroupListener(this@MissionFragment)(it) },

        checkInResult.hide().observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            // Cleared before the result is handled, so a new check-in can start even if handling
            // fails.
            isSigningIn = false
            CheckInResultObserver(this@MissionFragment)(it)
          },

        missionResult.hide().observeOn(AndroidSchedulers.mainThread())
          .subscribe { MissionResultObserver(this@MissionFragment)(it) },

        finishMissionResult.hide().observeOn(AndroidSchedulers.mainThread())
          .subscribe { FinishMissionObserver(this@MissionFragment)(it) },

        batchMissionResult.hide().observeOn(AndroidSchedulers.mainThread())
          .subscribe { loadMissionPage() },

        actOperation.hide().observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            // The refresh listener is also called with null when the value is not an
            // ActOperationList, while ActsListener runs only for a real list.
            ActsRefreshListener(this@MissionFragment)(it as? ActOperationList)
            (it as? ActOperationList)?.let { acts -> ActsListener(this@MissionFragment)(acts) }
          },

        toastSubject.hide().observeOn(AndroidSchedulers.mainThread())
          .subscribe { AdsGroupListener(this@MissionFragment)(it) })
    }
  }

  companion object {
    /**
     * Makes the call static for Java callers; it only forwards to the instance method.
     */
    @JvmStatic
    fun openLotteryPage(fragment: MissionFragment) {
      fragment.openLotteryPage()
    }
  }
}
