/*
 * Collects push tokens from the registered source and hands each one to the caller's callback on
 * the main dispatcher.
 */
package group.deny.platform_api

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object PushProvider {
    val providers = mutableMapOf<String, PushTokenSource>()

    @JvmStatic
    fun requestPushToken(
        context: Context,
        block: (providerName: String, token: String) -> Unit
    ) {
        // Each call makes a new scope and fetches the tokens one after another. An exception from
        // fetchToken ends the loop, so later entries get no callback.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            providers.forEach {
                val token = it.value.fetchToken()
                block(it.key, token)
            }
        }
    }

    fun registerProvider(source: PushTokenSource) {
        // The key is fixed, so each registration replaces the previous source and the map holds at
        // most one entry.
        providers["Google"] = source
    }

    interface PushTokenSource {
        /**
         * 返回推送token
         */
        suspend fun fetchToken(): String

        /**
         * 初始化
         * @param testMode 是否为测试模式
         */
        fun setup(context: Context, testMode: Boolean)
    }
}
