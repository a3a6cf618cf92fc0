/*
 * Runs four account flows on one screen: changing an email, binding one, changing a password and
 * retrieving a password. It shows one step at a time inside a single inflated layout. onAttach
 * picks the flow from the "TYPE" argument and stores, in a fresh WorkStateHolder, an EmailStep
 * whose second Runnable opens the first step; onViewCreated runs that Runnable once. Each
 * show*Step method clears the screen through resetViews, shows its own views, records currentPage
 * and stores a new EmailStep that points at the next step. Success emissions from the view model's
 * subjects hide the progress indicator and run the stored second Runnable, so each reply moves the
 * flow forward by exactly one step.
 */
package com.evbetor.app.ui.account.email

import and.legendnovel.app.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.EmailActivityBinding
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.CompositeDisposable
import app.tasks.AppPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import app.work.state.WorkStateHolder
import app.work.state.EmailStep
import com.evbetor.app.widget.EmailCodeInputListener

class EmailBindFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! inside the
     * subscriptions depends on disposables being cleared in the same onDestroyView call that nulls
     * this field.
     */
    internal var binding: EmailActivityBinding? = null
    /**
     * A new holder is created on each onAttach, so currentPage, keyword, tag and the stored step
     * all start over whenever the fragment is attached again.
     */
    lateinit var mAllState: WorkStateHolder
    private val disposables = CompositeDisposable()
    /**
     * Returns the same lazily built instance, so other code in the module works with the same
     * subjects this fragment subscribes to.
     */
    internal val viewModel: EmailBindViewModel get() = mViewModel
    /**
     * Built on first access, which is the requestUserInfo call in onAttach. release is called in
     * onDetach.
     */
    private val mViewModel: EmailBindViewModel by lazy {
        EmailBindViewModel(
            AppInjector.createAccountRepository(),
            AppInjector.createGoldStore()
        )
    }

    /**
     * Sets the baseline for every step. It hides each optional group and the clear button, then
     * re-enables the action button with its normal background. Each caller then shows its own
     * views and sets isEnabled and the background from its own input, so a step never keeps the
     * previous step's button state.
     */
    private fun resetViews() {
        binding!!.apply {
            emailTextGroup.visibility = View.GONE
            emailImgGroup.visibility = View.GONE
            emailPwGroup.visibility = View.GONE
            emailGroup.visibility = View.GONE
            emailSetPass.visibility = View.GONE
            emailActionGroup.visibility = View.GONE
            emailCodeGroup.visibility = View.GONE
            emailEditClear.visibility = View.GONE
            emailAction.isEnabled = true
            emailAction.setBackgroundResource(R.drawable.bg_email_action)
        }
    }

    /**
     * Code-entry step of change_pass and retrieve_pass, recorded as page 11. After a successful
     * check, the second Runnable opens showSetPassStep; the first Runnable finishes the activity.
     */
    fun showPassCodeStep() {
        resetViews()
        binding!!.apply {
            emailImgGroup.visibility = View.VISIBLE
            emailImgText.visibility = View.VISIBLE
            emailCodeGroup.visibility = View.VISIBLE
            emailImg.visibility = View.VISIBLE
            emailActionAgain.visibility = View.VISIBLE
            emailActionGroup.visibility = View.VISIBLE
            emailLoadingProgress.visibility = View.GONE
            emailCodeEdit.requestFocus()
            emailCodeEdit.showKeyboardDelayed()
            // The button state comes from what the code field already holds, so a code typed
            // earlier still enables the button when this step is shown again.
            emailAction.isEnabled = emailCodeEdit.getEmailCode().isNotEmpty()
            emailAction.setBackgroundResource(
                if (emailCodeEdit.getEmailCode().isEmpty())
                    R.drawable.bg_email_action_not_allow else R.drawable.bg_email_action
            )
            emailImg.setImageResource(R.drawable.img_email)
            // Only the retrieve_pass and change_pass tags set a title here. Any other tag leaves
            // the toolbar with whatever title it already had.
            mAllState.tag?.let {
                when (it) {
                    "retrieve_pass" -> {
                        toolbar.title = getString(R.string.email_retrieve_pass)
                    }
                    "change_pass" -> {
                        toolbar.title = getString(R.string.email_change_pass)
                    }
                }
            }
            // The code is sent only while keyword is empty, so entering this step again does not
            // resend it. With TYPE_EMAIL the retrieve code goes to that address. Otherwise the
            // email comes from codeSentSubject.value when present, and sendChangePassCode runs even
            // if keyword is still empty.
            if (mAllState.keyword.isEmpty()) {
                arguments?.getString("TYPE_EMAIL")?.let { key ->
                    mAllState.keyword = key
                    mViewModel.sendRetrievePassCode(mAllState.keyword)
                } ?: run {
                    mViewModel.codeSentSubject.value?.email?.let { key ->
                        mAllState.keyword = key
                    }
                    mViewModel.sendChangePassCode(mAllState.keyword)
                }
            }
            // Formats the stored keyword into the hint. On every entry the hint therefore names
            // the address that was used when the code was first sent.
            emailImgText.text =
                String.format(getString(R.string.email_change_pass_to_check_code_hint), mAllState.keyword)
            emailActionText.text = getString(R.string.email_step_next)
            // The passCodeSubject handler compares against currentPage and restores the action
            // text only for pages 1 and 2, so on page 11 it leaves the text unchanged.
            mAllState.currentPage = 11
            mAllState.state = (
                EmailStep(
                    Runnable { requireActivity().finish() },
                    Runnable { showSetPassStep() }
                )
            )
        }
    }

    /**
     * Address-entry step, recorded as page 2. It is the first step of bind_email and the second
     * step of change_email. Its second Runnable opens showEmailCodeStep.
     */
    fun showSendCodeStep() {
        resetViews()
        binding!!.apply {
            emailGroup.visibility = View.VISIBLE
            emailImgGroup.visibility = View.VISIBLE
            emailActionGroup.visibility = View.VISIBLE
            emailImg.visibility = View.VISIBLE
            emailActionText.visibility = View.VISIBLE
            emailLoadingProgress.visibility = View.GONE
            emailImgText.visibility = View.GONE
            emailActionAgain.visibility = View.GONE
            emailEdit.requestFocus()
            // This is set here because the text watcher ignores changes while emailGroup
            // is hidden.
            emailAction.isEnabled = emailEdit.text.toString().isNotEmpty()
            emailAction.setBackgroundResource(
                if (emailEdit.text.toString().isEmpty())
                    R.drawable.bg_email_action_not_allow else R.drawable.bg_email_action
            )
            emailAction.visibility = View.VISIBLE
            emailImg.setImageResource(R.drawable.img_email)
            emailActionText.text = getString(R.string.email_action_send_code)
            // With change_email neither branch matches, and resetViews does not touch the title,
            // so the toolbar keeps the title that showEmailInputStep set.
            mAllState.tag?.let {
                when (it) {
                    "retrieve_pass" -> {
                        toolbar.title = getString(R.string.email_retrieve_pass)
                    }
                    "bind_email" -> {
                        toolbar.title = getString(R.string.user_email_bind)
                    }
                }
            }
            mAllState.currentPage = 2
            mAllState.state = (
                EmailStep(
                    Runnable { requireActivity().finish() },
                    Runnable { showEmailCodeStep() }
                )
            )
        }
    }

    /**
     * First step of change_email. Its input is emailPwEdit, and its success leads to
     * showSendCodeStep.
     */
    fun showEmailInputStep() {
        resetViews()
        binding!!.apply {
            emailPwGroup.visibility = View.VISIBLE
            emailImgGroup.visibility = View.VISIBLE
            emailActionGroup.visibility = View.VISIBLE
            emailImg.visibility = View.VISIBLE
            emailActionText.visibility = View.VISIBLE
            emailAction.visibility = View.VISIBLE
            emailLoadingProgress.visibility = View.GONE
            emailImgText.visibility = View.GONE
            emailActionAgain.visibility = View.GONE
            emailPwEdit.requestFocus()
            // Button state is taken from the password already typed. After this, the emailPwEdit
            // watcher keeps it current only while emailPwGroup is visible.
            emailAction.isEnabled = emailPwEdit.text.toString().isNotEmpty()
            emailAction.setBackgroundResource(
                if (emailPwEdit.text.toString().isEmpty())
                    R.drawable.bg_email_action_not_allow else R.drawable.bg_email_action
            )
            toolbar.title = getString(R.string.email_change_title)
            emailImg.setImageResource(R.drawable.img_email_pass)
            emailActionText.text = getString(R.string.email_step_next)
            // Page 1 equals the totalCount that onAttach sets for change_email, so this step is
            // the start of that flow.
            mAllState.currentPage = 1
            mAllState.state = (
                EmailStep(
                    Runnable { requireActivity().finish() },
                    Runnable { showSendCodeStep() }
                )
            )
        }
    }

    /**
     * Code-verification step, recorded as page 3, used by bind_email and change_email. The subtext
     * shows the stored keyword as the address the code was sent to.
     */
    fun showEmailCodeStep() {
        resetViews()
        binding!!.apply {
            emailTextGroup.visibility = View.VISIBLE
            emailActionGroup.visibility = View.VISIBLE
            emailCodeGroup.visibility = View.VISIBLE
            emailSubtext.visibility = View.VISIBLE
            emailActionAgain.visibility = View.VISIBLE
            emailActionText.visibility = View.VISIBLE
            emailAction.visibility = View.VISIBLE
            emailLoadingProgress.visibility = View.GONE
            emailImgText.visibility = View.GONE
            emailText.visibility = View.GONE
            emailCodeEdit.requestFocus()
            emailCodeEdit.showKeyboardDelayed()
            emailAction.isEnabled = emailCodeEdit.getEmailCode().isNotEmpty()
            emailAction.setBackgroundResource(
                if (emailCodeEdit.getEmailCode().isEmpty())
                    R.drawable.bg_email_action_not_allow else R.drawable.bg_email_action
            )
            toolbar.title = getString(R.string.email_input_code_title)
            emailSubtext.text =
                String.format(getString(R.string.email_to_check_code_hint), mAllState.keyword)
            emailActionText.text = getString(R.string.email_step_next)
            mAllState.currentPage = 3
            // Unlike the other steps, the first Runnable here returns to the send-code step
            // instead of finishing the activity. The checked code completes a change of email;
            // the other flows set a password next.
            mAllState.state = (
                EmailStep(
                    Runnable { showSendCodeStep() },
                    Runnable {
                        // Example: with tag "bind_email" a successful check opens the password
                        // step. With tag "change_email" it shows a toast and closes the activity,
                        // which ends that flow at page 3.
                        if (mAllState.tag != "change_email") showSetPassStep() else {
                            AppUtils.showToast(requireContext(), getString(R.string.email_change_success))
                            requireActivity().finish()
                        }
                    }
                )
            )
        }
    }

    /**
     * Final step, recorded as page 4, for bind_email, change_pass and retrieve_pass. Both
     * Runnables finish the activity, so the next success emission closes the screen.
     */
    fun showSetPassStep() {
        resetViews()
        binding!!.apply {
            emailTextGroup.visibility = View.VISIBLE
            emailSetPass.visibility = View.VISIBLE
            emailActionGroup.visibility = View.VISIBLE
            emailSubtext.visibility = View.VISIBLE
            emailActionText.visibility = View.VISIBLE
            emailAction.visibility = View.VISIBLE
            emailLoadingProgress.visibility = View.GONE
            emailActionAgain.visibility = View.GONE
            emailText.visibility = View.GONE
            emailSetPassEdit.requestFocus()
            // Only the first password field is checked here. Later edits of either field
            // require both fields to be filled.
            emailAction.isEnabled = emailSetPassEdit.text.toString().isNotEmpty()
            emailAction.setBackgroundResource(
                if (emailSetPassEdit.text.toString().isEmpty())
                    R.drawable.bg_email_action_not_allow else R.drawable.bg_email_action
            )
            // bind_email gets the set-up-password title and any other non-null tag gets the
            // change-password title. A null tag leaves the title unchanged.
            mAllState.tag?.let {
                if (it == "bind_email") {
                    toolbar.title = getString(R.string.email_setup_pass)
                } else {
                    toolbar.title = getString(R.string.email_change_pass_title)
                }
            }
            emailSubtext.text = getString(R.string.email_setup_pass_hint)
            emailActionText.text = getString(R.string.confirm)
            mAllState.currentPage = 4
            mAllState.state = (
                EmailStep(
                    Runnable { requireActivity().finish() },
                    Runnable { requireActivity().finish() }
                )
            )
        }
    }

    /**
     * Chooses the flow and its entry step before any view exists. The stored Runnables only call
     * show*Step methods, so nothing touches binding until onViewCreated runs them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAllState = WorkStateHolder()
        // For each known TYPE, totalCount equals the currentPage of that flow's first step. For
        // example, change_pass sets 11, the same number showPassCodeStep records, and bind_email
        // sets 2, matching showSendCodeStep. Any other TYPE, or none, sets no state here.
        arguments?.getString("TYPE")?.let { type ->
            when (type) {
                "change_email" -> {
                    mAllState.state = (
                        EmailStep(
                            Runnable { requireActivity().finish() },
                            Runnable { showEmailInputStep() }
                        )
                    )
                    mAllState.totalCount = 1
                    mAllState.lastPage = 3
                }
                "change_pass" -> {
                    mAllState.state = (
                        EmailStep(
                            Runnable { requireActivity().finish() },
                            Runnable { showPassCodeStep() }
                        )
                    )
                    mAllState.totalCount = 11
                    mAllState.lastPage = 4
                }
                "bind_email" -> {
                    mAllState.state = (
                        EmailStep(
                            Runnable { requireActivity().finish() },
                            Runnable { showSendCodeStep() }
                        )
                    )
                    mAllState.totalCount = 2
                    mAllState.lastPage = 4
                }
                "retrieve_pass" -> {
                    mAllState.state = (
                        EmailStep(
                            Runnable { requireActivity().finish() },
                            Runnable { showPassCodeStep() }
                        )
                    )
                    mAllState.totalCount = 11
                    mAllState.lastPage = 5
                }
            }
        }
        // tag is assigned after the switch but before any step runs, because steps only run from
        // onViewCreated. Every step's title and branch checks therefore see the flow's tag. A
        // missing TYPE leaves tag null.
        mAllState.tag = arguments?.getString("TYPE")
        // This is the first access to mViewModel, so it also creates the view model.
        mViewModel.requestUserInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container; the Fragment framework adds the returned
        // root itself.
        binding = EmailActivityBinding.bind(inflater.inflate(R.layout.email_bind_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
        // Clearing the subscriptions together with nulling binding stops every handler that
        // dereferences binding. Both run on the main thread, so no queued emission can fall
        // between them.
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Paired with the view model's creation in onAttach, which has the same lifetime as the
        // attachment.
        mViewModel.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            // Back navigation goes through the activity. The step's first Runnable is not run from
            // this class.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            // The click listener shows the progress indicator. Each success and error handler
            // below hides it again.
            emailAction.setOnClickListener(EmailBindClickListener(this@EmailBindFragment, 0))
            emailTipAction.setOnClickListener { showSendCodeStep() }
            emailActionAgain.setOnClickListener(EmailBindClickListener(this@EmailBindFragment, 2))
            emailEditClear.setOnClickListener { emailEdit.setText("") }
            emailPwReset.setOnClickListener { emailPwEdit.setText("") }
        }

        // second runnable of the current state moves on to the next step
        (mAllState.state.b as Runnable).run()
        // Unlike the other success streams, this one stores the emission's code in resultCode
        // before advancing.
        disposables.add(
            mViewModel.changeSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { binding!!.emailLoadingProgress.visibility = View.GONE }
                .doOnNext { mAllState.resultCode = it.code }
                .doOnNext { (mAllState.state.b as Runnable).run() }
                .subscribe {}
        )

        // The only success stream with an error consumer, which does nothing.
        disposables.add(
            mViewModel.bindSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { binding!!.emailLoadingProgress.visibility = View.GONE }
                .doOnNext { (mAllState.state.b as Runnable).run() }
                .subscribe({}, {})
        )

        disposables.add(
            mViewModel.sendSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { binding!!.emailLoadingProgress.visibility = View.GONE }
                .doOnNext { (mAllState.state.b as Runnable).run() }
                .subscribe {}
        )

        disposables.add(
            mViewModel.resetSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { binding!!.emailLoadingProgress.visibility = View.GONE }
                .doOnNext { (mAllState.state.b as Runnable).run() }
                .subscribe {}
        )

        disposables.add(
            mViewModel.retrieveSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { binding!!.emailLoadingProgress.visibility = View.GONE }
                .doOnNext { (mAllState.state.b as Runnable).run() }
                .subscribe {}
        )

        // Errors do not advance the flow. The action text is reset to "next" on every page, and
        // the background follows the code field whatever step is showing, while isEnabled is left
        // unchanged. Example: on page 1 with an empty code field, the button keeps its enabled
        // state but gets the not-allowed background.
        disposables.add(
            mViewModel.errorSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    binding!!.emailActionText.text = getString(R.string.email_step_next)
                    binding!!.emailLoadingProgress.visibility = View.GONE
                    binding!!.emailAction.setBackgroundResource(
                        if (binding!!.emailCodeEdit.getEmailCode().isNotEmpty())
                            R.drawable.bg_email_action else R.drawable.bg_email_action_not_allow
                    )
                }
                .subscribe {}
        )

        // Also does not advance the flow. It restores the action label and shows a toast with the
        // server's message.
        disposables.add(
            mViewModel.passCodeSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    binding!!.emailLoadingProgress.visibility = View.GONE
                    // Pages 1 and 2 get their entry labels back. Pages 3, 4 and 11 keep their
                    // current text.
                    when (mAllState.currentPage) {
                        1 -> {
                            binding!!.emailActionText.text = getString(R.string.email_step_next)
                        }
                        2 -> {
                            binding!!.emailActionText.text = getString(R.string.email_action_send_code)
                            binding!!.emailLoadingProgress.visibility = View.GONE
                        }
                    }
                }
                .doOnNext {
                    // The toast text is built by AppPreferences.formatMessage from the emission's
                    // desc and code.
                    val cachedKey = AppPreferences.formatMessage(
                        requireContext(),
                        it.desc,
                        it.code
                    )
                    AppUtils.showToast(
                        requireContext(),
                        cachedKey
                    )
                }
                .subscribe()
        )

        // RxBinding's textChanges emits the current text when subscribed and then each change. The
        // filter drops every emission while emailGroup is hidden, so only the send-code step
        // reacts, and it also toggles the clear button.
        disposables.add(
            binding!!.emailEdit.textChanges()
                .filter { binding!!.emailGroup.visibility == View.VISIBLE }
                .doOnNext {
                    if (it!!.isNotEmpty()) {
                        binding!!.emailEditClear.visibility = View.VISIBLE
                        binding!!.emailAction.isEnabled = true
                        binding!!.emailAction.setBackgroundResource(R.drawable.bg_email_action)
                    } else {
                        binding!!.emailEditClear.visibility = View.GONE
                        binding!!.emailAction.isEnabled = false
                        binding!!.emailAction.setBackgroundResource(R.drawable.bg_email_action_not_allow)
                    }
                }
                .subscribe()
        )

        // Merging the two fields means an edit to either one re-checks both. Only the first field
        // is trimmed. Example: "  " in the first field and "abc" in the second disables the
        // button, while "a" and "  " enables it.
        disposables.add(
            binding!!.emailSetPassEditAgain.textChanges()
                .mergeWith(binding!!.emailSetPassEdit.textChanges())
                .filter { binding!!.emailSetPass.visibility == View.VISIBLE }
                .doOnNext {
                    if (binding!!.emailSetPassEditAgain.text.toString().isNotEmpty() && binding!!.emailSetPassEdit.text.toString().trim().isNotEmpty()) {
                        binding!!.emailAction.isEnabled = true
                        binding!!.emailAction.setBackgroundResource(R.drawable.bg_email_action)
                    } else {
                        binding!!.emailAction.isEnabled = false
                        binding!!.emailAction.setBackgroundResource(R.drawable.bg_email_action_not_allow)
                    }
                }
                .subscribe()
        )

        // Same pattern as the email watcher, gated on emailPwGroup and toggling the emailPwReset
        // button instead of the clear button.
        disposables.add(
            binding!!.emailPwEdit.textChanges()
                .filter { binding!!.emailPwGroup.visibility == View.VISIBLE }
                .doOnNext {
                    if (it!!.isNotEmpty()) {
                        binding!!.emailPwReset.visibility = View.VISIBLE
                        binding!!.emailAction.isEnabled = true
                        binding!!.emailAction.setBackgroundResource(R.drawable.bg_email_action)
                    } else {
                        binding!!.emailPwReset.visibility = View.GONE
                        binding!!.emailAction.isEnabled = false
                        binding!!.emailAction.setBackgroundResource(R.drawable.bg_email_action_not_allow)
                    }
                }
                .subscribe()
        )

        // Both callbacks enable the button as soon as any code is entered, not only when it is
        // complete. Neither updates the background, which is set only on step entry and in the
        // error handler.
        binding!!.emailCodeEdit.setOnInputListener(object : EmailCodeInputListener {
            override fun onComplete() {
                binding!!.emailAction.isEnabled = binding!!.emailCodeEdit.getEmailCode().isNotEmpty()
            }

            override fun onIncomplete() {
                binding!!.emailAction.isEnabled = binding!!.emailCodeEdit.getEmailCode().isNotEmpty()
            }
        })
    }
}
