package com.evbetor.app.view

import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import io.reactivex.functions.Consumer
import java.io.ByteArrayOutputStream

/** Sends the dialog's link to WeChat, to the timeline or to a chat, with the loaded thumb. */
class WxShareConsumer(private val dialog: ThirdShareDialog, private val timeline: Boolean) : Consumer<Bitmap> {
    override fun accept(thumb: Bitmap) {
        val message = WXMediaMessage(WXWebpageObject(dialog.shareLink))
        message.title = dialog.shareTitle
        message.description = dialog.shareDescription
        message.thumbData = ByteArrayOutputStream().also { thumb.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
        val request = SendMessageToWX.Req()
        request.transaction = "webpage" + System.currentTimeMillis()
        request.message = message
        request.scene = if (timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        dialog.wxApi.sendReq(request)
    }
}
