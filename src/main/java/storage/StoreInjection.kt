package storage

import android.content.Context
import com.evbetor.app.injection.AppInjector
import config.MQAppConfig

/** Sets up the stores the audio screens read, over the same app config as the main stores. */
object StoreInjection {
    lateinit var config: MQAppConfig

    @JvmStatic
    fun init(context: Context, config: MQAppConfig) {
        this.config = config
        AppInjector.initialize(context, config)
    }
}
