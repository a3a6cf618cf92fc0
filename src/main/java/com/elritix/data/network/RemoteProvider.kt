package com.elritix.data.network

import com.elritix.common.network.ApiClient
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.request.BookBatchModel
import crypto.ChapterCipher

class RemoteProvider(val client: ApiClient) {
    val api: ApiService = client.create(ApiService::class.java)

    /** The same client under the name its callers use. */
    val apiProvider: ApiClient get() = client

    val headerInterceptor get() = client.headerInterceptor.value

    /** A blank token signs the requests out. */
    fun setToken(token: String) {
        client.headerInterceptor.value.token = if (token.isBlank()) null else "Bearer $token"
    }

    fun getUserBalance(token: String?) = api.getUserSurplus()

    fun setAuthToken(token: String?) {
        // Pass the bare token; the Bearer prefix is added here.
        setToken(token ?: "")
    }

    /**
     * ReadLogModel takes chapterTitle before finished, so the arguments are reordered here.
     */
    fun addReadLog(bookId: Int, chapterId: Int, finished: Int, chapterTitle: String, updatedTime: Long) =
        api.saveReadLog(ReadLogModel(bookId, chapterId, chapterTitle, finished, updatedTime)).ignoreElement()

    fun getChapterNew(
        free_read: Boolean,
        type: String,
        unlock: Boolean,
        bookId: Int,
        chapterId: Int
    ) =
        api.getChapterDetail(
            bookId,
            chapterId,
            if (free_read) 1 else 0,
            if (unlock) 1 else 0,
            type
        ).map {
            // Replace the chapter content with the decoded text
            val content = String(
                ChapterCipher.decrypt(bookId, it.chapter.chapterId, it.chapter.version),
                charset = Charsets.UTF_8
            )
            // Decryption takes the chapter id and version from the response, not the chapterId
            // argument, and the result is read as UTF-8.
            it.copy(
                chapter = it.chapter.copy(
                    content = content
                )
            )
        }

    fun getBookBatch(bookIds: IntArray) =
        api.getBooksBatch(BookBatchModel(bookIds = bookIds, is_ranking = true))

    fun checkInLibrary(bookIds: List<String>) =
        api.checkBookshelfExists(mapOf("book_ids" to bookIds.toTypedArray()))
            .map { it["book_ids"].orEmpty() }

    /**
     * Only the alipay and weixin channels ask for CNY prices; every other channel asks for USD.
     */
    fun getProductList(channel: String, source: String) =
        api.getPurchaseList(
            mapOf(
                "channel_code" to channel,
                "currency" to if (channel == "alipay" || channel == "weixin") "CNY" else "USD",
                "source" to source
            )
        ).map { it }

    /**
     * The result nests as ((response, purchaseToken), sku), because the infix to binds left to
     * right.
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
            // A null orderId is still sent as an empty order_id, but a null channel_code or
            // book_id is left out entirely.
            channelCode?.let {
                put("channel_code", it)
            }
            bookId?.let {
                put("book_id", it)
            }
        }).map { it to purchaseToken to sku }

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
