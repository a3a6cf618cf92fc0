package app.resources

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.evbetor.app.BaseBindingFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The audio screens' fragment base: a view-binding fragment that keeps its view's subscriptions
 * and clears them when the view goes.
 */
abstract class LauncherFragmentBase<VB : ViewBinding> : BaseBindingFragment<VB>() {
    val compositeDisposable = CompositeDisposable()

    fun addDisposables(vararg disposables: Disposable) {
        compositeDisposable.addAll(*disposables)
    }

    /** The page's retry action after a failed load. */
    open fun onRetry() {
    }

    /** A result of an activity this page started. */
    open fun onActivityResult(requestCode: Int, resultCode: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        onActivityResult(requestCode, resultCode)
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
