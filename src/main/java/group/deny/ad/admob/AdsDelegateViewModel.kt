package group.deny.ad.admob

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.network.model.AdConfigModel
import group.deny.ad.core.AdsDataRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/** An outcome of an ad reward the screen reports: the message to show and whether check-in is due. */
data class AdsEvent(
    val errorResId: Int = 0,
    val errorTextResId: Int = 0,
    val errorMessage: String = "",
    val shouldCheckIn: Boolean = false
)

/** The ad settings and reward outcomes of the pages one AdDelegateFragment serves. */
class AdsDelegateViewModel(private val pages: List<String>) : ViewModel() {
    private val repository by lazy { AdsDataRepository() }
    private val adsEvents = PublishSubject.create<AdsEvent>()

    /** The kept settings of this fragment's pages (of every page when none is named). */
    fun getAdsObservable(): Observable<Map<String, AdConfigModel>> =
        Observable.fromCallable { repository.getAdsConfigs().filterKeys { pages.isEmpty() || it in pages } }
            .subscribeOn(Schedulers.io())

    fun getAdsEventObservable(): Observable<AdsEvent> = adsEvents.hide()

    /** One show of the page's ad is used up. */
    fun decrementAdConfigShowNum(page: String) {
        AdManager.adConfigs[page]?.let { if (it.showLimit > 0) it.showLimit -= 1 }
    }
}

class AdsDelegateViewModelFactory(private val pages: List<String>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AdsDelegateViewModel::class.java)) {
            return AdsDelegateViewModel(pages) as T
        }
        throw IllegalArgumentException("No such ViewModel.")
    }
}
