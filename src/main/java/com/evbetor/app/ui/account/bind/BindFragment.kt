/*
 * Shows the user's linked social-login accounts as a list and lets them link or unlink each one.
 * Loading starts in onAttach, and the result arrives on messageSubject, which rebuilds bindModels
 * and the adapter rows. A tap on an unbound row starts that platform's sign-in through getToken.
 * Its token returns through onDataLoaded, which asks the view model to bind it. The bind and
 * unbind subjects then report progress and outcome through the shared loadingDialog. bindData
 * holds the latest server list, and the click handler reads it.
 */
package com.evbetor.app.ui.account.bind

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import and.legendnovel.app.R
import app.binding.BindListBinding
import app.bookstore.model.BindAccountList
import app.dispatch.DensityUtils
import app.dispatch.SocialLoginManager
import app.domain.ErrorState
import app.domain.LoadingState
import app.domain.SuccessState
import app.tasks.AppPreferences
import com.evbetor.app.BaseBindingFragment
import com.evbetor.app.common.Constants
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.authorization.AuthorizationCallback
import com.evbetor.app.widget.StatusLayoutObserver
import java.util.LinkedHashMap

class BindFragment : BaseBindingFragment<BindListBinding>(), AuthorizationCallback {

    override fun getPageName() = ""
    /**
     * Indexes line up with loginTypeNames and the rows built on success: 0 facebook, 1 google, 2
     * line, 3 twitter, 4 wx_gzh, 5 apple.
     */
    private val iconResIds = arrayOf(
        R.drawable.ic_user_info_facebook,
        R.drawable.ic_user_info_google,
        R.drawable.ic_user_info_line,
        R.drawable.ic_user_info_twitter,
        R.drawable.ic_user_info_wechat,
        R.drawable.ic_user_info_apple
    )
    /**
     * Lazy because requireContext only works once the fragment is attached; the names are first
     * read inside the success handler.
     */
    private val loginTypeNamesLazy = lazy { requireContext().resources.getStringArray(R.array.bind_login_type_name) }
    private val loginTypeNames by loginTypeNamesLazy

