package androidx.work.impl.constraints

import androidx.work.impl.model.r_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Collects the constraint states tracked for [spec] and hands each one to [listener].
internal fun m_2.listen(spec: r_2, listener: i, scope: CoroutineScope): Job = scope.launch {
    // Collection suspends inside the launched job, so cancelling the returned Job or the scope
    // stops delivery to the listener.
    a(spec).collect(n_2(listener, spec))
}
