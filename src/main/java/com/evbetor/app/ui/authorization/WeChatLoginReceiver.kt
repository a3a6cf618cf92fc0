package com.evbetor.app.ui.authorization

import and.legendnovel.app.R
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evbetor.app.ui.account.bind.FunctionWrapper as AccountFunctionWrapper
import result.LoadResult

class WeChatLoginReceiver(val fragment: SocialSignInFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A true "result" extra maps to -1. Anything else, including a missing extra, maps to 0,
        // so the 0x2 branch is never reached and failures take else.
        when (if (intent.getBooleanExtra("result", false)) -1 else 0) {
            -0x1 -> {
                fragment.loadingDialog?.apply {
                    message = fragment.getString(R.string.login_page_loading)
                }?.show()
                // A missing "code" extra starts no login.
                intent.getStringExtra("code")?.let { code ->
                    fragment.mViewModel.apply {
                        val login = repository.loginWithWechat(0, code)
                        // This is the account.bind FunctionWrapper, aliased because this package
                        // declares its own FunctionWrapper.
                        val mapped = io.reactivex.internal.operators.single.f_2(login, AccountFunctionWrapper(0x1b) { LoadResult(null, it) }, 2)
                        val recovered = io.reactivex.internal.operators.single.c_2(mapped, ErrorResultMapper(0x2), null, 1)
                        val published = io.reactivex.internal.operators.single.e(recovered, FunctionWrapper(0x2) { resultSubject.onNext(it) }, 1)
                        val completable = io.reactivex.internal.operators.completable.c_2(published, 2)
                        J(io.reactivex.internal.operators.completable.c_2(completable, 3).f())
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
