/*
 * Holds five untyped fields whose meaning depends on which method is called, and each method casts
 * the fields it reads. As a CueTrack, the fields carry a parsed cue tree, its sorted event times,
 * and the style, region and image maps, and buildCues turns them into positioned text and bitmap
 * cues for a given time. As a b_2 provider, get() assembles an EventScheduler from injected
 * providers, build() checks and assembles a StackFrame, and unzipArchive() extracts a zip into a
 * directory and then signals a latch. The caller must fill the fields with the types the chosen
 * method expects, or a ClassCastException follows.
 */
package app.task

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Pair
import backend.BackendLookup
import com.google.android.datatransport.runtime.dagger.internal.b_2
import com.google.android.gms.internal.ads.dh
import com.google.android.gms.internal.ads.qn
import com.evbetor.app.util.FindOrCreateLazy
import common.SearchUtil
import crash.StackFrame
import cues.CueNode
import cues.CueRegion
import cues.RemovalSpan
import inject.InstanceProvider
import scheduling.EventScheduler
import store.EventDatabase
import subtitle.CueItem
import subtitle.CueItemBuilder
import subtitle.CueTrack
import sync.SyncGuard
import unzip.UnzipState
import util.ZipUtils
import work.TaskScheduler
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class CueTimeline constructor(@JvmField var source: Any? = null, @JvmField var times: Any? = null, @JvmField var cache: Any? = null, @JvmField var latch: Any? = null, @JvmField var importance: Any? = null) : b_2<Any>, CueTrack {

    /**
     * Stores the node as source, null as times, an unmodifiable view of styles as cache, regions
     * as latch and images as importance. It then fills times with every event time the node tree
     * reports, in ascending order and without duplicates because a TreeSet collects them.
     */
    constructor(node: CueNode, styles: HashMap<String, *>, regions: HashMap<String, CueRegion>, images: HashMap<String, String>) : this(node, null, Collections.unmodifiableMap(styles), regions, images) {
        val eventTimes = TreeSet<Long>()
        node.collectEventTimes(eventTimes, false)
        val timesArray: LongArray = LongArray(eventTimes.size)
        var i: Int = 0
        val it = eventTimes.iterator()
        while (it.hasNext()) {
            timesArray[i] = it.next()
            i++
        }
        this.times = timesArray
    }

    /**
     * Needs times to be a LongArray, so only instances made by the cue constructor support this
     * method. It returns the index that SearchUtil.binarySearchCeil gives for timeMs, but an index
     * equal to the array size is reported as -1.
     */
    override fun findIndex(timeMs: Long): Int {
        val eventTimes: LongArray = this.times as LongArray
        val index: Int = SearchUtil.binarySearchCeil(eventTimes, timeMs, false)
        return if (index >= eventTimes.size) -1 else index
    }

    /**
     * Appends the name of each missing required field to str, so with source and latch both null
     * the message reads "Missing required properties: pc offset". cache is the only value allowed
     * to stay null. times is cast to String, importance to Int, and source and latch to Long.
     */
    fun build(): StackFrame {
        var str: String = ""
        if (source == null) {
            str = " pc"
        }
        if (times == null) {
            str = str + " symbol"
        }
        if (latch == null) {
            str = str + " offset"
        }
        if (importance == null) {
            str = str + " importance"
        }
        if (str.isEmpty()) {
            val frame = StackFrame(times as String, importance as Int, source as Long, latch as Long, cache as String?)
            return frame
        }
        throw IllegalStateException("Missing required properties:" + str)
    }

    /**
     * Reads source as the archive path, times as the destination directory, cache as an UnzipState
     * and latch as a CountDownLatch. An empty or all-whitespace path skips extraction, yet the
     * archive is still deleted, the state updated and the latch counted down, so a waiting thread
     * is released on that path too.
     */
    @Throws(IOException::class)
    fun unzipArchive() {
        val zipPath: String = source as String
        val destPath: String = times as String
        val zipFile: File? = if (zipPath.any { !Character.isWhitespace(it) }) File(zipPath) else null
        val destDir: File? = if (destPath.any { !Character.isWhitespace(it) }) File(destPath) else null
        if (zipFile != null && destDir != null) {
            val files = ArrayList<File>()
            val zip = ZipFile(zipFile)
            val entries = zip.entries()
            zip.use {
                while (entries.hasMoreElements()) {
                    val zipEntry: ZipEntry = entries.nextElement() as ZipEntry
                    // Backslashes become forward slashes first, so the "../" check below also
                    // catches names written with backslashes.
                    val name: String = zipEntry.name.replace("\\", "/", false)
                    // Entries reaching outside the target directory are skipped
                    if (name.contains("../")) {
                        continue
                    }
                    // When extractEntry returns false the loop stops, and any later entries are
                    // left unextracted; the files list is shared across all calls.
                    if (!ZipUtils.extractEntry(destDir, files, zip, zipEntry, name)) break
                }
            }
        }
        val archive: File = File(zipPath)
        // Runs whether or not any entries were written, and outputPath is set before countDown, so
        // a thread released by the latch sees the new value.
        archive.delete()
        (cache as UnzipState).outputPath = destPath
        (latch as CountDownLatch).countDown()
    }

    override fun getTimeAt(i: Int): Long {
        return (times as LongArray)[i]
    }

    /**
     * Every call resolves each provider again and builds a new EventScheduler; cache is read
     * through FindOrCreateLazy.value rather than an InstanceProvider.
     */
    override fun get(): Any {
        val executor: Executor = (source as InstanceProvider).get() as Executor
        return EventScheduler(executor, (times as InstanceProvider).get() as BackendLookup, (cache as FindOrCreateLazy<*>).value as TaskScheduler, (latch as InstanceProvider).get() as EventDatabase, (importance as InstanceProvider).get() as SyncGuard)
    }

    /**
     * Gathers the (region id, image id) pairs and the per-region text builders active at timeUs,
     * applies styles and regions to the text, then emits image cues before text cues. Texts sit in
     * a TreeMap, so text cues come out sorted by region id.
     */
    override fun buildCues(timeUs: Long): List<CueItem> {
        val node: CueNode = source as CueNode
        val images = ArrayList<Pair<String, String>>()
        node.collectImages(timeUs, node.regionId, images)
        val texts = TreeMap<String, CueItemBuilder>()
        node.collectText(timeUs, false, node.regionId, texts)
        val regions = latch as HashMap<*, *>
        node.applyStyles(timeUs, cache as Map<*, *>, regions, node.regionId, texts)
        val cues = ArrayList<CueItem>()
        val it = images.iterator()
        while (it.hasNext()) {
            val pair: Pair<String, String> = it.next()
            // An image id with no base64 entry in the image map yields no cue. The region lookup
            // below must succeed, since casting a missing entry to CueRegion throws.
            val encoded: String? = (importance as HashMap<*, *>).get(pair.second) as String?
            if (encoded != null) {
                val decoded: ByteArray = Base64.decode(encoded, 0)
                val bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
                val region = regions.get(pair.first) as CueRegion
                // Image cues take line, line anchor, position, width, height and vertical type
                // from their region; every other argument is a fixed constant.
                cues.add(CueItem(null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0, Int.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, -16777216, region.verticalType, 0.0f))
            }
        }
        val it2 = texts.entries.iterator()
        while (it2.hasNext()) {
            val next = it2.next()
            val region = regions.get(next.key) as CueRegion
            val builder: CueItemBuilder = next.value
            val text = builder.text as SpannableStringBuilder
            // Text covered by a RemovalSpan is deleted before whitespace is normalised.
            for (span in text.getSpans(0, text.length, RemovalSpan::class.java)) {
                text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into a single space
            var i = 0
            while (i < text.length) {
                if (text[i] == ' ') {
                    val start = i + 1
                    var end = start
                    while (end < text.length && text[end] == ' ') {
                        end++
                    }
                    // For "a   b", i=1 finds end=4, so count=2, and delete(1,3) leaves "a b".
                    val count = end - start
                    if (count > 0) {
                        text.delete(i, count + i)
                    }
                }
                i++
            }
            // The remaining passes trim edges. For " hi \n there " they strip the leading space,
            // the space after the newline, the trailing space and the space before the newline,
            // giving "hi\nthere". Each pass removes at most one space per spot, which is enough
            // because runs were already collapsed.
            if (text.length > 0 && text[0] == ' ') {
                text.delete(0, 1)
            }
            i = 0
            while (i < text.length - 1) {
                if (text[i] == '\n') {
                    val nextIndex = i + 1
                    if (text[nextIndex] == ' ') {
                        text.delete(nextIndex, i + 2)
                    }
                }
                i++
            }
            if (text.length > 0 && text[text.length - 1] == ' ') {
                text.delete(text.length - 1, text.length)
            }
            i = 0
            while (i < text.length - 1) {
                if (text[i] == ' ') {
                    val nextIndex = i + 1
                    if (text[nextIndex] == '\n') {
                        text.delete(i, nextIndex)
                    }
                }
                i++
            }
            // The trailing newline is dropped last, since the space trimming above can leave one
            // exposed.
            if (text.length > 0 && text[text.length - 1] == '\n') {
                text.delete(text.length - 1, text.length)
            }
            // Text cues take their layout from the region, and size comes from the region width.
            builder.line = region.line
            builder.lineType = region.lineType
            builder.lineAnchor = region.lineAnchor
            builder.position = region.position
            builder.size = region.width
            builder.textSizeType = region.textSizeType
            builder.textSize = region.textSize
            builder.verticalType = region.verticalType
            cues.add(builder.build())
        }
        return cues
    }

    /**
     * Counts the event times, which sets the index range that getTimeAt accepts.
     */
    override fun size(): Int {
        return (times as LongArray).size
    }

    companion object {
        @JvmStatic
        fun sendNoAdsFallback(context: Context?, str: String?) {
            val bundle: Bundle = Bundle()
            bundle.putString("action", "no_ads_fallback")
            bundle.putString("flow", str)
            val adsContext = AdsContext.instance
            val reporter = adsContext.reporter
            val version = adsContext.clientInfo.version
            qn.k(context, version, bundle, dh(reporter, 7))
        }
    }
}
