/*
 * Shows the user's profile screen and sends taps on it to login, nickname, email, binding,
 * clipboard copy and the image picker. The view model is created lazily, set up on attach and
 * cleared on detach. Its subjects push users, ids, login types and coded results, which are
 * observed on the main thread and applied to the view binding. All click and stream subscriptions
 * go into one CompositeDisposable that is cleared with the view, so none outlives the binding.
 * Picker, permission and crop results are passed to UserInfoCallback instances, each built with
 * this fragment and its own integer.
 */
package com.evbetor.app.ui.accountcenter.userinfo

import and.legendnovel.app.R

import android.Manifest
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.evbetor.app.util.SharedHelpers

import app.binding.UserInfoBinding
import app.tasks.AppPreferences

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import router.LoginAndReaderLauncher
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.account.bind.BindActivity
import com.evbetor.app.ui.account.email.EmailBindActivity
import com.evbetor.app.ui.accountcenter.nickname.NickNameActivity
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.bookstore.model.User

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

class UserInfoFragment : Fragment(), ScreenAutoTracker {

    /**
     * Non-null only from onCreateView until onDestroyView; every handler below reads it with !!,
     * which holds because their subscriptions are cleared in onDestroyView.
     */
    var binding: UserInfoBinding? = null

    /**
     * Assigned only through the uploadDialog setter in this class; because it is lateinit, reading
     * it before any assignment throws.
     */
    lateinit var mUploadDialog: ProgressDialog

    // Icons of the login types, indexed by the login type of the last used account
    private val avatarResIds = arrayOf(
        android.R.drawable.screen_background_light_transparent,
        R.drawable.ic_user_info_twitter,
        R.drawable.ic_user_info_line,
        R.drawable.ic_user_info_google,
        R.drawable.ic_user_info_facebook,
        R.drawable.ic_user_info_wechat,
        R.drawable.ic_user_info_email
    )

    private val disposables = CompositeDisposable()

    /**
     * Built on first access, which is the init call in onAttach, so the same instance lives from
     * attach to detach.
     */
    private val mViewModel by lazy { UserInfoViewModel(AppInjector.createAccountRepository()) }

