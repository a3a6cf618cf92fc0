/*
 * Drives a social sign-in screen: throttled button taps start WeChat, Google, LINE, Facebook or
 * email login, and provider results come back through the AuthorizationCallback methods.
 * onDataLoaded passes each provider's token map to SocialLoginViewModel, whose resultSubject is
 * observed in onCreateView; success finishes the host activity with RESULT_OK, and an error shows
 * a toast and is tracked. loadingDialog is shared state: click handlers and onDataLoaded show it,
 * and callbacks, results and onDestroyView dismiss it. The view model and its subscription are
 * created in onCreateView, before onViewCreated wires the clicks, and onDestroyView tears both
 * down.
 */
package com.evbetor.app.ui.authorization

import and.legendnovel.app.wxapi.WXEntryActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import app.binding.LoginBinding2
import app.dispatch.SocialLoginManager
import app.bookstore.model.User
import result.LoadResult
import app.tasks.AppPreferences
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.authorization.email.EmailLoginActivity
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.LoadingDialog
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.google.android.gms.common.GoogleApiAvailability
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import loadstate.ErrorState
import loadstate.SuccessState
import org.json.JSONObject
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.Analytics
import com.evbetor.app.util.SharedHelpers
import and.legendnovel.app.ChannelConfig
import and.legendnovel.app.R
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class SocialSignInFragment : Fragment(), AuthorizationCallback, ScreenAutoTracker {
    lateinit var mViewModel: SocialLoginViewModel
    private val platforms = mutableListOf<String>()
    var signInHelper: SocialLoginManager? = null
    lateinit var mBinding: LoginBinding2
    var loadingDialog: LoadingDialog? = null

    private val receiver by lazy { WeChatLoginReceiver(this) }
    private val disposables = CompositeDisposable()
    /**
     * Read once, on first use, from the host activity's intent extra "source_page", falling back
     * to "other"; every tracking call below passes it.
     */
    private val source by lazy { requireActivity().intent.getStringExtra("source_page") ?: "other" }
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created; results arrive in rs.
     */
    private val emailLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::rs)

    /**
     * Only RESULT_OK from the email flow is passed up to the host activity, which then finishes;
     * any other code leaves the user on this screen.
     */
    private fun rs(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * The prefix on the tracked code depends on isLogin: code 401 with isLogin true is tracked as
     * "n~401", and with false as "t~401".
     */
    override fun onAuthorizationResult(code: Int, msg: String, isLogin: Boolean, loginType: String) {
        loadingDialog?.dismiss()
        if (isLogin) {
            SensorsAnalytics.trackLogin(loginType, source, "n~$code", false)
        } else {
            SensorsAnalytics.trackLogin(loginType, source, "t~$code", false)
        }
        AppUtils.showToast(requireContext(), msg)
    }

    /**
     * Same tracking as onAuthorizationResult with the "t~" prefix, but no toast is shown.
     */
    override fun onAuthorizationError(code: Int, loginType: String) {
        loadingDialog?.dismiss()
        SensorsAnalytics.trackLogin(loginType, source, "t~$code", false)
    }

    override fun getScreenUrl(): String = "login"

    override fun getTrackProperties(): JSONObject {
        return SharedHelpers.properties("\$title", "login")
    }

    /**
     * loginType picks the view model call: 7 Google, 8 Facebook, 9 Twitter (four keys) and 16
     * LINE. A missing key becomes an empty string, and any other type makes no call.
     */
    override fun onDataLoaded(map: HashMap<String, String?>, loginType: Int) {
        loadingDialog?.message = getString(R.string.login_page_loading)
        loadingDialog?.show()
        when (loginType) {
            7 -> mViewModel.doGoogleLogin(map["token"] ?: "")
            8 -> mViewModel.doFacebookLogin(map["token"] ?: "")
            9 -> mViewModel.doTwitterLogin(
                map["accessToken"] ?: "",
                map["userId"] ?: "",
                map["screenName"] ?: "",
                map["secretToken"] ?: ""
            )

            16 -> mViewModel.doLineLogin(map["token"] ?: "")
        }
    }


    /**
     * Every result is forwarded, so signInHelper can handle results from sign-in flows it started
     * with this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        signInHelper?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Adds the first configured channel; onViewCreated checks this list to decide whether the
        // WeChat button is shown.
        platforms += ChannelConfig.channels[0]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with the application context and this fragment as its callback target, so provider
        // results reach the AuthorizationCallback methods.
        signInHelper = SocialLoginManager(requireContext().applicationContext, this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().setTitle(R.string.login_page_title)
        // A new view model is built on each view creation and starts loading user info
        // immediately.
        mViewModel = SocialLoginViewModel(
            AppInjector.createAccountRepository(),
            AppInjector.createGoldStore()
        )
        mViewModel.requestUserInfo()
        val filter = IntentFilter()
        filter.addAction("WECHAT_LOGIN")
        // WeChatLoginReceiver holds this fragment and hears the local "WECHAT_LOGIN" action; it is
        // unregistered again in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
        // Results are handled on the main thread because the handler shows toasts, dismisses the
        // dialog and finishes the activity.
        val disposable = mViewModel.resultSubject.hide()
            .map { it as LoadResult<*> }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (val state = it.state) {
                    // On success, the user from stateSubject is identified if present. A Pair in
                    // data means a new registration when first is true, or a login otherwise;
                    // second is the tracked login type.
                    SuccessState -> {
                        (mViewModel.stateSubject.value as User?)?.let { user ->
                            SensorsAnalytics.identifyUser(user.id)
                        }
                        (it.data as Pair<Boolean, String>?)?.let { pair ->
                            if (pair.first) {
                                SensorsAnalytics.trackRegister(pair.second, null, true)
                            } else {
                                SensorsAnalytics.trackLoginSuccess(pair.second, source)
                            }
                        }
                        loadingDialog?.dismiss()
                        Analytics.onLoginSuccess()
                        AppUtils.sendLoginBroadcast(requireContext())
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }

                    is ErrorState -> {
                        loadingDialog?.dismiss()
                        AppUtils.showToast(
                            requireContext(), AppPreferences.getErrorMessage(
                                requireContext(), state.message, state.code
                            )
                        )
                        // Codes -1 and -2 take the "n~" prefix and all others "s~"; for example,
                        // 500 becomes withPrefix(500, "s~").
                        val code = if (state.code == -1 || state.code == -2) {
                            SharedHelpers.withPrefix(state.code, "n~")
                        } else {
                            SharedHelpers.withPrefix(state.code, "s~")
                        }
                        (it.data as Pair<Boolean, String>?)?.let { pair ->
                            SensorsAnalytics.trackLogin(pair.second, source, code, false)
                        }
                    }
                }
            }
            .subscribe()
        disposables.add(disposable)
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container itself.
        mBinding = LoginBinding2.bind(
            inflater.inflate(
                R.layout.sign_in_frag,
                container,
                false
            )
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        // The Facebook callback held by signInHelper is unregistered from the LoginManager
        // singleton, which would otherwise keep a reference to it.
        signInHelper?.let {
            LoginManager.getInstance().unregisterCallback(it.callbacks as CallbackManager)
        }
        super.onDestroyView()
        mViewModel.clearDisposables()
        // clear() rather than dispose() keeps the CompositeDisposable usable, so a re-created view
        // can add new subscriptions.
        disposables.clear()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        loadingDialog = LoadingDialog(context).apply {
            // Touches outside the dialog don't close it; it is closed only by code.
            setCanceledOnTouchOutside(false)
        }
        mBinding.loginHistory.paint.isUnderlineText = true
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        // WeChat is hidden only when "huawei" is the sole platform.
        if (platforms.size == 1 && platforms.contains("huawei")) {
            mBinding.loginWechat.visibility = View.GONE
        }
        mBinding.loginGoogle.visibility = View.VISIBLE
        val htl = getString(R.string.login_terms_hint)
        val builder = SpannableStringBuilder(htl)
        // The first span covers characters 11 to 16 (end exclusive) and the second runs from 18 to
        // the end, so the hint string needs at least 18 characters or setSpan throws.
        val start1 = 11
        val end1 = 17
        builder.setSpan(
            AgreementSpan(this, 0), start1, end1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val start2 = 18
        val end2 = htl.length
        builder.setSpan(
            AgreementSpan(this, 1), start2, end2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        mBinding.loginHint.movementMethod = LinkMovementMethod.getInstance()
        mBinding.loginHint.text = builder

        // throttleFirst drops taps that come within 300 ms of the last accepted one: taps at 0 ms
        // and 200 ms start WeChat once.
        val wechatObs = mBinding.loginWechat.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(wechatObs.subscribe {
            loadingDialog?.message = getString(R.string.login_page_start_wx)
            loadingDialog?.show()
            // The dialog shown here stays up until a callback, a view model result or
            // onDestroyView dismisses it.
            startActivity(
                Intent(
                    context,
                    WXEntryActivity::class.java
                ).putExtra("login", true)
            )
        })

        val googleObs = mBinding.loginGoogle.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(googleObs.subscribe {
            loadingDialog?.message = getString(R.string.login_page_start_google)
            loadingDialog?.show()
            signInHelper?.signInWithGoogle(requireContext().applicationContext, this)
        })

        val lineObs = mBinding.loginLine.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        // LINE and Facebook taps show no dialog; it appears only once onDataLoaded receives their
        // tokens.
        disposables.add(lineObs.subscribe {
            signInHelper?.signInWithLine(this)
        })

        val fbObs = mBinding.loginFacebook.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(fbObs.subscribe {
            SocialLoginManager.loginWithFacebook(this)
        })

        val emailObs = mBinding.loginEmail.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(emailObs.subscribe {
            // Started through the launcher so that its result is handled by rs.
            emailLoginLauncher.launch(
                Intent(requireContext(), EmailLoginActivity::class.java).apply {
                    putExtra("key", "login_no_email")
                }
            )
        })
        // Shown in childFragmentManager, tagged with the dialog's class name.
        mBinding.loginHistory.setOnClickListener { LoginHistoryDialog().show(childFragmentManager, LoginHistoryDialog::class.java.name) }
    }
}
