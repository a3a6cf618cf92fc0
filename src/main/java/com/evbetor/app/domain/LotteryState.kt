package com.evbetor.app.domain

/** The state of a lottery draw or of a batch subscription. */
sealed class LotteryState {

    object Loading : LotteryState()

    /** A draw came back with its prize. */
    class Success(val prize: Any?) : LotteryState()

    /** The request went through. */
    object SuccessResult : LotteryState()

    /** No chapter was left to subscribe. */
    object NoChapterResult : LotteryState()

    class Failure(val code: Int, message: String?) : LotteryState() {
        val message: String = message ?: ""
        val desc: String get() = message
    }
}
