package app.framework.common.ui.reader_group

import kotlinx.coroutines.cancelAndJoin

/**
 * Cancels the fragment's job and waits for it to finish.
 */
internal suspend fun awaitJobOnDestroy(fragment: WelvaNoFragment) {
    // Children are cancelled too. This returns only once all of them have completed.
    fragment.job.cancelAndJoin()
}
