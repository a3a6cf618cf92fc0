/*
 * Runs an email sign-in and sign-up flow on one screen by swapping which view groups are visible.
 * A WorkStateHolder keeps the email in use (keyword), the current page number and the current
 * EmailStep. Pages are 1 for email, 2 for password, 3 for the code and 4 for nickname and
 * password. The page number decides what the action button sends to EmailLoginViewModel. Results
 * come back through the view model's subjects, observed on the main thread, which show toasts,
 * record analytics and run the step's b action to move on. Each show method sets the page and
 * replaces the step, so the next result leads to the next screen.
 */
package com.evbetor.app.ui.authorization.email

import and.legendnovel.app.R
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.work.state.EmailStep
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.EmailCodeInputListener
import com.telrezo.app.analytics.SensorsAnalytics
import app.binding.EmailAccountBinding
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.EmailCheck
import app.bookstore.model.MessageResult as ResponseMessage
import app.tasks.AppPreferences
import results.ErrorState
import results.LoadResult
import results.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import app.work.state.WorkStateHolder
import com.jakewharton.rxbinding3.widget.textChanges
import analytics.Analytics

class EmailLoginFragment : Fragment() {

    /**
     * Created fresh in onAttach. It holds the email as keyword, the page number that the action
     * button switches on, and the step whose b action is run to move forward.
     */
    lateinit var mAllState: WorkStateHolder
    /**
     * Set in onCreateView and cleared in onDestroyView. Every view getter below reads it with
     * binding!!, so they may only be used between those two calls.
     */
    var binding: EmailAccountBinding? = null

    /**
     * Built lazily on its first use, which is the requestUserInfo call in onAttach. It is disposed
     * in onDetach, so it lives across view recreation while the fragment stays attached.
     */
    val mViewModel by lazy {
        EmailLoginViewModel(
            AppInjector.createAccountRepository(),
            AppInjector.createGoldStore()
        )
    }

    /**
     * Holds every listener and subject subscription made in onViewCreated. onDestroyView uses
     * clear rather than dispose, so a recreated view can add to it again.
     */
    private val disposables = CompositeDisposable()

    /**
     * The launching intent's data URI as text, or "other" when there is none. It is passed as the
     * source in login analytics events.
     */
    private val source by lazy {
        requireActivity().intent.data?.toString() ?: "other"
    }

    /**
     * Sets up the starting step before any view exists. The step is run only at the end of
     * onViewCreated, because its actions touch views through binding.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAllState = WorkStateHolder()

        mViewModel.requestUserInfo()

        // A given email argument becomes the keyword, so the password page can show and sign in
        // with that address without going through the email page.
        arguments?.getString("email", "")?.let {
            mAllState.keyword = it
        }

        // The key argument picks the first screen: login_with_email starts at the password page
        // and login_no_email at the email page. In both cases the back action finishes the
        // activity.
        when (arguments?.getString("key")) {
            "login_with_email" -> {
                mAllState.state = (EmailStep(Runnable { requireActivity().finish() }, Runnable { showPasswordInput() }))
                mAllState.totalCount = 2
                mAllState.lastPage = 2
            }
            "login_no_email" -> {
                mAllState.state = (EmailStep(Runnable { requireActivity().finish() }, Runnable { showEmailInput() }))
                mAllState.totalCount = 1
                mAllState.lastPage = 4
            }
        }
        // The raw key is also kept as the holder's tag, and is null when no arguments were given.
        mAllState.tag = arguments?.getString("key")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the binding for the getters below and returns its root as the fragment's view.
        return EmailAccountBinding.bind(inflater.inflate(R.layout.email_login_frag, container, false))
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops all view listeners and subject observers before the binding is dropped, since
        // their callbacks dereference binding!!.
        disposables.clear()
        binding = null

    }

    override fun onDetach() {
        super.onDetach()
        // The view model is released here and not in onDestroyView, because it was created for the
        // attached fragment and not for one view.
        mViewModel.dispose()
    }

    /**
     * Shorthands for views in the binding; each read throws once the view has been destroyed.
     */
    val actionButton get() = binding!!.fragEmailAction
    val actionAgainText get() = binding!!.fragEmailActionAgain
    val actionGroup get() = binding!!.fragEmailActionGroup
    val loadingProgress get() = binding!!.emailLoadingProgress
    val actionText get() = binding!!.fragEmailActionText
    val emailClearView get() = binding!!.fragEmailEditClear
    val codeInput get() = binding!!.fragEmailCodeEdit
    val emailEdit get() = binding!!.fragEmailEdit
    val emailImage get() = binding!!.fragEmailImg
    val emailImageText get() = binding!!.fragEmailImgText
    val passwordEdit get() = binding!!.fragEmailPwEdit
    val passwordClearView get() = binding!!.fragPwEditClear
    val nickEdit get() = binding!!.fragEmailSetNickEdit
    val setPassEdit get() = binding!!.fragEmailSetPassEdit
    val toolbar get() = binding!!.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        toolbar.setNavigationOnClickListener { requireActivity().finish() }

