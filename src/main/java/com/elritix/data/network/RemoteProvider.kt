/*
 * Wraps the ApiService built from the given ApiClient and offers one method per server call,
 * mostly passing arguments straight through as Single results. Sign-in state lives in the client's
 * header interceptor. setToken and setAuthToken write the bearer value that later requests carry,
 * so they must run before calls that need a session. A few methods reshape data on the way. The
 * shelf push turns local entities into a folder tree sent as JSON, chapter replies are decrypted,
 * and store purchase checks pair the server reply with the purchase token and sku.
 */
package com.elritix.data.network

import and.legendnovel.app.BuildConfig
import com.elritix.common.network.ApiClient
import com.elritix.data.network.model.CloudBookShelfFolderModel
import com.elritix.data.network.model.CloudBookShelfModel
import com.elritix.data.network.model.RequestBookShelfListModel
import entity.ExtendBookShelfEntity
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.request.AuthEmailModel
import com.elritix.data.network.request.BookBatchModel
import com.elritix.data.network.request.EmailPasswordModel
import crypto.ChapterCipher

class RemoteProvider(val client: ApiClient) {
    /**
     * Built once at construction, and every request method below goes through this one service
     * instance.
     */
    val api: ApiService = client.create(ApiService::class.java)

    /** The same client under the name its callers use. */
    val apiProvider: ApiClient get() = client

    val headerInterceptor get() = client.headerInterceptor.value

    /** A blank token signs the requests out. */
    fun setToken(token: String) {
        // isBlank also counts whitespace-only tokens, so "  " clears the header instead of sending
        // "Bearer   ".
        client.headerInterceptor.value.token = if (token.isBlank()) null else "Bearer $token"
    }

    /**
     * The token argument is not used here; the request carries whatever header setToken last set.
     */
    fun getUserBalance(token: String?) = api.getUserSurplus()

    /** The signed-in user's detail with the vip level, as CoreStore.vipInfo keeps it; without a session it asks nothing and fails. */
    fun getVipInfo(token: String?): Single<app.bookstore.model.UserInfo2> =
        if (token.isNullOrEmpty()) Single.error(IllegalStateException("No one is signed in.")) else api.getUserInfo().map {
            // Registration time is multiplied by 1000, so a value of 1500 becomes 1500000.
            app.bookstore.model.UserInfo2(
                id = it.userId, nick = it.nick, avatar = it.avatar, email = it.email, coin = it.userCoin,
                premium = it.userPremium, vipLevel = it.userVipLevel, vipExpire = it.userVipExpiry,
                createTime = it.userRegTime * 1000
            )
        }

    /** A path on the CDN becomes its full address; a full address stays as it is. */
    fun cdnUrl(path: String): String =
        if (path.isEmpty() || path.startsWith("http")) path else BuildConfig.CDN_BASE_URL + path.trimStart('/')

    fun setAuthToken(token: String?) {
        // A null token becomes an empty string, which setToken treats as blank, and that clears
        // the header.
        setToken(token ?: "")
    }

    /**
     * The service takes pass before code, the reverse of this method's order.
     */
    fun changePass(email: String, code: String, pass: String, type: String) =
        api.setEmailPassword(email, pass, code, type)

    fun checkEmail(email: String) = api.validateEmail(email)

    fun checkEmailCodeLogin(email: String, type: String, code: String) = api.checkEmailCodeLogin(email, type, code)

    fun checkEmailCodeNoLogin(email: String, type: String, code: String) = api.checkEmailCode(email, type, code)

    fun login(email: String, password: String) = api.loginEmail(AuthEmailModel(email, password))

    fun register(email: String, pass: String, nick: String) = api.registerEmail(EmailPasswordModel(email, pass, nick))

    fun getPassCode(password: String) = api.validatePassword(password)

    /**
     * captcha may be null and is passed on as it is.
     */
    fun sendLoginCode(email: String, type: String, captcha: String?) = api.sendEmailLogin(email, type, captcha)

    fun sendNoLoginCode(email: String, type: String) = api.sendEmail(email, type)

    /** Signs in with a token from a social platform; the server answers with the app's session. */
    private fun loginWithSns(platform: String, params: Map<String, String>) =
        api.getSns(params + ("platform" to platform))

    /**
     * loginWithSns adds the platform key last, so it would replace any "platform" entry already in
     * params.
     */
    fun loginWithFacebook(code: String) = loginWithSns("facebook", mapOf("token" to code))

    fun loginWithGoogle(code: String) = loginWithSns("google", mapOf("token" to code))

    /**
     * autoRegister is sent as its decimal string, so 1 becomes "1".
     */
    fun loginWithLine(code: String, autoRegister: Int) =
        loginWithSns("line", mapOf("token" to code, "auto_register" to autoRegister.toString()))

    fun loginWithTwitter(oauthToken: String, oauthTokenSecret: String, userId: String, screenName: String) =
        loginWithSns(
            "twitter",
            mapOf("token" to oauthToken, "token_secret" to oauthTokenSecret, "user_id" to userId, "screen_name" to screenName)
        )

    fun loginWithWechat(code: String) = loginWithSns("wechat", mapOf("token" to code))

    fun migrateUserBookMarkData() = api.callCostApi()

    fun migrateUserFMData() = api.callFMApi()

