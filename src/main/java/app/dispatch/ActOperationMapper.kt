package app.dispatch

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.bookstore.model.Book2
import app.bookstore.model.BookTopic
import app.bookstore.model.Recommend
import app.bookstore.model.Recommend2
import app.bookstore.model.SearchBook
import app.bookstore.model.StoreRecommend
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookTopicModel
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.domain.model.ActOperation
import com.evbetor.app.data.work.BindAppIdWorker
import lib.app.main.mapper.toBookGroup
import mapper.toEntity

/**
 * Turns server models of the store, recommendations and operation slots into the models the screens
 * use, and queues the work that binds the install channel.
 */
object ActOperationMapper {

    /** Set once by the application. */
    @JvmField
    var workManager: WorkManager? = null

    @JvmStatic
    fun toStoreRecommend(model: StoreRecommendModel): StoreRecommend = model.toEntity()

    @JvmStatic
    fun toRecommend(model: RecommendModel): Recommend = Recommend(
        id = model.id,
        name = model.name,
        books = model.books.orEmpty().map { it.toEntity() },
        type = model.type
    )

    @JvmStatic
    fun toRecommend2(model: Recommend2Model): Recommend2 = Recommend2(
        id = model.id,
        name = model.name,
        books = model.books.orEmpty().map { it.toEntity() },
        remainTime = model.remainTime
    )

    @JvmStatic
    fun toBookTopic(model: BookTopicModel): BookTopic = model.toEntity()

    @JvmStatic
    fun toSearchBook(model: SearchBookModel): SearchBook = model.toBookGroup()

    @JvmStatic
    fun toBook(model: BookModel): Book2 = model.toEntity()

    @JvmStatic
    fun toActOperation(model: ActOperationModel): ActOperation = ActOperation(
        id = model.id,
        title = model.title,
        desc = model.desc,
        url = model.url,
        groupId = model.groupId,
        startTime = model.startTime,
        endTime = model.endTime,
        updateTime = model.updateTime,
        popPosition = model.popPosition,
        popType = model.popType,
        popRelationId = model.popRelationId,
        image = model.image,
        cancelRect = model.cancelRect,
        confirmRect = model.confirmRect,
        type = model.type
    )

    /** An event of the events list; the same fields as any operation slot. */
    @JvmStatic
    fun toActAll(model: ActOperationModel): ActOperation = toActOperation(model)

    /**
     * Opens the main screen, so that it stands under the onboarding screens that follow.
     */
    @JvmStatic
    fun launch(context: android.content.Context) = util.AppNavigator.openMain(context)

    @JvmStatic
    fun launchMain(context: android.content.Context) = util.AppNavigator.openMain(context)

    /** Binds the install channel to the device once a network is available. */
    @JvmStatic
    fun enqueueWork() {
        val request = OneTimeWorkRequest.Builder(BindAppIdWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManager?.enqueueUniqueWork("bind_app_id", ExistingWorkPolicy.REPLACE, request)
    }
}
