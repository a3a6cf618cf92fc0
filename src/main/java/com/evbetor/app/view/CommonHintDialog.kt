/*
 * Shows a social login dialog and routes each provider result back to its buttons. onCreate builds
 * the presenter, the view model and the disposable container, which onCreateView needs to bind the
 * layout and subscribe to the view model's result stream. Button taps go through
 * LoginDialogClickListener, which shows a spinner and disables the other provider.
 * onAuthorizationResult and onAuthorizationError undo that through resetLoginState. Tokens
 * reaching onDataLoaded go to the view model, and any emission of its result stream dismisses the
 * dialog.
 */
package com.evbetor.app.view

import and.legendnovel.app.R
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.authorization.AuthorizationCallback
import com.evbetor.app.ui.authorization.SocialLoginViewModel
import com.evbetor.app.util.AppUtils
import app.binding.LoginDialogBinding
import app.dispatch.SocialLoginManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap

/**
 * Login dialog offering Google, Facebook or another route. It receives provider results through
 * AuthorizationCallback. useActivityResult picks how the other route is started; the default
 * (false) is what a dialog the system recreates gets.
 */
class LoginDialog(val useActivityResult: Boolean = false) : DialogFragment(), AuthorizationCallback {

  lateinit var mViewModel: SocialLoginViewModel

  var presenter: SocialLoginManager? = null
  lateinit var mBinding: LoginDialogBinding
  var disposables: CompositeDisposable? = null

  private val source by lazy {
    arguments?.getString("source")
  }

  /**
   * Whatever the status, the buttons are restored and msg is shown as a toast.
   */
  override fun onAuthorizationResult(
    status: Int,
    msg: String,
    firstlogin: Boolean,
    loginType: String
  ) {
    resetLoginState()
    AppUtils.showToast(requireContext(), msg)
  }

  override fun onAuthorizationError(resuleCode: Int, loginType: String) {
    resetLoginState()
  }

  /**
   * Reverses what LoginDialogClickListener does on a tap; it reads mBinding, which exists only
   * after onCreateView.
   */
  fun resetLoginState() {
    mBinding.loginFacebookGroup.isEnabled = true
    mBinding.loginGoogleGroup.isEnabled = true
    mBinding.loginGoogleProgress.visibility = View.GONE
    mBinding.loginGoogle.visibility = View.VISIBLE
    mBinding.loginFacebookProgress.visibility = View.GONE
    mBinding.loginFacebook.visibility = View.VISIBLE
  }

  /**
   * Modes 7 and 8 carry a provider token under "token"; other modes are ignored.
   */
  override fun onDataLoaded(map: HashMap<String, String>, mode: Int) {
    when (mode) {
      7 -> {
        // A missing key falls back to an empty string, so the view model call always receives a
        // String.
        val token: String = map["token"] ?: ""
        mViewModel.doGoogleLogin(token)
      }
      8 -> {
        val token: String = map["token"] ?: ""
        mViewModel.doFacebookLogin(token)
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Every result is passed to presenter without checking requestCode.
    presenter?.handleActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Created here rather than in onCreateView because onCreateView subscribes into disposables
    // and uses mViewModel, and onCreate runs first.
    disposables = CompositeDisposable()
    presenter = SocialLoginManager(requireContext().applicationContext, this)
    mViewModel = SocialLoginViewModel(AppInjector.createAccountRepository(), AppInjector.createGoldStore())
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    dialog.setCanceledOnTouchOutside(true)
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = LoginDialogBinding.bind(
      inflater.inflate(R.layout.dialog_login, container, false)
    )

    // The stream is observed on the main thread because dismiss touches the UI; the emitted value
    // is not inspected, so any emission closes the dialog.
    mViewModel.resultSubject
      .hide()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext { dismiss() }
      .subscribe()
      .also {
        // Kept so onDestroyView can clear it; clear disposes the subscription but leaves the
        // container usable for a view created again later.
        disposables?.add(it)
      }

    return mBinding.root
  }

  override fun onStart() {
    super.onStart()
    // Example: a 1080-pixel-wide screen gives a dialog 864 pixels wide.
    val width = (context?.resources?.displayMetrics as DisplayMetrics).widthPixels
    dialog?.window?.setLayout((width * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mBinding.dialogLoginOther.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    // The mode numbers select the listener branch: 0 Google, 1 Facebook, 2 the other login route.
    mBinding.loginGoogleGroup.setOnClickListener(LoginDialogClickListener(this, 0))
    mBinding.loginFacebookGroup.setOnClickListener(LoginDialogClickListener(this, 1))
    mBinding.dialogLoginOther.setOnClickListener(LoginDialogClickListener(this, 2))
  }

  override fun onDestroyView() {
    disposables?.clear()
    super.onDestroyView()
  }

}
