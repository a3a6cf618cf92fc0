/*
 * Stores the chosen section code and reports push settings for the section choice screen.
 */
package and.legendnovel.app.ui.section

import com.evbetor.app.injection.AppInjector
import com.elritix.data.UserDataRepository
import prefs.PreferenceStore as AnalyticsConfig
import com.evbetor.app.DisposableViewModel

class SectionChoiceViewModel(private val repository: UserDataRepository) :
    DisposableViewModel(5) {

    fun saveGenderChoice(section: Int) {
        // The code is written both to the default preference store under "section" and to the
        // repository's cache.
        AnalyticsConfig.getDefault().putInt(section, "section")
        repository.coreStore.cache.section = section
        // Later starts skip the section choice.
        repository.dataSource.prefs.putBooleanPref("section_choice", false)
    }

    fun setPushEnable(section: String?, systemNotification: String) {
        // The section is the gender name, or null on skip. The notification flag is "1" or "0",
        // and the last two arguments are fixed.
        AppInjector.provideReportRepository().reportPushSettings(section, systemNotification, "1", "0")
    }
}
