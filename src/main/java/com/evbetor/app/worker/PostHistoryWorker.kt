/*
 * Posts one book's read history when a user is stored, and reports failure on a missing id or a
 * failed post.
 */
package com.evbetor.app.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector as RepositoryProvider

class PostHistoryWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        // -1 is the default when "id" is absent, so a missing id fails the work.
        val id: Int = inputData.getInt("id", -1)
        if (id == -1) {
            return Result.failure()
        }
        val bookRepository = RepositoryProvider.provideBookRepository()
        val userRepository = RepositoryProvider.provideUserRepository()

        // The read history is only posted while a user is stored
        if (userRepository.getCurrentUser() != null) {
            val result = bookRepository.postReadHistory(id).blockingGet()
            // A non-null blockingGet result is treated as a failed post; with no stored user the
            // worker succeeds without posting.
            if (result != null) {
                return Result.failure()
            }
        }
        return Result.success()
    }
}
