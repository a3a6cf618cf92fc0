/*
 * Screen for attaching a phone number to the account: the user enters a number, requests a
 * verification code, then submits the number and the code. One click handler serves both the
 * submit button and the countdown chronometer. It checks the number first and then branches on the
 * clicked view's id. Requests run through repositories held by BindPhoneViewModel. Their outcomes
 * come back through the view model's two subjects, which onCreate observes on the main thread: a
 * bind result closes the screen, and a message dismisses the loading dialog and shows a snackbar.
 */
package com.evbetor.app.ui.account

import and.legendnovel.app.R

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.widget.Toolbar
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText

import butterknife.BindView
import butterknife.ButterKnife

import com.evbetor.app.BaseActivity
import com.evbetor.app.injection.AppInjector as ServiceLocator
import com.evbetor.app.util.ApkInstaller
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.widget.CountDownChronometer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import elritix.io.component.utils.PhoneUtils

class BindPhoneActivity : BaseActivity(), View.OnClickListener {

    @BindView(R.id.bind_phone_number)
    lateinit var mPhone: EditText
    @BindView(R.id.bind_code)
    lateinit var mCode: EditText
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    @BindView(R.id.bind_submit)
    lateinit var mButton: Button
    @BindView(R.id.bind_code_chronometer)
    lateinit var mChronometer: CountDownChronometer

    /**
     * Loading dialog that cannot be cancelled, shown when a bind request starts and dismissed in
     * showMessage.
     */
    private lateinit var progressDialog: LoadingDialog

    private lateinit var viewModel: BindPhoneViewModel

    /**
     * Holds only the activity's subscriptions to the view model subjects; request subscriptions go
     * to the view model instead. Both are cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Any value from the bind subject closes the screen; the value itself is ignored.
     */
    private fun onBindSuccess(any: Any) {
        finish()
    }

    /**
     * Dismisses the loading dialog before the snackbar, so a message from the view model also ends
     * the waiting state.
     */
    fun showMessage(s: String) {
        progressDialog.dismiss()
        Snackbar.make(window.decorView, s, Snackbar.LENGTH_SHORT).show()
    }

    override fun onClick(view: View) {
        val phone = mPhone.text.toString()
        val code = mCode.text.toString()
        // The number is checked before the id switch, so tapping either the submit button or the
        // chronometer with an invalid number only highlights the tapped view and shows the hint.
        if (!PhoneUtils.isValidPhone(phone)) {
            ApkInstaller.highlightError(view)
            showMessage(getString(R.string.bind_correct_phone_hint))
            return
        }

        when (view.id) {
            R.id.bind_submit -> {
                // An empty code is rejected before the dialog appears, so the snackbar is anchored
                // to the tapped view and nothing needs dismissing.
                if (TextUtils.isEmpty(code)) {
                    ApkInstaller.highlightError(view)
                    Snackbar.make(view, getString(R.string.bind_correct_phone_code), Snackbar.LENGTH_SHORT).show()
                    return
                }
                progressDialog.show()

                // The subscription is handed to the view model's addDisposable rather than to this
                // activity's disposables; success and failure go to the action and consumer built
                // from the view model.
                val bindDisposable = viewModel.bindRepository.bindPhone(phone, code).subscribe(bindCompleteAction(viewModel), bindErrorConsumer(viewModel))
                viewModel.addDisposable(bindDisposable)
            }
            R.id.bind_code_chronometer -> {
                val sendDisposable = viewModel.codeRepository.sendCode(phone).subscribe(sendCodeCompleteAction(viewModel), sendCodeErrorConsumer(viewModel))
                viewModel.addDisposable(sendDisposable)
                // Disabling blocks repeat requests until the listeners set in onCreate re-enable
                // it. The deadline is 120000 ms, two minutes, after the current time.
                view.isEnabled = false
                mChronometer.time = System.currentTimeMillis() + 120000
                mChronometer.startCountDown()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bind_phone_act)
        // Must run before any @BindView field is used.
        ButterKnife.bind(this)

        mToolbar.title = getString(R.string.bind_toolbar_title)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        progressDialog = LoadingDialog(this)
        // Neither back nor an outside tap closes the dialog, so it stays until showMessage
        // dismisses it or the screen finishes.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.message = getString(R.string.bind_binding_hint)

        mButton.setOnClickListener(this)
        mChronometer.setOnClickListener(this)
        mChronometer.setOnChronometerTickListener(object : CountDownChronometer.OnTickListener {
            override fun onTick(chronometer: CountDownChronometer) {
                // A reported time of 0 re-enables the chronometer and restores its label, the same
                // as onFinish.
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

        viewModel =
                BindPhoneViewModel(ServiceLocator.provideUserRepository(), ServiceLocator.provideAuthRepository())

        // hide() exposes each subject as a plain observable, and observeOn moves delivery to the
        // main thread because both handlers touch views. Each subscription joins disposables.
        viewModel.mBindSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onBindSuccess).let(disposables::add)
        viewModel.mMessageSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(this::showMessage).let(disposables::add)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the request subscriptions held by the view model, then the activity's subject
        // subscriptions.
        viewModel.clear()
        disposables.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen; the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Starts the screen with no extras.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BindPhoneActivity::class.java))
        }
    }
}