    /**
     * Pushes the local shelf: the books outside folders, and each folder with its books. The
     * reply is the shelf as the server keeps it.
     */
    fun pushBookShelf(shelves: List<ExtendBookShelfEntity>, isMigration: Boolean, tid: String): Single<ResponseBody> {
        // Maps one shelf entity to its cloud form, sending the numeric book id as a string and
        // widening order to Long.
        fun book(e: ExtendBookShelfEntity) = CloudBookShelfModel(
            book_id = e.bookId.toString(), book_name = e.bookName, chapter_count = e.bookChapters,
            update_time = e.bookUpdate, last_chapter_id = e.lastChapterId, last_chapter_title = e.lastChapterTitle,
            serial_status = e.bookStatus, order_num = e.order.toLong(), last_use = e.createTime
        )
        // Entries with a positive bookId are books. Zero or negative ids mark folders, which are
        // matched to books by folder name.
        val books = shelves.filter { it.bookId > 0 }
        // Each folder collects every book whose folderName equals its own, so two folder entries
        // with the same name would both get those books.
        val folders = shelves.filter { it.bookId <= 0 }.map { folder ->
            CloudBookShelfFolderModel(
                folder_name = folder.folderName, order_num = folder.orderFile.toLong(), last_use = folder.createTime,
                books = books.filter { it.folderName == folder.folderName }.map(::book)
            )
        }
        // Top-level books are those whose folder name matches no folder. A book in folder "A" when
        // only "B" exists is sent loose, so it is not dropped.
        val model = RequestBookShelfListModel(
            books = books.filter { b -> folders.none { it.folder_name == b.folderName } }.map(::book),
            folders = folders
        )
        // Serialised with the client's adapter and sent as a UTF-8 JSON body, with isMigration
        // sent as 1 or 0.
        val json = client.adapterRequest.value.toJson(model)
        return api.pushBookShelfLocalUpdate(
            json.toRequestBody("application/json; charset=utf-8".toMediaType()),
            tid,
            if (isMigration) 1 else 0
        )
    }

    /**
     * Any non-zero finished counts as true. ignoreElement drops the reply, so callers see only
     * completion or an error.
     */
    fun addReadLog(bookId: Int, chapterId: Int, finished: Int, chapterTitle: String, updatedTime: Long) =
        api.uploadReadLog(ReadLogModel(bookId, chapterId, chapterTitle, finished != 0, updatedTime)).ignoreElement()

    /** The chapter; autoSubscribe buys it from the balance when it must be bought, preview asks for its opening only. */
    fun getChapterNew(
        autoSubscribe: Boolean,
        type: String,
        preview: Boolean,
        bookId: Int,
        chapterId: Int
    ) =
        api.getChapterDetail(
            bookId,
            chapterId,
            if (autoSubscribe) 1 else 0,
            if (preview) 1 else 0,
            type
        ).map {
            // Replace the chapter content with the decoded text
            val content = String(
                ChapterCipher.decrypt(bookId, it.detail.chapterId, it.detail.content),
                charset = Charsets.UTF_8
            )
            // Decryption takes the chapter id and content from the response, not the chapterId
            // argument, and the result is read as UTF-8.
            it.copy(
                detail = it.detail.copy(
                    content = content
                )
            )
        }

    /**
     * is_ranking is always sent as true.
     */
    fun getBookBatch(bookIds: IntArray) =
        api.getBooksBatch(BookBatchModel(bookIds = bookIds, is_ranking = true))

    /**
     * If the reply has no book_ids key, the result is an empty list, not null.
     */
    fun checkInLibrary(bookIds: List<String>) =
        api.checkBooksExist(mapOf("book_ids" to bookIds.toTypedArray()))
            .map { it["book_ids"].orEmpty() }

    /**
     * The alipay and weixin channels are priced in CNY, and every other channel in USD.
     */
    fun getProductList(channel: String, source: String) =
        api.getPurchaseKindList(
            mapOf(
                "channel_code" to channel,
                "currency" to if (channel == "alipay" || channel == "weixin") "CNY" else "USD",
                "source" to source
            )
        ).map { it }

    /**
     * A null orderId is sent as an empty string, while channelCode and bookId are left out when
     * null. The result nests as ((reply, purchaseToken), sku).
     */
    fun completeHuaWeiOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        section: Int,
        orderId: String?,
        bookId: String?,
        channelCode: String?,
    ) =
        api.verifyHuaweiCharge(mutableMapOf("package_name" to packageName,
            "product_id" to sku,
            "purchase_token" to purchaseToken,
            "order_id" to (orderId ?: ""),
            "section" to section.toString()).apply {
            channelCode?.let {
                put("channel_code", it)
            }
            bookId?.let {
                put("book_id", it)
            }
        }).map { it to purchaseToken to sku }

    /**
     * Same shape as the Huawei check but with no channel code, and the result nests the same way.
     */
    fun completeGooglePlayOrder(
        section: Int,
        packageName: String,
        sku: String,
        purchaseToken: String,
        orderId: String?,
        bookId: String?,
    ) =
        api.verifyGoogleCharge(mutableMapOf(
            "package_name" to packageName,
            "product_id" to sku,
            "purchase_token" to purchaseToken,
            "order_id" to (orderId ?: ""),
            "section" to section.toString()
        ).apply {
            bookId?.let {
                put("book_id", it)
            }
        }).map { it to purchaseToken to sku }
}
