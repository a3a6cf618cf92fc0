/*
 * One Runnable type serves two jobs, picked by the public constructor that built it. The WebBridge
 * constructor sets kind 0 and shows a share dialog, and the URL constructor sets kind 1 and
 * fetches one JSON field. Fields are typed Any so both argument sets fit, and run casts them back
 * for each kind. In kind 1 the finally block signals the Condition under its lock whether or not
 * the fetch worked, leaving the ObjectRef unchanged on failure.
 */
package app.bridge

import analytics.Analytics
import com.evbetor.app.view.ThirdShareDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ShareOrKeyTask private constructor(private val owner: Any, private val title: String, private val content: Any?, private val imageUrl: Any?, private val description: Any?, private val kind: Int) : Runnable {

    constructor(owner: WebBridge, title: String, content: String?, imageUrl: String?, description: String?) : this(owner, title, content, imageUrl, description, 0)

    constructor(owner: URL, content: Ref.ObjectRef<String>, title: String, imageUrl: ReentrantLock, description: Condition) : this(owner, title, content, imageUrl, description, 1)

    override fun run() {
        when (kind) {
            0 -> {
                val master = (owner as WebBridge).actBridge!!
                Analytics.trackShareClick()
                ThirdShareDialog().apply {
                    // The arguments land crosswise: title becomes shareDescription, content the
                    // image URL, description the title, and imageUrl the link.
                    shareDescription = title
                    shareImageUrl = content as String? ?: ""
                    shareTitle = description as String? ?: ""
                    // With no link given, the app launcher icon's android.resource URI is shared
                    // instead.
                    shareLink = imageUrl as String? ?: ("android.resource://" + master.fragment.requireActivity().packageName + "/" + and.legendnovel.app.R.mipmap.ic_launcher)
                }.show(master.fragment.parentFragmentManager, "ThirdShareDialog")
            }
            else -> {
                val url = owner as URL
                val target = content as Ref.ObjectRef<String>
                val lock = imageUrl as ReentrantLock
                val sign = description as Condition
                val conn = url.openConnection() as HttpURLConnection
                try {
                    val text = conn.inputStream.bufferedReader().readText()
                    conn.inputStream.close()
                    // optString gives an empty string when the key named by title is absent.
                    target.element = JSONObject(text).optString(title)
                } catch (e: Exception) {
                    e.message
                } finally {
                    conn.disconnect()
                    lock.withLock { sign.signal() }
                }
            }
        }
    }
}
