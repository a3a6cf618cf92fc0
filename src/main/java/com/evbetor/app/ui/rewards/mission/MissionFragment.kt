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
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.google.android.gms.measurement.internal.u_2
import app.binding.MissionBinding
import app.bookstore.model.BenefitItem
import base.BaseBindingFragment
import com.evbetor.app.util.AppUtils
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

/**
 * Screen shown after check-in. onBackPressed reads hasCheckInPending, which is set only once a
 * check-in result arrives in this instance.
 */
class MissionFragment : BaseBindingFragment<MissionBinding>(), ScreenAutoTracker {
  private var hasCheckInPending = false
  private var checkInConfig: AdConfig? = null
  private var pendingCalendarAction = false
  private var useAltLayout = false
  private lateinit var mStateHelper: StatusLayoutObserver
  private lateinit var mDialog: LoadingDialog
  private var pendingCount = 0
  private var returnedFromLottery = false
  private var lastPauseTime = 0L
  private var pendingReward: BenefitItem? = null
  private lateinit var controller: MissionController
  private var retryCount = 0

  private var displayCount = 0
  private var isSigningIn = false
  private val disposables = CompositeDisposable()
  private val mViewModel by lazy {
    ViewModelProvider(this, MissionViewModelFactory())[MissionViewModel::class.java]
  }
  private val calendarPermissions =
    arrayListOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
  private var pendingPage = ""
  private val mSignRuleDialog by lazy { MissionSignRuleDialog() }
  private val mSignNotifyRuleDialog by lazy { MissionSignNotifyRuleDialog() }
  private val argbEvaluator = ArgbEvaluator()
  private val gradientColors = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
  private val gradientBackground = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
  private val location = IntArray(2)

  /**
   * The alternate layout shifts the item range by one position: (1, 8) instead of (0, 7).
   */
  fun itemRange(): Pair<Int, Int> {
    return if (useAltLayout) Pair(1, 8) else Pair(0, 7)
  }

  fun updateHeaderGradient(startColor: Int, endColor: Int) {
    gradientColors[0] = startColor
    gradientColors[1] = endColor
    // The same array is assigned back and the drawable is invalidated so the new colours are
    // redrawn.
    gradientBackground.colors = gradientColors
    gradientBackground.invalidateSelf()
    binding.headerBackground.background = gradientBackground
  }

  fun goToLogin() {
    returnedFromLottery = true
    val intent = u_2.f(requireContext())
    intent.putExtra("source_page", "lottery")
    startActivityForResult(intent, 666)
  }

