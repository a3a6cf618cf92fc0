/*
 * Lets the user edit and submit their nickname by linking the view model's three subjects.
 * onCreateView loads the current user into userSubject and subscribes an updater that sends each
 * nickname on nickSubject to the repository, then reports success or failure on messageSubject.
 * onViewCreated turns non-blank submit clicks into nickSubject values, fills the text field from
 * userSubject and reacts to messageSubject on the main thread. onDestroyView drops the binding and
 * both sets of subscriptions, so each new view repeats the whole wiring.
 */
package com.evbetor.app.ui.accountcenter.nickname

import and.legendnovel.app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.UpdateNickBinding
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.elritix.common.transform.Transformers
import domain.ComponentResource
import domain.EmptyState
import domain.ErrorState
import errors.ErrorMessages
import errors.toResolvedError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.view.clicks

class NickNameFragment : Fragment(), View.OnClickListener {

    private lateinit var mViewModel: NickViewModel
    /**
     * Holds the subscriptions tied to the current view and is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    private var binding: UpdateNickBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = NickViewModel(AppInjector.createAccountRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This fills userSubject before the view exists; onViewCreated gets the latest user
        // replayed.
        mViewModel.addDisposable(
            mViewModel.repository.getUserInfo()
                .doOnSuccess { mViewModel.userSubject.onNext(it) }
                .subscribe({}, {})
        )

        // Turns one nickname into a Completable that never fails downstream: success posts an
        // EmptyState message, and failure posts an ErrorState carrying the resolved code and
        // description.
        val updateNick = { nick: String ->
            mViewModel.repository.updateNick(nick)
                .compose(Transformers.completable())
                .doOnComplete {
                    mViewModel.messageSubject.onNext(
                        ComponentResource(
                            EmptyState,
                            null
                        )
                    )
                }
                .doOnError {
                    val error = it.toResolvedError()
                    mViewModel.messageSubject.onNext(
                        ComponentResource(
                            ErrorState(
                                error.code,
                                error.desc
                            ), null
                        )
                    )
                }
                // the error is already reported, so the nick stream keeps running
                .onErrorComplete()
        }
        // flatMapCompletable starts an update for every nickname emitted, without waiting for
        // earlier updates to finish.
        mViewModel.addDisposable(
            mViewModel.nickSubject.flatMapCompletable(updateNick)
                .subscribe()
        )

        binding = UpdateNickBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Disposes the load and updater subscriptions made in onCreateView; the disposables field
        // holds the ones made in onViewCreated.
        mViewModel.clearDisposables()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!

        // The field is read at click time; a blank entry, such as spaces only, shows a hint toast
        // and is then dropped by the filter.
        val onSubmit = b.submitButton.clicks()
            .map { binding!!.nickEdit.text.toString() }
            .doOnNext {
                if (it.isBlank()) {
                    AppUtils.showToast(
                        requireContext(),
                        getString(R.string.nickname_input_hint)
                    )
                }
            }
            .filter { !it.isBlank() }

        onSubmit.doOnNext {
            mViewModel.nickSubject.onNext(it)
        }.subscribe()

        val bMsg = mViewModel.messageSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // EmptyState means the update completed, so the screen confirms, clears focus and
                // closes.
                if (it.state == EmptyState) {
                    AppUtils.showToast(
                        requireContext(),
                        getString(R.string.nickname_updated)
                    )
                    binding!!.nickEdit.clearFocus()
                    requireActivity().finish()
                } else if (it.state is ErrorState) {
                    val context = requireContext()
                    val error = it.state
                    AppUtils.showToast(
                        context,
                        ErrorMessages.toErrorMessage(context, error.desc, error.code)
                    )
                }
            }
            .subscribe()

        // observeOn moves each user emission to the main thread before it touches the text field.
        val aUser = mViewModel.userSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                binding!!.nickEdit.setText(it.nick)
            }
            .subscribe()
        disposables.addAll(aUser, bMsg)
    }

    override fun onClick(v: View) {
    }
}
