package api

import com.elritix.data.network.model.UserActionDialogDataModel
import com.elritix.data.network.model.UserActionPopActionDetailModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The user-action dialogs: which action pops up on which page. */
interface UserActionService {
    @GET("v1/user_action.page_data")
    fun getUserActionDialogPageData(@Query("pop_position") popPosition: String): Single<Map<String, UserActionPopActionDetailModel>>

    @GET("v1/user_action.data")
    fun getUserActionDialogData(): Single<UserActionDialogDataModel>
}
