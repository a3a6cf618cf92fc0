package mapper

import app.bookstore.model.ActionDetail
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.UserActionPopActionDetailModel
import com.elritix.domain.model.ActOperation
import io.reactivex.functions.Function

object UserActionMappers {
    /** A pop-up as the dialogs show it; its id and title also serve as the tracked popup id. */
    @JvmStatic
    fun toPopActionDetail(model: UserActionPopActionDetailModel): ActionDetail = ActionDetail(
        a = model.id,
        b = model.title,
        c = model.desc,
        p = model.books.map { it.toRecommendItem() },
        t = model.id.toString(),
        action = model.action,
        actionName = model.actionName,
        image = model.image,
        startTime = model.startTime,
        endTime = model.endTime,
        updateTime = model.updateTime,
        popupWeight = model.popupWeight,
        isLoop = model.isLoop,
        loopTime = model.loopTime,
        showType = model.showType,
        cancelRect = model.cancelRectF,
        confirmRect = model.confirmRectF,
        // A pop-up is known by its id; its text is the desc, its button the action name. A looping
        // pop-up (isLoop 1) may show again every loop_time seconds (trigger 2), any other once (1);
        // show_type picks the dialog.
        key = model.id.toString(),
        subtitle = model.desc,
        buttonText = model.actionName,
        triggerType = if (model.isLoop == 1) 2 else 1,
        intervalSeconds = model.loopTime.toLong(),
        dialogType = model.showType
    )
}

/** Turns the fetched pop-up events into operation slots. */
enum class ActMapper : Function<List<ActOperationModel>, List<ActOperation>> {
    INSTANCE;

    override fun apply(list: List<ActOperationModel>): List<ActOperation> =
        list.map { app.dispatch.ActOperationMapper.toActOperation(it) }
}
