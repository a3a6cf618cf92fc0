/*
 * Runs a phone-first sign-in screen that moves between a phone check, registration and login. The
 * mode field (-1, 0 or 1) decides which presenter call onSubmit makes. The presenter answers
 * through the AuthorizationView callbacks, which set the mode and show the password and register
 * areas. Editing the phone number after a mode is chosen sends the screen back to the phone check.
 * Rx subscriptions and the presenter are created in onViewCreated and released in onDestroyView,
 * and the countdown widget limits how often a code can be requested.
 */
package com.evbetor.app.ui.authorization

import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.Fragment
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import com.evbetor.app.injection.AppInjector as ServiceLocator
import com.evbetor.app.ui.account.ChangePassActivity
import com.evbetor.app.util.AccountUtil
import com.evbetor.app.util.ApkInstaller
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.widget.CountDownChronometer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit
import elritix.io.component.utils.PhoneUtils

class AuthorizationFragment : Fragment(), AuthorizationPresenter.AuthorizationView {
    /**
     * Created in onCreateView and dismissed when a request fails or login succeeds.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Tracks whether the password field shows plain text; false matches the masked default set by
     * the layout's transformation.
     */
    private var passwordVisible: Boolean = false
    private var presenter: AuthorizationPresenter? = null
    // -1: phone check, 0: register, 1: login
    private var mode = -1
    /**
     * Holds the subscriptions tied to the view's lifetime; clear in onDestroyView disposes them
     * and still lets later views add new ones.
     */
    private val disposables = CompositeDisposable()

    @BindView(and.legendnovel.app.R.id.authorization_phone)
    internal lateinit var mPhone: EditText
    @BindView(and.legendnovel.app.R.id.authorization_password)
    internal lateinit var mPassword: EditText
    @BindView(and.legendnovel.app.R.id.authorization_password_toggle)
    internal lateinit var mPasswordToggle: ImageView
    @BindView(and.legendnovel.app.R.id.authorization_code)
    internal lateinit var mCode: TextView
    @BindView(and.legendnovel.app.R.id.countDownChronometer)
    internal lateinit var mChronometer: CountDownChronometer
    @BindView(and.legendnovel.app.R.id.authorization_nickname)
    internal lateinit var mNickname: EditText
    @BindView(and.legendnovel.app.R.id.authorization_password_area)
    internal lateinit var mPasswordArea: View
    @BindView(and.legendnovel.app.R.id.authorization_register_area)
    internal lateinit var mRegisterArea: View
    @BindView(and.legendnovel.app.R.id.authorization_submit)
    internal lateinit var mSubmit: Button
    @BindView(and.legendnovel.app.R.id.authorization_get_password)
    internal lateinit var mGetPassword: View

    /**
     * Confirm action of the indefinite error snackbar, which stays until it is dismissed here.
     */
    private fun dismissSnackbar(snackbar: Snackbar, view: View) {
        snackbar.dismiss()
    }

    /**
     * Hides both input areas, restores the continue label and title, and sets mode -1 so the next
     * submit checks the phone again; the typed inputs stay until a mode is shown and resetInputs
     * runs.
     */
    private fun resetToBindPhone(event: TextViewTextChangeEvent) {
        mPasswordArea.visibility = View.GONE
        mRegisterArea.visibility = View.GONE
        mSubmit.text = getString(and.legendnovel.app.R.string.go_on)
        activity!!.title = getString(and.legendnovel.app.R.string.login_page_start_phone)
        mode = -1
    }

    private fun openChangePassword(o: Any) {
        ChangePassActivity.start(requireActivity(), true)
    }

    /**
     * Filter for the phone watcher: only edits made after a mode was chosen reset the screen, so
     * typing during the phone check triggers nothing.
     */
    private fun hasMode(event: TextViewTextChangeEvent): Boolean {
        return mode != -1
    }

    /**
     * Called on every mode switch so register and login both start from empty fields, a stopped
     * countdown and an enabled code button.
     */
    private fun resetInputs() {
        mPassword.text.clear()
        mNickname.text.clear()
        mCode.text = ""
        mChronometer.stop()
        mChronometer.isEnabled = true
        mChronometer.text = "获取验证码"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ButterKnife fills the bound fields here, so none of them may be touched before this
        // point.
        val rootView = inflater.inflate(and.legendnovel.app.R.layout.authorization_frag, container, false)
        ButterKnife.bind(this, rootView)

        progressDialog = LoadingDialog(requireActivity())

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter gets this fragment as its view and reports back through the override
        // methods below.
        presenter = AuthorizationPresenter(ServiceLocator.provideAccountRepository(), this)

        // Both callbacks re-enable the code button and restore its hint; onTick does so only when
        // the remaining time reads 0.
        mChronometer.setOnChronometerTickListener(object : CountDownChronometer.OnChronometerTickListener {
            override fun onTick(cArg: CountDownChronometer) {
                if (cArg.time == 0L) {
                    cArg.isEnabled = true
                    cArg.text = getString(and.legendnovel.app.R.string.bind_code_hint)
                }
            }

            override fun onFinish(cArg: CountDownChronometer) {
                cArg.isEnabled = true
                cArg.text = getString(and.legendnovel.app.R.string.bind_code_hint)
            }
        })

        // textChangeEvents emits the current text on subscribe, so skip(1) drops that first event.
        // The debounce waits 300 ms after the last edit, so three quick keystrokes cause a single
        // reset.
        disposables.add(RxTextView.textChangeEvents(mPhone).skip(1).filter(Predicate<TextViewTextChangeEvent> { this.hasMode(it) }).debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe { this.resetToBindPhone(it) })
        // throttleFirst passes the first tap and drops any others within 300 ms, so a double tap
        // opens the screen once.
        disposables.add(RxView.clicks(mGetPassword).throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe { this.openChangePassword(it) })
    }