        actionButton.setOnClickListener {
            // Pages 1 and 2 submit from here, the code and register pages through the listener.
            when (mAllState.currentPage) {
                3, 4 -> EmailClickListener(this, 0).onClick(it)
                1 -> {
                    // Page 1: a valid address is stored as the keyword before the check is sent,
                    // so later pages use the address that was typed. The button then shows only
                    // the spinner and stays disabled until a result comes back.
                    val email = emailEdit.text.toString().trim()
                    if (AppUtils.isEmail(email)) {
                        mAllState.keyword = email
                        mViewModel.sendCheckEmail(email)
                        actionText.text = ""
                        loadingProgress.visibility = View.VISIBLE
                        actionButton.isEnabled = false
                    } else {
                        AppUtils.showToast(requireContext(), getString(R.string.email_is_invalid))
                    }
                }
                2 -> {
                    // check password
                    val password = passwordEdit.text.toString().trim()
                    // Page 2 signs in with the stored keyword. Only the errorSubject observer's
                    // error branch puts the button's word back and enables it.
                    if (AppUtils.isPassword(password)) {
                        mViewModel.sendPasswordLogin(mAllState.keyword, password)
                        actionText.text = ""
                        loadingProgress.visibility = View.VISIBLE
                        actionButton.isEnabled = false
                    } else {
                        AppUtils.showToast(requireContext(), getString(R.string.password_form_error))
                    }
                }
            }

        }

        binding!!.fragEmailSetPassEditVisibleIndicator.setOnClickListener {
            setPassEdit.apply {
                // Switches the field between hidden and visible password input types. The
                // indicator's selected state follows the visibility.
                if (isPasswordVisible) {
                    it.isSelected = false
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                } else {
                    it.isSelected = true
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }

                isPasswordVisible = !isPasswordVisible

                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                setSelection(length())
            }

        }

        // The password reset link uses the same listener class as pages 3 and 4, with 3 instead of
        // 0.
        binding!!.fragEmailPwReset.setOnClickListener(EmailClickListener(this, 3))

        emailClearView.setOnClickListener {
            binding!!.fragEmailEdit.text = null

        }

        passwordClearView.setOnClickListener {
            binding!!.fragEmailPwEdit.text = null
        }

        // Requests another register code for the stored keyword. The button is disabled and greyed
        // here, and the loadingSubject observer is the shown code that sets its word back and
        // re-enables it from the code input.
        actionAgainText.setOnClickListener {
            mViewModel.sendRegisterCode(mAllState.keyword)
            actionText.text = ""
            actionButton.isEnabled = false
            actionButton.setBackgroundResource(R.drawable.bg_email_action_not_allow)
            loadingProgress.visibility = View.VISIBLE
        }

        // Result of sendCheckEmail. It records whether the address has an account, then runs the
        // step's b action. On page 1 that is the branch that opens the password page for known
        // addresses and the code page otherwise.
        disposables.add(mViewModel.successSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { r: EmailCheck ->
                emailExists = r.exists
                mAllState.state.let {
                    (it.b as Runnable).run()
                }
                loadingProgress.visibility = View.GONE
            }
            .subscribe())