  override fun onConfigsLoaded(configs: Map<String, AdConfig>) {
    checkInConfig = configs["check_in"]
    // Only configs of type 2 go to the ad list. The "check_in" config is kept separately for the
    // check-in dialog.
    val adsList = configs.filterValues { it.type == 2 }.values.toMutableList()
    mViewModel.updateData(adsList)
  }
  override fun onAdLoadingStateChanged(page: String, state: LoadingState) {
    // State changes are ignored unless the loading dialog is up for an ad the user tapped. After a
    // failure, pendingPage stays set.
    if (!mDialog.isShowing || pendingPage.isBlank()) {
      return
    }
    when (state) {
      LoadingState.LOADED -> {
        presenter.showAd(pendingPage, null)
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
    // Retries a calendar tap that was waiting on permissions, once they are all granted and the
    // reminder is not already on.
    if (pendingCalendarAction && hasCalendarPermissions() && !mViewModel.shouldShowCalendar) {
      handleCalendarToggle()
      pendingCalendarAction = false
    }
    pendingReward?.let { reward ->
      if (lastPauseTime > 0 && System.currentTimeMillis() - lastPauseTime > reward.durationSeconds * 1000L) {
        mViewModel.finishSubject.onNext(reward.id)
      }
      pendingReward = null
    }
    if (mDialog.isShowing) {
      mDialog.dismiss()
    }
    // Reloads only if no reward timing was running. This must run before lastPauseTime is reset
    // below.
    if (returnedFromLottery) {
      returnedFromLottery = false
      if (lastPauseTime == 0L) {
        mStateHelper.showLoading()
        mViewModel.loadMissionPage()
      }
    }
    lastPauseTime = 0L
  }
  override fun getScreenUrl(): String = "lottery"

  override fun getTrackProperties(): JSONObject {
    return JSONObject().apply { put("\$title", "lottery") }
  }

  private fun hasCalendarPermissions(): Boolean {
    // Retireve permissions that were granted
    val grantedPermissions = calendarPermissions.filter {
      ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }
    // Granted permissions are removed from calendarPermissions for good, so later requests ask
    // only for the ones still missing. The check passes once the list is empty.
    calendarPermissions.removeAll(grantedPermissions)
    return calendarPermissions.isEmpty()
  }
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // 2020 matches the request made in handleCalendarToggle. An empty grantResults leaves
    // shouldSync true, and handleCalendarToggle then re-checks and asks again if needed.
    if (requestCode == 2020) {
      var shouldSync = true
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
  private fun handleCalendarToggle() {
    if (hasCalendarPermissions()) {
      // When the reminder is on, a tap removes the event. Otherwise it adds the event and records
      // that the calendar option was clicked.
      if (mViewModel.shouldShowCalendar) {
        lifecycleScope.launch { deleteCalendarEvent(this@MissionFragment) }
      } else {
        lifecycleScope.launch { addCalendarEvent(this@MissionFragment) }
        mViewModel.repository.dataSource.preferences.putBoolean("click_calendar_check", true)
      }
    } else {
      requestPermissions(calendarPermissions.toTypedArray(), 2020)
    }
  }
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK && requestCode == 111) {
      mStateHelper.showLoading()
      mViewModel.loadMissionPage()
    }
  }

  override fun onPageSelected(page: String) { }

  override fun onAdClaimed(reward: Int, page: String) {
    if (page == "check_in") {
      // Closes the dialog shown from signSubject, found by the same tag.
      parentFragmentManager.findFragmentByTag("CheckInSuccessDialog")?.let {
        (it as CheckInSuccessDialog).dismissAllowingStateLoss()
      }
      val checkInGroupSubject = mViewModel.stateSubject
      // Marks the check-in ad as used by re-emitting the current state. Nothing is emitted before
      // a first state exists.
      if (checkInGroupSubject.hasValue()) {
        checkInGroupSubject.value?.let {
          checkInGroupSubject.onNext(it.copy(checkInAdValid = false))
        }
      }
    }
    if (reward > 0) {
      AppUtils.showToast(
        requireContext(),
        getString(R.string.ad_claimed_success, reward)
      )
    }
  }
  fun onBackPressed(): Boolean {
    // Consumes back only right after a check-in that made the count 1, with no calendar reminder
    // set. Leaving from the dialog finishes the activity.
    if (hasCheckInPending && controller.getCheckedDays() == 1 && !mViewModel.shouldShowCalendar) {
      CheckReminderDialog(0).apply {
        onLeaveListener = { requireActivity().finish() }
      }.show(childFragmentManager, "CheckReminderDialog")
      return true
    }
    return false
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // clear() rather than dispose(), so the same container accepts new subscriptions when the view
    // is created again.
    disposables.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.toolbar.getLocationInWindow(location)
    mDialog = LoadingDialog(requireContext())
    mStateHelper = StatusLayoutObserver(binding.missionStatus).apply {
      showErrorWithRetry(getString(R.string.error_hint_text_common)) {
        mViewModel.loadMissionPage()
      }
    }
    val manager = VirtualLayoutManager(requireContext())
    controller = MissionController().apply {
        setActOperationTitle(getString(R.string.benefits_act_list_title))
        setAdvancedTitle(getString(R.string.benefits_mission_praise_hint))
        setDailyTitle(getString(R.string.benefits_mission_day_hint))
      setAdClickedListener { ad ->
        pendingPage = ad.adId
        mDialog.show()
      }
      setMCheckInListener {
        isSigningIn = true
        mViewModel.checkIn()
      }
      setMCheckInRuleListener {
        mSignRuleDialog.show(childFragmentManager, null)
      }
      setMNotifyRuleListener {
        mSignNotifyRuleDialog.show(childFragmentManager, null)
      }
      setMCalendarListener {
        if (hasCalendarPermissions()) {
          handleCalendarToggle()
        } else {
          // Marks the tap so onResume retries after the user grants access elsewhere.
          pendingCalendarAction = true
          handleCalendarToggle()
        }
      }
      setActMoreListener {
        presenter.openActList()
      }
      setActOperationListener {
        presenter.openAct(it)
      }
      setDailyListener {
        presenter.onTaskLinkClick(it)
      }
      setTimerFinishedListener {
        // Converted to Int to match the ids finishSubject receives in onResume.
        mViewModel.finishSubject.onNext(it.id.toInt())
      }
    }

    binding.apply {
      missionList.adapter = controller.getAdapter()
      missionList.layoutManager = manager
      missionList.itemAnimator = null
      // 添加RecyclerView滑动监听器
      missionList.addOnScrollListener(RecyclerScrollListener(this@MissionFragment, 3))
      toolbar.setNavigationOnClickListener { requireActivity().finishAfterTransition() }
      missionRefresh.setOnRefreshListener {
        mViewModel.loadMissionPage()
      }
    }
    mViewModel.run {
      disposables.addAll(
        calendarSubject.hide().observeOn(AndroidSchedulers.mainThread())
          .doOnNext { mStateHelper.showContent() }
          .subscribe { controller.setActs(it) },

        refreshSubject.hide().observeOn(AndroidSchedulers.mainThread())
          .doOnNext {
            mStateHelper.showContent()
            controller.setMissionPage(it)
          }.subscribe(),

        signSubject.hide().observeOn(AndroidSchedulers.mainThread())
          .doOnNext { checkInResult ->
            isSigningIn = false
            hasCheckInPending = true
            // The tag must match the lookup in onAdClaimed.
            CheckInSuccessDialog.newInstance(checkInResult, checkInConfig)
              .show(parentFragmentManager, "CheckInSuccessDialog")
            loadMissionPage()
          }.subscribe(),

        rewardSubject.hide().observeOn(AndroidSchedulers.mainThread())
          .doOnNext {
            pendingReward = it
            // Starts the away timer that onResume compares against the reward duration.
            lastPauseTime = System.currentTimeMillis()
          }.subscribe(),

        batchSubject.hide().observeOn(AndroidSchedulers.mainThread())
          .doOnNext { loadMissionPage() }
          .subscribe(),

        stateSubject.hide().observeOn(AndroidSchedulers.mainThread())
          .doOnNext { controller.setCheckInGroup(it) }
          .subscribe(),

        toastSubject.hide().observeOn(AndroidSchedulers.mainThread())
          .doOnNext { controller.setAdsGroup(it) }
          .subscribe())
    }
  }
}
