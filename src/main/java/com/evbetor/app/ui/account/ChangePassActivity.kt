/*
 * Screen for resetting a password with a phone verification code: the user enters a number,
 * requests a code, then submits the code with a new password of at least six characters. A single
 * onClick serves the submit button and the countdown chronometer. It validates the number, picks
 * the account phone, then branches on the view id. Requests go through the account repository of
 * ChangePassViewModel, and results return through its reset and message subjects, which are
 * observed in onCreate. A separate ButterKnife-bound handler toggles password visibility, using
 * passwordVisible to track the field's current state.
 */
package com.evbetor.app.ui.account

import and.legendnovel.app.R

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.widget.Toolbar
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.evbetor.app.BaseActivity
import com.evbetor.app.injection.AppInjector as ServiceLocator
import com.evbetor.app.util.ApkInstaller
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.widget.CountDownChronometer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import elritix.io.component.utils.PhoneUtils

class ChangePassActivity : BaseActivity(), View.OnClickListener {

    @BindView(R.id.change_phone_number)
    lateinit var mPhone: EditText
    @BindView(R.id.change_phone_pass)
    lateinit var mPassw: EditText
    @BindView(R.id.change_code)
    lateinit var mCode: EditText
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    @BindView(R.id.change_submit)
    lateinit var mButton: Button
    @BindView(R.id.change_code_chronometer)
    lateinit var mChronometer: CountDownChronometer

    private var phone: String? = null

    private var reset = false

    private lateinit var progressDialog: LoadingDialog

    private lateinit var viewModel: ChangePassViewModel

    private val disposables = CompositeDisposable()

    /**
     * False while the password field masks its text; onPasswordToggle flips it after each change.
     */
    private var passwordVisible = false

    @BindView(R.id.change_phone_pass_toggle)
    lateinit var mPasswordToggle: ImageView

    /**
     * Dismisses the dialog shown by the submit branch, then closes the screen; the emitted value
     * is unused.
     */
    private fun onResetSuccess(any: Any) {
        progressDialog.dismiss()
        finish()
    }

    private fun showMessage(s: String) {
        progressDialog.dismiss()
        Snackbar.make(window.decorView, s, Snackbar.LENGTH_SHORT).show()
    }

    override fun onClick(view: View) {
        val phone = mPhone.text.toString()
        // Only the password is trimmed, so surrounding spaces don't count toward its six-character
        // minimum.
        val password = mPassw.text.toString().trim()
        val code = mCode.text.toString()

        val accountPhone: String
        // The typed number is validated only while its field is enabled. accountPhone is the phone
        // field when that field is non-empty, and otherwise the typed text.
        if (mPhone.isEnabled && !PhoneUtils.isValidPhone(phone)) {
            ApkInstaller.highlightError(view)
            showMessage(getString(R.string.bind_correct_phone_hint))
            return
        } else if (!TextUtils.isEmpty(this.phone)) {
            accountPhone = this.phone!!
        } else {
            accountPhone = phone
        }

        when (view.id) {
            R.id.change_submit -> {
                if (TextUtils.isEmpty(code)) {
                    ApkInstaller.highlightError(view)
                    showMessage(getString(R.string.bind_correct_phone_code))
                    return
                }
                // Example: "abc12" has length 5 and is rejected, while "abc123" passes.
                if (TextUtils.isEmpty(password) || password.length < 6) {
                    ApkInstaller.highlightError(view)
                    showMessage(getString(R.string.pwd_new_pwd_hint))
                    return
                }

                progressDialog.show()
                // The reset result is moved to the main thread before its action and consumer run,
                // unlike the code request below.
                val resetDisposable = viewModel.accountRepository.resetPassword(accountPhone, password, code)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resetCompleteAction(viewModel), resetErrorConsumer(viewModel))

                viewModel.addDisposable(resetDisposable)
            }
            R.id.change_code_chronometer -> {
                val sendDisposable = viewModel.accountRepository.sendCode(accountPhone)
                        .subscribe(sendCodeCompleteAction(viewModel), sendCodeErrorConsumer(viewModel))
                viewModel.addDisposable(sendDisposable)
                // The chronometer stays disabled for a two-minute countdown (120000 ms after the
                // current time). The listeners in onCreate re-enable it on finish or when its time
                // reads 0.
                view.isEnabled = false
                mChronometer.time = System.currentTimeMillis() + 120000
                mChronometer.startCountDown()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_pass_act)
        ButterKnife.bind(this)

        reset = intent.getBooleanExtra("reset", false)

        mToolbar.title = getString(R.string.pwd_toolbar_reset)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        progressDialog = LoadingDialog(this)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        // The dialog shows no text while a reset is in progress.
        progressDialog.message = ""

        mButton.setOnClickListener(this)
        mChronometer.setOnClickListener(this)
        mChronometer.setOnChronometerTickListener(object : CountDownChronometer.OnTickListener {
            override fun onTick(chronometer: CountDownChronometer) {
                if (chronometer.time == 0L) {
                    chronometer.isEnabled = true
                    chronometer.text = getString(R.string.bind_code_hint)
                }
            }

            override fun onFinish(chronometer: CountDownChronometer) {
                chronometer.isEnabled = true
                chronometer.text = getString(R.string.bind_code_hint)
            }
        })

        viewModel = ChangePassViewModel(ServiceLocator.provideUserRepository(), ServiceLocator.provideAuthRepository())

        // A set password closes the screen; messages show on it. Both touch views, so both are
        // observed on the main thread.
        viewModel.mResetSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onResetSuccess).let(disposables::add)
        viewModel.mMessageSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(this::showMessage).let(disposables::add)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity's subject subscriptions, then the request subscriptions held by the
        // view model.
        disposables.clear()
        viewModel.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up behaves like the back button instead of calling finish directly.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, reset: Boolean) {
            val intent = Intent(context, ChangePassActivity::class.java)
            intent.putExtra("reset", reset)
            context.startActivity(intent)
        }
    }

    @OnClick(R.id.change_phone_pass_toggle)
    fun onPasswordToggle(view: View) {
        val drawableId: Int
        // Visible text gets masking restored and the hidden-state icon; masked text loses its
        // transformation and gets the visible-state icon. The flag flips last so that it matches
        // the new state.
        if (passwordVisible) {
            mPassw.transformationMethod = PasswordTransformationMethod.getInstance()
            drawableId = R.drawable.img_pass_invisible_indicator
        } else {
            mPassw.transformationMethod = null
            drawableId = R.drawable.img_pass_visible_indicator
        }
        mPasswordToggle.setImageResource(drawableId)
        passwordVisible = !passwordVisible
    }
}
