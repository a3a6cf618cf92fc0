/*
 * Handles two buttons of the batch subscribe dialog, chosen by kind. For kind 0, when the fragment
 * needs payment, it starts a top-up screen with request code 100. Without that need, it subscribes
 * to the first N ids, where N is the selected option's count, and shows a loading dialog while the
 * request runs; completion and errors go to the attached callbacks. Any other kind closes the
 * dialog, and also finishes the host activity when the callback's fragment is not embedded.
 */
package com.evbetor.app.ui.subscribe

import and.legendnovel.app.R
import android.view.View
import com.dalravik.app.search.AdViewModelFactory
import router.TopUpAndPreviewLauncher
import com.evbetor.app.view.LoadingDialog

class BatchSubscribeClickListener(
    val fragment: BatchSubscribeFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                if (fragment.needPay) {
                    // Request code 100 identifies this launch when its result returns to the
                    // fragment.
                    fragment.startActivityForResult(TopUpAndPreviewLauncher.topUpIntent(
                        fragment.requireContext(),
                        true,
                            fragment.bookId.toString(),
                        "reader",
                        0x30
                    ), 100)
                } else {
                    val item = fragment.mAdapter.getItem(fragment.mAdapter.selectedPosition)
                    if (item != null) {
                        // A dialog that is still open is dismissed before a new one replaces it,
                        // so repeated taps don't stack dialogs.
                        fragment.loadingDialog?.dismiss()
                        fragment.loadingDialog = LoadingDialog(fragment.requireContext()).apply {
                            message = fragment.getString(R.string.loading_text_batch_subscribe)
                            setCanceledOnTouchOutside(false)
                            show()
                        }
                        val viewModel = fragment.getViewModel()

                        // Takes the leading item.count ids from the last loaded list. For example,
                        // count 10 with 25 loaded ids subscribes the first ten. subList throws if
                        // the count exceeds the list size, including when nothing is loaded.
                        val ids = viewModel
                            .loadSubject
                            .value.orEmpty()
                            .subList(0, item.count)
                            .toIntArray()
                        viewModel
                            .repo
                            .subscribeChapters(viewModel.pageSize, ids)
                            .doOnComplete(
                                AdViewModelFactory(
                                    viewModel,
                                    ids,
                                    3
                                )
                            )
                            .doOnError(
                                SubscribeCallback(
                                    SubscribeViewModelSubscribeChaptersDisposable2(viewModel),
                                    11
                                )
                            )
                            .subscribe().also { viewModel.addDisposable(it) }
                    }
                }
            }

            else -> {
                val listener = fragment.welvaNoCallback
                if (listener != null) {
                    if (!listener.fragment.isEmbedded()) {
                        listener.fragment.activity?.finish()
                    }
                }
                fragment.dismiss()
            }

        }
    }
}