    /**
     * Insertion order sets row order: the five fixed platforms first, then apple, which is added
     * only when the server lists an apple account.
     */
    private val bindModels = LinkedHashMap<String, BindModel>()
    /**
     * Set on every successful load; the click handler searches its accounts to build the extra
     * passed to getToken.
     */
    var bindData : BindAccountList? = null
    private val adapterLazy = lazy { BindAdapter()}
    private val adapter by adapterLazy
    private var authHelper: SocialLoginManager? = null
    private val viewModelLazy = lazy { BindViewModel(AppInjector.provideUserRepository()) }
    val viewModel by viewModelLazy
    /**
     * Created in onViewCreated; until then, every call in showLoading does nothing because of the
     * safe calls.
     */
    var loadingDialog: BindLoadingDialog? = null
    private lateinit var mStateHelper: StatusLayoutObserver
    private var wechatReceiver: WechatResultReceiver? = null
    /**
     * Cleared in onDestroyView, so the three subscriptions made in onViewCreated end with the view
     * while the container stays usable if the view is created again.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val googlePlayAvailableLazy = lazy {
        com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): androidx.viewbinding.ViewBinding {
        return BindListBinding.bind(inflater.inflate(R.layout.bind_frag, container, false))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, requestData: Intent?) {
        super.onActivityResult(requestCode, resultCode, requestData)
        // Sign-in screens started by authHelper report back here, so authHelper must already
        // exist, which onCreate ensures.
        authHelper?.handleActivityResult(requestCode, resultCode, requestData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the load as soon as the fragment is attached; the outcome is handled by the
        // messageSubject subscriber set up in onViewCreated.
        viewModel.requestBindMessage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens for the local WECHAT_LOGIN broadcast, which carries the WeChat sign-in outcome
        // started by getToken type 5.
        wechatReceiver = WechatResultReceiver(this)
        val filter = IntentFilter().apply {
            addAction("WECHAT_LOGIN")
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext()).registerReceiver(wechatReceiver!!, filter)
        // This fragment is passed as the AuthorizationCallback, so sign-in outcomes come back
        // through onAuthorizationResult, onAuthorizationError and onDataLoaded.
        authHelper = SocialLoginManager(requireContext().applicationContext, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        wechatReceiver?.let {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the request made in onAttach.
        viewModel.dispose()
    }

    override fun onAuthorizationResult(loginType: Int, accessToken: String?, isNew: Boolean, profileUrl: String?) {
        // A null token shows nothing; otherwise the token text becomes the dialog message with a
        // 1000 ms delay and no progress indicator.
        if (accessToken != null) {
            showLoading(1000, accessToken, false)
        }
    }

    override fun onAuthorizationError(loginType: Int, errorMsg: String?) {
        loadingDialog?.dismiss()
    }

    override fun onDataLoaded(data: HashMap<String?, String>, dataType: Int) {

        // Each known dataType selects a platform: 7 google, 8 facebook and 16 line send a single
        // token to doBindAccount, and 9 twitter sends four fields. A missing key becomes an empty
        // string, and other dataType values are ignored.
        when (dataType) {
            7 -> {
                val accessToken = data["token"].orEmpty()
                viewModel.doBindAccount(accessToken, "google")
            }
            9 -> {
                val oauthToken = data["accessToken"].orEmpty()
                val userID = data["userId"].orEmpty()
                val screenName = data["screenName"].orEmpty()
                val oauthTokenSecret = data["secretToken"].orEmpty()
                viewModel.doBindAccountTwitter(oauthToken, oauthTokenSecret, userID, screenName)
            }
            8 -> {
                val accessToken = data["token"].orEmpty()
                viewModel.doBindAccount(accessToken, "facebook")
            }
            16 -> {
                val accessToken = data["token"].orEmpty()
                viewModel.doBindAccount(accessToken, "line")
            }
        }
    }


    /**
     * Callers pass 0 with progress shown while a request runs, and 1000 without progress for a
     * finished outcome.
     */
    private fun showLoading(time: Long, message: String, isProgress:Boolean) {
        loadingDialog?.progressVisible = isProgress
        loadingDialog?.message = message
        loadingDialog?.delayMillis = time
        loadingDialog?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = View(requireContext()).apply {
            setBackgroundColor(Color.parseColor("#F8F8F8"))
            // The -1 width is MATCH_PARENT; this gives an 8dp grey spacer above the first row.
            layoutParams = ViewGroup.LayoutParams(-1, DensityUtils.dpToPx(8))
        }
        adapter.addHeaderView(header)
        binding.bindList.layoutManager = LinearLayoutManager(requireContext())
        binding.bindList.adapter = adapter

        loadingDialog = BindLoadingDialog(requireContext()).apply {
            window?.setGravity(Gravity.CENTER)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        // The error view's retry button repeats the same request that onAttach makes.
        mStateHelper = StatusLayoutObserver(binding.statusLayout).apply {
            showErrorWithRetry(getString(R.string.state_error)) {
                viewModel.requestBindMessage()
            }
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view1, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            if (item is BindTypeOneItem) {
                // Finds an account for this platform whose type is telephone or email. When none
                // is found, the extra passed below is "1"; otherwise it is an empty string.
                val bindAccount = bindData?.accounts?.find { it.platform == item.data.snsId && (it.type == Constants.BIND_TYPE_TELEPHONE || it.type == Constants.BIND_TYPE_EMAIL)}
                if (item.data.bind) {
                    // A bound row with a null unbindId does nothing on tap.
                    item.data.unbindId?.let { viewModel.doRemoveAccount(item.data.snsId,it) }
                } else {
                    when(item.data.snsId) {
                        "google" -> getToken(0, ApiEnvironment.getClientId(requireContext()),true)
                        "facebook" -> getToken(1, "${if(bindAccount == null) "1" else ""}",true)
                        "twitter" -> getToken(2, "${if(bindAccount == null) "1" else ""}",true)
                        "line" -> getToken(3,"${if(bindAccount == null) "1" else ""}",true)
                        "wx_gzh" -> getToken(5, "${if(bindAccount == null) "1" else ""}",true)
                        "apple" -> {
                            // The apple row starts its sign-in only on Lollipop or later.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                getToken(6,"${if(bindAccount == null) "1" else ""}", true)
                            }
                        }
                    }
                }
            } else if (item is BindTypeTwoItem) {
                item.data.unbindId?.let { viewModel.doRemoveAccount(item.data.snsId,it) }
            }
        }

        // All three subscriptions observe on the main thread because they touch views and the
        // dialog.
        disposables.add(viewModel.messageSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {

            val state = it.state
            if (state == LoadingState) {
                // nothing to show while loading
            } else if (state == SuccessState) {
                val data = it.data as BindAccountList
                bindData = data
                // Rebuilt from scratch on each success, so a platform unlinked since the last load
                // shows as unbound again.
                bindModels.clear()
                bindModels["facebook"] = BindModel(iconResIds[0], loginTypeNames[0], false, "facebook", "")
                bindModels["google"] = BindModel(iconResIds[1], loginTypeNames[1], false, "google", "")
                bindModels["line"] = BindModel(iconResIds[2], loginTypeNames[2], false, "line", "")
                bindModels["twitter"] = BindModel(iconResIds[3], loginTypeNames[3], false, "twitter", "")
                bindModels["wx_gzh"] = BindModel(iconResIds[4], loginTypeNames[4], false, "wx_gzh", "")
                // A listed account whose platform matches a key replaces that row with a bound
                // copy carrying the account id. If two accounts share a platform, the later one
                // wins. For example, accounts google(id 5) and apple(id 9) mark google bound with
                // id 5 and append a bound apple row with id 9.
                bindData?.accounts?.forEach {
                    if (bindModels.keys.contains(it.platform)) {
                        val bindModel = bindModels[it.platform]
                        if (bindModel != null) {
                            bindModels[it.platform] = BindModel(bindModel.iconRes, bindModel.sns, true, bindModel.snsId, it.id)
                        }
                    }
                    if (it.platform == "apple") {
                        bindModels["apple"] = BindModel(iconResIds[5], loginTypeNames[5], true, "apple", it.id)
                    }
                }

                val results = arrayListOf<com.chad.library.adapter.base.entity.MultiItemEntity>()
                googlePlayAvailableLazy.value
                bindModels.map {
                    BindTypeOneItem(it.value) }.apply { results.addAll(this) }
                // Index 2 is always valid because at least five rows exist. With no apple account,
                // the rows are facebook, google, the type-two item, line, twitter and wx_gzh.
                results.add(2, BindTypeTwoItem())

                adapter.setNewData(results)
                mStateHelper.showContent()
            } else if (state is ErrorState) {
                // Shows the retry view configured above.
                mStateHelper.showError()
            }
        })
        disposables.add(viewModel.unbindStateSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext {
            when {
                // While the unlink request runs, a progress dialog shows with no delay; the
                // outcome replaces its message with a 1000 ms delay.
                it.state == LoadingState -> showLoading(0, getString(R.string.bind_cancel_loading), true)
                it.state == SuccessState -> showLoading(1000, getString(R.string.bind_cancel_success), false)
                it.state is ErrorState -> {
                    val errorState = it.state
                    // The server message and code are turned into display text by AppPreferences.
                    showLoading(1000, AppPreferences.formatErrorMessage(requireContext(), errorState.message, errorState.code), false)
                }
            }
        }.subscribe())
        disposables.add(viewModel.bindStateSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext {
            when {
                // Same dialog flow as unlinking, using the bind messages instead.
                it.state == LoadingState -> showLoading(0, getString(R.string.bind_loading), true)
                it.state == SuccessState -> showLoading(1000, getString(R.string.bind_success), false)
                it.state is ErrorState -> {
                    val errorState = it.state
                    showLoading(1000, AppPreferences.formatErrorMessage(requireContext(), errorState.message, errorState.code), false)
                }
            }
        }.subscribe())
    }


    /**
     * Starts the sign-in of the platform to bind: 0 google, 1 facebook, 3 line, 5 wechat. Its token
     * comes back through onDataLoaded (or the WECHAT_LOGIN broadcast) and is bound there. Twitter
     * (2) and apple (6) have no sign-in in this app, so their rows start nothing.
     */
    private fun getToken(type: Int, extra: String, isBind: Boolean) {
        // Any other type value, including 2 and 6, falls through without starting anything.
        when (type) {
            0 -> authHelper?.signInWithGoogle(requireContext().applicationContext, this)
            1 -> SocialLoginManager.loginWithFacebook(this)
            3 -> authHelper?.signInWithLine(this)
            // No result is read from this activity here; the outcome arrives through the receiver
            // registered in onCreate.
            5 -> startActivity(Intent(context, and.legendnovel.app.wxapi.WXEntryActivity::class.java).putExtra("login", true))
        }
    }
}