    override fun showError(message: String) {
        // The keyboard is hidden first so it does not cover the snackbar.
        ApkInstaller.hideKeyboard(view)

        // LENGTH_INDEFINITE keeps the message until the confirm action is tapped or another
        // snackbar replaces it.
        val snackbar = Snackbar.make(mPhone, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(getString(and.legendnovel.app.R.string.confirm)) { view -> this.dismissSnackbar(snackbar, view) }
        snackbar.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        disposables.clear()
        // The presenter is released with the view; onViewCreated builds a new one if the view is
        // created again.
        presenter!!.dispose()
    }

    override fun onRequestFailed(message: String) {
        // The loading dialog is closed before the message so the error is not hidden behind it.
        progressDialog!!.dismiss()
        showError(message)
    }

    override fun showRegisterMode() {
        // Mode 0 shows both areas, and resetInputs clears values left from an earlier mode before
        // focus moves to the password.
        mode = 0
        mPasswordArea.visibility = View.VISIBLE
        mRegisterArea.visibility = View.VISIBLE
        mSubmit.text = "注册为会员"
        activity!!.title = "注册"
        resetInputs()
        mPassword.requestFocus()
    }

    override fun showLoginMode() {
        // Mode 1 shows only the password area; the register area stays hidden as the phone-check
        // state left it.
        mode = 1
        mPasswordArea.visibility = View.VISIBLE
        mSubmit.text = "登录"
        activity!!.title = "登录"
        resetInputs()
        mPassword.requestFocus()
    }

    override fun onLoginSuccess() {
        // Account listeners are told before the activity finishes, so other screens can pick up
        // the new account.
        AccountUtil.notifyAccountChanged(requireContext())
        progressDialog!!.dismiss()
        activity!!.finish()
    }

    @OnClick(and.legendnovel.app.R.id.countDownChronometer)
    fun onChronometer(view: View) {
        val phone = mPhone.text.toString()
        // A code is requested only for a valid phone; otherwise the countdown never starts and the
        // button stays enabled.
        if (PhoneUtils.isValidPhone(phone)) {
            presenter!!.sendCode(phone)
            // The button stays disabled until the chronometer listener re-enables it. The end time
            // is now plus 120000 ms, a two-minute wait.
            view.isEnabled = false
            mChronometer.time = System.currentTimeMillis() + 120000
            mChronometer.start()
        } else {
            showError(getString(and.legendnovel.app.R.string.login_phone_hint))
        }
    }

    @OnClick(and.legendnovel.app.R.id.authorization_password_toggle)
    fun onPasswordToggle(view: View) {
        if (passwordVisible) {
            mPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            mPasswordToggle.setImageResource(and.legendnovel.app.R.drawable.img_pass_invisible_indicator)
        } else {
            // A null transformation shows the password as plain text; the branch above masks it
            // again.
            mPassword.transformationMethod = null
            mPasswordToggle.setImageResource(and.legendnovel.app.R.drawable.img_pass_visible_indicator)
        }
        passwordVisible = !passwordVisible
    }

    @OnClick(and.legendnovel.app.R.id.authorization_submit)
    fun onSubmit(view: View) {
        val phone = mPhone.text.toString()
        // The branch is picked by mode: -1 checks the phone, 1 logs in, 0 registers.
        if (mode == -1) {
            if (PhoneUtils.isValidPhone(phone)) {
                presenter!!.checkPhone(phone)
            } else {
                showError(getString(and.legendnovel.app.R.string.bind_correct_phone_hint))
            }
        } else if (mode == 1) {
            // trim with it <= ' ' strips spaces and control characters at both ends, so a password
            // of only spaces counts as empty.
            val password = mPassword.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(password)) {
                presenter!!.login(phone, password)
            } else {
                showError(getString(and.legendnovel.app.R.string.login_pwd_hint))
            }
        } else if (mode == 0) {
            val password = mPassword.text.toString().trim { it <= ' ' }
            val nickname = mNickname.text.toString().trim { it <= ' ' }
            val code = mCode.text.toString().trim { it <= ' ' }
            // Length is checked after trimming: "  abc12 " becomes "abc12", length 5, and is
            // rejected; 6 to 16 characters pass.
            if (TextUtils.isEmpty(password) || password.length > 16 || password.length < 6) {
                showError(getString(and.legendnovel.app.R.string.login_pwd_format_hint))
                return
            }
            // matches needs the whole string to fit, so the pattern rejects any nickname that
            // starts with a digit: "7sky" fails and "sky7" passes.
            if (TextUtils.isEmpty(nickname) || nickname.matches("""^\d+.*""".toRegex())) {
                showError(getString(and.legendnovel.app.R.string.login_nick_hint))
                return
            }
            if (TextUtils.isEmpty(code)) {
                showError(getString(and.legendnovel.app.R.string.login_code_hint))
                return
            }
            // Reached only when all three checks pass; the first failing check shows its message
            // and returns without calling the presenter.
            presenter!!.register(phone, password, code, nickname)
        }
    }
}
