/*
 * Handles the WeChat authorization broadcast for a sign-in fragment. On success it shows the
 * fragment's loading dialog and starts a WeChat login through the fragment's view model,
 * publishing a LoadResult to resultSubject; otherwise it dismisses the dialog.
 */
package com.evbetor.app.ui.authorization

import and.legendnovel.app.R
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evbetor.app.ui.account.bind.FunctionWrapper as AccountFunctionWrapper
import result.LoadResult

class WeChatLoginReceiver(val fragment: SocialSignInFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A true "result" extra maps to -1, and anything else, including a missing extra, maps to
        // 0, which falls to the else branch.
        when (if (intent.getBooleanExtra("result", false)) -1 else 0) {
            -0x1 -> {
                fragment.loadingDialog?.apply {
                    message = fragment.getString(R.string.login_page_loading)
                }?.show()
                // Without a "code" extra the dialog stays shown and no login starts.
                intent.getStringExtra("code")?.let { code ->
                    fragment.mViewModel.apply {
                        val login = repository.loginWithWechat(0, code)
                        val mapped = login.map(AccountFunctionWrapper(0x1b) { LoadResult(null, it) })
                        val recovered = mapped.onErrorReturn(ErrorResultMapper(0x2))
                        val published = recovered.doOnSuccess(FunctionWrapper(0x2) { resultSubject.onNext(it) })
                        val completable = io.reactivex.Completable.fromSingle(published)
                        addDisposable(completable.onErrorComplete().subscribe())
                    }
                }
            }
            0x2 -> {
                fragment.loadingDialog?.dismiss()
            }
            else -> {
                fragment.loadingDialog?.dismiss()
            }
        }
    }
}
