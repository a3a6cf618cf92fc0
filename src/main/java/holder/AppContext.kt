package holder

import com.evbetor.app.injection.AppInjector

/** Hands the application context that AppInjector keeps to the code that reads app.AppContext. */
object AppContext {
    @JvmStatic
    fun init() {
        app.AppContext.init(AppInjector.appContext)
    }
}
