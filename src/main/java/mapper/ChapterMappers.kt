package mapper

import app.audio.AudioInfoDetail
import app.audio.ChapterAudioInfo
import app.bookstore.model.ChapterUnlockResult
import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel
import com.elritix.data.audio.network.model.AudioChapterDetailModel
import com.elritix.data.audio.network.model.ChapterAudioInfoModel
import com.elritix.data.audio.network.model.SimpleChapterModel
import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterModel
import com.elritix.data.network.model.ChapterUnlockHintModel
import com.elritix.data.network.model.RecentCollectModel
import com.elritix.domain.audio.model.AudioBalance
import com.elritix.domain.audio.model.AudioChapterDetail
import com.elritix.domain.audio.model.AudioChapterUnlockHint
import com.elritix.domain.audio.model.ChapterUnlock
import com.elritix.domain.model.Balance
import com.elritix.domain.model.Chapter
import com.elritix.domain.model.ChapterDetail
import com.elritix.domain.model.ChapterUnlockHint

fun ChapterModel.toChapter(bookId: Int = this.bookId): Chapter =
    Chapter(id, bookId, title, vip, code, sequence, wordCount, pubTime, price)

fun SimpleChapterModel.toChapter(bookId: Int): Chapter =
    Chapter(id = id, bookId = bookId, title = title, vip = vip, sequence = sequence, price = price)

/** A chapter for the reader; the price is set by the caller when the chapter was paid. */
fun ChapterDetailModel.toChapterDetail(): ChapterDetail = ChapterDetail(
    id = chapterId,
    bookId = bookId,
    name = title,
    content = content,
    vip = vip,
    chapterCode = code,
    wordCount = wordCount,
    bought = bought == 1,
    prevChapter = prevChapter?.toChapter(),
    nextChapter = nextChapter?.toChapter()
).also { it.price = price }

/** A recently collected chapter: its id, book, chapter title and text. */
fun RecentCollectModel.toChapterDetail(): ChapterDetail =
    ChapterDetail(id = id, bookId = bookId, name = title, content = content)

fun BalanceModel.toBalance(): Balance = Balance(coin = coins, premium = premium, vouchers = vouchers)

fun ChapterUnlockHintModel.toChapterUnlockHint(): ChapterUnlockHint = ChapterUnlockHint(
    type, realPrice, originalPrice, dedicatedPremium, discount, discountText, readTips, isNewBook
)

fun AudioChapterDetailModel.toAudioChapterDetail(): AudioChapterDetail = AudioChapterDetail(
    id = chapterId,
    bookId = bookId,
    name = title,
    content = content,
    vip = vip,
    prevChapter = prevChapter,
    nextChapter = nextChapter
)

/** The outcome of an audio unlock request; status 1 means the chapter can be played. */
fun AudioChapterDetailInfoModel.toChapterUnlock(): ChapterUnlock = ChapterUnlock(
    isUnlock = status == 1,
    code = code,
    message = message,
    detail = detail.toAudioChapterDetail(),
    hint = hint?.let {
        AudioChapterUnlockHint(it.type, it.realPrice, it.originalPrice, it.dedicatedPremium, it.discountText)
    },
    balance = balance?.let { AudioBalance(coin = it.coins, premium = it.premium) },
    price = price
)

fun ChapterUnlock.toChapterUnlockResult(audioInfo: ChapterAudioInfo?): ChapterUnlockResult = ChapterUnlockResult(
    chapterId = detail.id,
    chapterName = detail.name,
    price = price,
    content = detail.content,
    type = hint?.type ?: 0,
    originalPrice = hint?.originalPrice ?: 0,
    realPrice = hint?.realPrice ?: 0,
    dedicatedPremium = hint?.dedicatedPremium ?: 0,
    discountText = hint?.discountText ?: "",
    balance = balance?.let { Balance(coin = it.coin, premium = it.premium) },
    audioInfo = audioInfo,
    success = isUnlock,
    code = code,
    message = message
)

/** A chapter's audio timeline; the time points are paragraph start times. */
fun ChapterAudioInfoModel.toChapterAudioInfo(): ChapterAudioInfo = ChapterAudioInfo(
    AudioInfoDetail(
        audioType = info.audioType,
        bookCover = info.bookCover?.toDomainImage(),
        bookId = info.bookId,
        bookName = info.bookName,
        chapterId = info.chapterId,
        chapterName = info.chapterName,
        during = info.during,
        filePath = info.filePath,
        size = info.size,
        timePoints = info.timePoints.toIntArray(),
        ageClass = info.ageClass,
        subclassName = info.subclassName
    )
)
