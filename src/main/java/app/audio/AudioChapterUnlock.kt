package app.audio

import com.elritix.domain.audio.model.AudioBalance
import com.elritix.domain.audio.model.AudioChapterDetail
import com.elritix.domain.audio.model.AudioChapterUnlockHint

/**
 * 解锁后有声内容数据
 *
 * @property success 解锁状态
 * @property code 错误码
 * @property desc 错误描述
 * @property content 有声内容详情
 * @property hint 解锁提示
 * @property actualUnlock 是否实际解锁
 * @property unlockPrice 解锁价格
 * @property balance 余额
 */
data class AudioChapterUnlock(
    val success: Boolean,
    val code: Int,
    val desc: String,
    val content: AudioChapterDetail,
    val hint: AudioChapterUnlockHint?,
    val actualUnlock: Boolean,
    val unlockPrice: Int,
    val balance: AudioBalance?
)