    /**
     * Set only by setUpUser, so the email-group click handler ignores taps until
     * avatarSubject has emitted once.
     */
    private lateinit var mUser: User

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel.init()
    }

    private val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Registered in a property initializer so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val mediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { UserInfoCallback(this, 2).onActivityResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserInfoBinding.bind(inflater.inflate(R.layout.user_info_frag, container, false))
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // clear rather than dispose keeps the container usable, so a recreated view can add new
        // subscriptions in onViewCreated.
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the init in onAttach.
        mViewModel.clearData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)

        disposables.add(
            binding!!.userInfoChangeUser.clicks().subscribe {
                runIfLoggedIn {
                    LoginAndReaderLauncher.openLogin(requireContext(), "profile")
                }
            }
        )

        disposables.add(
            binding!!.userInfoAvatarGroup.clicks()
                .filter { true }
                .subscribe {
                    mediaPickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
        )

        // Both branches open EmailBindActivity and differ only in the TYPE extra. The test matches
        // the one in setUpUser, so a verified, non-empty email gives change_email and anything
        // else gives bind_email.
        disposables.add(
            binding!!.userInfoMobileGroup.clicks().subscribe {
                if (!::mUser.isInitialized) return@subscribe
                if (mUser.emailVerify && mUser.email.isNotEmpty()) {
                    val context = requireContext()
                    val intent = Intent(context, EmailBindActivity::class.java)
                    intent.putExtra("TYPE", "change_email")
                    context.startActivity(intent)
                } else {
                    val context = requireContext()
                    val intent = Intent(context, EmailBindActivity::class.java)
                    intent.putExtra("TYPE", "bind_email")
                    context.startActivity(intent)
                }
            }
        )

        // This group is visible only when setUpUser found a verified email, so in practice
        // change_pass is sent only for such users.
        disposables.add(
            binding!!.userInfoResetEmailPassGroup.clicks().subscribe {
                val context = requireContext()
                val intent = Intent(context, EmailBindActivity::class.java)
                intent.putExtra("TYPE", "change_pass")
                context.startActivity(intent)
            }
        )
        disposables.add(
            binding!!.userInfoNickName.clicks().subscribe {
                runIfLoggedIn {
                    val context = requireContext()
                    context.startActivity(Intent(context, NickNameActivity::class.java))
                }
            }
        )
        // Copies whatever userId currently shows, which is the id text set by setUpUser once a
        // user has arrived.
        disposables.add(
            binding!!.userIdGroup.clicks().subscribe {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("user-id", binding!!.userId.text.toString())
                clipboard.setPrimaryClip(clip)
                AppUtils.showToast(requireContext(), getString(R.string.message_text_cliped))
            }
        )
        disposables.add(
            binding!!.userBindOtherPassGroup.clicks().subscribe {
                runIfLoggedIn {
                    val context = requireContext()
                    context.startActivity(Intent(context, BindActivity::class.java))
                }
            }
        )

        // For each id, callback 0 runs first through doOnNext and callback 1 runs after it in
        // subscribe.
        disposables.add(
            mViewModel.idSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(UserInfoCallback(this, 0))
                .subscribe(UserInfoCallback(this, 1))
        )

        disposables.add(
            mViewModel.avatarSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                setUpUser(it)
            }
        )

        disposables.add(
            mViewModel.emailSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Only the first list element is used, and its loginType indexes avatarResIds
                    // directly. The list must be non-empty and the type in 0 to 6; for example, 3
                    // picks the Google icon.
                    binding!!.loginTypeIcon.setImageResource(avatarResIds[it[0].loginType])
                }
                .subscribe()
        )

        disposables.add(
            mViewModel.nameSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The dialog is dismissed before the message is shown, so the toast is not
                    // hidden behind it.
                    if (mUploadDialog.isShowing) {
                        mUploadDialog.dismiss()
                    }

                    // The message is built from the emitted desc and code rather than shown raw.
                    val reason = AppPreferences.getErrorMessage(requireContext(), it.desc, it.code)
                    AppUtils.showToast(requireContext(), reason)
                }
                .subscribe()
        )
    }

    // Runs the action for a logged-in user, otherwise opens the login screen
    private fun runIfLoggedIn(action: () -> Unit) {
        // The view model's loaded flag decides whether the user counts as logged in.
        if (mViewModel.loaded) {
            action()
        } else {
            LoginAndReaderLauncher.openLogin(requireContext(), "profile")
        }
    }

    /**
     * Registered at construction for the same reason as mediaPickerLauncher.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { UserInfoCallback(this, 3).onActivityResult(it) }

    /** Opens the crop screen for a picked image; its result (code 2 with the output uri) starts the upload. */
    val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { UserInfoCallback(this, 4).onActivityResult(it) }

    /** The same dialog and view model under the names the result callbacks use. */
    var uploadDialog: ProgressDialog
        get() = mUploadDialog
        set(value) { mUploadDialog = value }
    /**
     * Read-only access to the lazily built view model.
     */
    val viewModel: UserInfoViewModel get() = mViewModel

    /**
     * Stores the user first so that the email click handler can use it, then fills every profile
     * field from the same object.
     */
    private fun setUpUser(userInfo: User) {
        this.mUser = userInfo
        binding!!.apply {
            // Glide shows img_user while loading and on failure, and crops the avatar to a circle
            // without a fade.
            Glide.with(this@UserInfoFragment)
                .load(userInfo.avatarUrl)
                .apply(
                    RequestOptions().placeholder(R.drawable.img_user)
                        .error(R.drawable.img_user)
                        .circleCrop()
                        .dontAnimate()
                )
                .into(avatar)

            // An empty nick falls back to a fixed default label.
            userInfoNickName.text = userInfo.nick.ifEmpty {
                "书友"
            }
            userId.text = userInfo.id.toString()
            // Same condition as the email click handler: with a verified email, the address and
            // the reset-password group are shown; otherwise a bind prompt appears and the group is
            // removed.
            if (mUser.emailVerify && mUser.email.isNotEmpty()) {
                emailState.text = userInfo.email
                userInfoResetEmailPassGroup.visibility = View.VISIBLE
            } else {
                emailState.text = getString(R.string.user_info_to_bind)
                userInfoResetEmailPassGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the same "profile" name that is passed as the login source above.
     */
    override fun getScreenUrl(): String = "profile"
    override fun getTrackProperties(): JSONObject? {
        // The escaped dollar makes the key the literal text $title.
        return SharedHelpers.properties("\$title", "profile")
    }
}
