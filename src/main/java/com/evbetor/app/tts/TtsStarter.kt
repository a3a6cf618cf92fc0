package com.evbetor.app.tts

import android.content.Intent
import android.os.Bundle
import com.evbetor.app.injection.AppInjector
import com.jeremyliao.liveeventbus.LiveEventBus

object TtsStarter {
    /**
     * Starts reading the chapter shown aloud, from its current page. False when no chapter is laid
     * out yet, so there is nothing to read. [from] tells where the start came from (3 the reader's
     * menu); [isAd] marks a start after a rewarded ad.
     */
    fun start(from: Int, isAd: Boolean): Boolean {
        val chapter = TtsState.chapter ?: return false
        if (!chapter.isCompleted) return false
        TtsState.isListening = true
        val context = AppInjector.getContext()
        val intent = Intent(context, TTSReadAloudService::class.java)
        intent.action = BaseReadAloudService.ACTION_PLAY
        intent.putExtra("from", from)
        intent.putExtra("is_ad", isAd)
        context.startService(intent)
        return true
    }

    /**
     * Tells a running read-aloud to read the chapter now in [TtsState.chapter] from its current
     * page; [play] false only prepares it (while paused). [kind] tells why (2 a chapter turn).
     */
    fun startReading(kind: Int, play: Boolean) {
        val chapter = TtsState.chapter ?: return
        val bundle = Bundle()
        bundle.putInt("kind", kind)
        bundle.putBoolean("play", play)
        bundle.putInt("pageIndex", chapter.currentPageIndex)
        bundle.putInt("startPos", 0)
        LiveEventBus.get<Bundle>(BaseReadAloudService.EVENT_READ_ALOUD).post(bundle)
    }
}
