/*
 * Promotes the service to the foreground with its built notification; if building or starting
 * fails, the service stops itself instead.
 */
package com.evbetor.app.tts

class StartForegroundLambda(
    private val service: BaseReadAloudService
) : () -> Unit {

    override fun invoke() {
        try {
            val notificationBuilder = service.buildNotification()
            service.startForeground(service.notificationId, notificationBuilder.build())
        } catch (e: Exception) {
            e.localizedMessage
            service.stopSelf()
            return
        }
    }
}
