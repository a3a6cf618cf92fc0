/*
 * Posts the service's foreground notification when invoked, but only while the service's lifecycle
 * coroutine scope is still active.
 */
package com.evbetor.app.tts

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.isActive

private class CheckPermissionLambda(private val service: BaseReadAloudService) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val scope = service.lifecycleScope
        if (scope.isActive) {
            service.startForegroundNotification()
        }
    }
}