        // Handles sign-in results. SuccessState runs the step's b action, reports the login and
        // broadcasts it. ErrorState shows the message and restores the button so another try is
        // possible.
        disposables.add(mViewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { loadResult: LoadResult<*> ->
                val state = loadResult.state
                if (state == SuccessState) {
                    (mAllState.state.b as Runnable).run()
                    Analytics.onLogin()
                    // Identifies the analytics user only if codeSubject already holds a value.
                    mViewModel.codeSubject.value?.also {
                        SensorsAnalytics.identifyUser(it.id)
                    }
                    SensorsAnalytics.trackLogin("email", source, null, true)
                    AppUtils.sendLoginBroadcast(requireContext())
                    AppUtils.showToast(requireContext(), getString(R.string.email_login_success))
                } else if (state is ErrorState) {
                    val msg = AppPreferences.errorMessage(requireContext(), state.desc, state.code)
                    AppUtils.showToast(requireContext(), msg)
                    // The button, cleared while signing in, takes its word back for another try.
                    actionText.text = getString(R.string.login)
                    actionButton.isEnabled = true

                    // Builds the error tag for analytics. Codes -1 and -2 get "n~" and all others
                    // "s~", followed by the code: -1 gives "n~-1" and 500 gives "s~500".
                    val errorCode = when (state.code) {
                        -2, -1 -> "n~"
                        else -> "s~"
                    }.plus(state.code)
                    SensorsAnalytics.trackLogin("email", source, errorCode, false)

                }
                loadingProgress.visibility = View.GONE
            }
            .subscribe())

