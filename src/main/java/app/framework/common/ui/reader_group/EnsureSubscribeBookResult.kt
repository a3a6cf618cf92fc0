/*
 * Handles the result of a subscribe request. An empty state is treated as success: both view-model
 * caches are cleared and the fragment reloads its pendingChapterId. An error hides the loading
 * indicator and shows a toast built from the error's message and code. Any other state is ignored.
 */
package app.framework.common.ui.reader_group

import com.evbetor.app.util.AppUtils
import app.tasks.errorMessage
import app.state.EmptyState
import app.state.ErrorState
import app.state.ComponentResource

internal class EnsureSubscribeBookResult(private val fragment: WelvaNoFragment) : (ComponentResource<*>) -> kotlin.Unit {
    override operator fun invoke(result: ComponentResource<*>) {
        when (result.state) {
            EmptyState -> {
                fragment.viewModel().apply {
                    // Both caches are evicted before the reload, so the reload cannot reuse
                    // entries cached before the subscription.
                    chapterCache.evictAll()
                    downloadCache.evictAll()
                }
                fragment.reloadChapter(fragment.pendingChapterId)
            }
            is ErrorState -> {
                fragment.showLoading(false)
                val context = fragment.requireContext()
                val error = result.state as ErrorState
                AppUtils.showToast(fragment.requireContext(), context.errorMessage(error.message, error.code))
            }
            else -> Unit
        }
    }
}
