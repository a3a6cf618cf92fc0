package disposable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A disposable that undoes a view listener: the first [dispose] runs [onDispose] once, on the main
 * thread.
 */
abstract class DisposableBase : Disposable {
    val disposed = AtomicBoolean()

    final override fun isDisposed(): Boolean = disposed.get()

    final override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose()
            } else {
                AndroidSchedulers.mainThread().scheduleDirect { onDispose() }
            }
        }
    }

    protected abstract fun onDispose()
}