        // Runs the current step's b action with no checks on what was emitted, then hides the
        // spinner.
        disposables.add(mViewModel.navigationSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                (mAllState.state.b as Runnable).run()
                loadingProgress.visibility = View.GONE
            }
            .subscribe())

        // Handles registration results the same way as sign-in results, but reports a register
        // event. Here the error branch does not restore the button's word or enabled state.
        disposables.add(mViewModel.toastSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { loadResult: LoadResult<*> ->
                val state = loadResult.state
                if (state == SuccessState) {
                    (mAllState.state.b as Runnable).run()
                    AppUtils.sendLoginBroadcast(requireContext())

                    SensorsAnalytics.trackRegister("email", null, true)
                    AppUtils.showToast(
                        requireContext(),
                        getString(R.string.email_register_and_login_success)
                    )
                } else if (state is ErrorState) {
                    val msg = AppPreferences.errorMessage(requireContext(), state.desc, state.code)
                    AppUtils.showToast(requireContext(), msg)

                    val errorCode = when (state.code) {
                        -2, -1 -> "n~"
                        else -> "s~"
                    }.plus(state.code)
                    SensorsAnalytics.trackRegister("email", errorCode, false)

                }
                loadingProgress.visibility = View.GONE
            }
            .subscribe())

        disposables.add(mViewModel.loadingSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Resets the button to the next-step word. It is enabled only if a code has been
                // entered, so an empty code box leaves it disabled and greyed.
                actionText.text = getString(R.string.email_step_next)
                loadingProgress.visibility = View.GONE
                actionButton.isEnabled = codeInput.emailCode.isNotEmpty().also {
                    actionButton.setBackgroundResource(
                        if (it)
                            R.drawable.bg_email_action
                        else
                            R.drawable.bg_email_action_not_allow
                    )
                }
            }
            .subscribe())

        disposables.add(mViewModel.codeSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe())

        // Shows a server message as a toast. The button is left as it was.
        disposables.add(mViewModel.stateSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { s: ResponseMessage ->
                loadingProgress.visibility = View.GONE
                val msg = AppPreferences.errorMessage(requireContext(), s.desc, s.code)
                AppUtils.showToast(requireContext(), msg)
            }
            .subscribe()
        )


        // RxBinding's textChanges emits the current text on subscribe as well as on each edit. The
        // filter stops this from changing the button while the email group is hidden, for example
        // on the password page.
        disposables.add(
            emailEdit.textChanges()
                .filter {
                    binding!!.fragEmailGroup.visibility == View.VISIBLE
                }
                .doOnNext {
                    if (it.isNotEmpty()) {
                        emailClearView.visibility = View.VISIBLE
                        actionButton.isEnabled = true
                        actionButton.setBackgroundResource(R.drawable.bg_email_action)
                    } else {
                        emailClearView.visibility = View.GONE
                        actionButton.isEnabled = false
                        actionButton.setBackgroundResource(R.drawable.bg_email_action_not_allow)
                    }
                }
                .subscribe()
        )


        // Same as the email field, for the password group: empty text hides the clear icon and
        // disables the button.
        disposables.add(
            passwordEdit.textChanges()
                .filter {
                    binding!!.fragEmailPwGroup.visibility == View.VISIBLE
                }
                .doOnNext {
                    if (it.isNotEmpty()) {
                        passwordClearView.visibility = View.VISIBLE
                        actionButton.isEnabled = true
                        actionButton.setBackgroundResource(R.drawable.bg_email_action)
                    } else {
                        passwordClearView.visibility = View.GONE
                        actionButton.isEnabled = false

                        actionButton.setBackgroundResource(R.drawable.bg_email_action_not_allow)
                    }
                }
                .subscribe()
        )

        // The code box reports when the code becomes complete or incomplete, which enables or
        // disables the button on the code page.
        codeInput.setOnInputListener(object : EmailCodeInputListener {
            override fun onComplete() {
                actionButton.isEnabled = true
                actionButton.setBackgroundResource(R.drawable.bg_email_action)
            }

            override fun onIncomplete() {
                actionButton.isEnabled = false
                actionButton.setBackgroundResource(R.drawable.bg_email_action_not_allow)
            }
        })

        // Only counts while the set-password group is shown. Only the nickname is checked, so on
        // page 4 the button enables as soon as a nickname is typed, whatever the password field
        // holds.
        disposables.add(nickEdit.textChanges()
            .filter {
                binding!!.fragEmailSetPass.visibility == View.VISIBLE
            }
            .doOnNext {
                (it.isNotEmpty()).also {
                    if (it) {
                        actionButton.isEnabled = true
                        actionButton.setBackgroundResource(R.drawable.bg_email_action)
                    } else {
                        actionButton.isEnabled = false
                        actionButton.setBackgroundResource(R.drawable.bg_email_action_not_allow)
                    }
                }
            }
            .subscribe())

        // Shows the starting screen chosen in onAttach, now that the binding and all observers are
        // in place.
        mAllState.state.let {
            (it.b as Runnable).run()
        }

    }

    /**
     * Resets to a blank screen with the button enabled. Each show method calls this first, then
     * makes its own groups visible and sets the button from its field's content.
     */
    fun hideAllGroups() {
        binding!!.fragEmailTextGroup.visibility = View.GONE
        binding!!.fragEmailImgGroup.visibility = View.GONE
        binding!!.fragEmailPwGroup.visibility = View.GONE
        binding!!.fragEmailGroup.visibility = View.GONE
        binding!!.fragEmailSetPass.visibility = View.GONE
        actionGroup.visibility = View.GONE
        binding!!.fragEmailCodeGroup.visibility = View.GONE
        emailClearView.visibility = View.GONE
        actionButton.isEnabled = true
        actionButton.setBackgroundResource(R.drawable.bg_email_action)
    }

    /**
     * Password page (page 2) shows the stored email. Its step goes back to the email page, or
     * forward with EmailLoginRunnable.
     */
    fun showPasswordInput() {
        hideAllGroups()
        binding!!.fragEmailPwGroup.visibility = View.VISIBLE
        binding!!.fragEmailImgGroup.visibility = View.VISIBLE
        actionGroup.visibility = View.VISIBLE
        emailImage.visibility = View.VISIBLE
        actionText.visibility = View.VISIBLE
        actionButton.visibility = View.VISIBLE
        loadingProgress.visibility = View.GONE
        emailImageText.visibility = View.VISIBLE
        actionAgainText.visibility = View.GONE
        passwordEdit.requestFocus()
        // The button starts enabled only when the password field already has text, for example
        // after coming back to this page.
        actionButton.isEnabled = passwordEdit.text.toString().isNotEmpty().also {
            actionButton.setBackgroundResource(
                if (it)
                    R.drawable.bg_email_action
                else
                    R.drawable.bg_email_action_not_allow
            )
        }

        toolbar.title = getString(R.string.email_login_title)

        emailImage.setImageResource(R.drawable.img_email)
        actionText.text = getString(R.string.login)

        emailImageText.text = String.format(getString(R.string.email_login_format), mAllState.keyword)

        // Page number and step are set last, so the button and any results that arrive from now on
        // follow this page's actions.
        mAllState.currentPage = 2
        mAllState.state = (EmailStep(Runnable { showEmailInput() }, EmailLoginRunnable(this, 10)))
    }

    /**
     * Email page (page 1): back finishes the activity, and forward picks the next page from the
     * check result.
     */
    fun showEmailInput() {
        hideAllGroups()
        binding!!.fragEmailGroup.visibility = View.VISIBLE
        binding!!.fragEmailImgGroup.visibility = View.VISIBLE
        actionGroup.visibility = View.VISIBLE
        emailImage.visibility = View.VISIBLE
        actionText.visibility = View.VISIBLE
        actionButton.visibility = View.VISIBLE
        loadingProgress.visibility = View.GONE
        emailImageText.visibility = View.GONE
        actionAgainText.visibility = View.GONE
        emailEdit.requestFocus()
        actionButton.isEnabled = emailEdit.text.toString().isNotEmpty().also {
            actionButton.setBackgroundResource(
                if (it)
                    R.drawable.bg_email_action
                else
                    R.drawable.bg_email_action_not_allow
            )
        }

        toolbar.title = getString(R.string.email_login_title)
        emailImage.setImageResource(R.drawable.img_email)
        actionText.text = getString(R.string.email_step_next)
        mAllState.currentPage = 1
        // Known addresses go on to the password step, new ones to the code step
        mAllState.state = (EmailStep(Runnable { requireActivity().finish() }, Runnable {
            if (emailExists) showPasswordInput() else showCodeInput()
        }))
    }

    /**
     * Code page (page 3) shows the address the code goes to and requests a code for it.
     */
    fun showCodeInput() {
        hideAllGroups()
        binding!!.fragEmailTextGroup.visibility = View.VISIBLE
        actionGroup.visibility = View.VISIBLE
        binding!!.fragEmailCodeGroup.visibility = View.VISIBLE
        binding!!.fragEmailSubtext.visibility = View.VISIBLE
        actionAgainText.visibility = View.VISIBLE
        actionText.visibility = View.VISIBLE
        actionButton.visibility = View.VISIBLE
        loadingProgress.visibility = View.GONE
        emailImageText.visibility = View.GONE
        binding!!.fragEmailText.visibility = View.VISIBLE
        codeInput.requestFocus()
        codeInput.showKeyboardDelayed()
        actionButton.isEnabled = codeInput.emailCode.isNotEmpty().also {
            actionButton.setBackgroundResource(
                if (it)
                    R.drawable.bg_email_action
                else
                    R.drawable.bg_email_action_not_allow
            )
        }
        toolbar.title = getString(R.string.email_step_input_code)

        binding!!.fragEmailText.text = getString(R.string.email_unregister)
        binding!!.fragEmailSubtext.text = String.format(
            getString(R.string.email_to_check_code_hint), mAllState.keyword
        )
        actionText.text = getString(R.string.email_step_next)

        // A register code is sent every time this step is shown, including from the back step of
        // the set-password screen.
        mViewModel.sendRegisterCode(mAllState.keyword)

        mAllState.currentPage = 3
        // The set-password screen is built inline; page 4 submits the nickname and password.
        mAllState.state = (EmailStep(Runnable { showEmailInput() }, Runnable {
            hideAllGroups()
            mAllState.currentPage = 4
            binding!!.fragEmailSetPass.visibility = View.VISIBLE
            actionGroup.visibility = View.VISIBLE
            actionAgainText.visibility = View.GONE
            toolbar.title = getString(R.string.email_setup_pass)
            actionText.text = getString(R.string.email_step_next)
            nickEdit.requestFocus()
            // Forward from page 4 uses the same EmailLoginRunnable as the password page; back
            // returns to the code page.
            mAllState.state = (EmailStep(Runnable { showCodeInput() }, EmailLoginRunnable(this, 10)))
        }))

    }

    /**
     * Written by the email-check observer and read by the page-1 forward action. It stays false
     * until a check result arrives.
     */
    var emailExists = false

    /**
     * Tracks the set-password field's visibility toggle. It starts false, so the first tap
     * switches to visible input.
     */
    var isPasswordVisible = false

}
