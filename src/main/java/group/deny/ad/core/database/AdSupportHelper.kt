/*
 * Bundles several unrelated builders and helpers behind one class whose six untyped slots change
 * meaning with kind. Each secondary constructor fixes kind and fills the slots: database pieces
 * for 0, crash report components for 1, media period state for 2, an HTTP request for 3 and a task
 * runner for 4. Instance methods cast the slots to the types their kind stores, so calling one on
 * a helper of another kind fails at a cast or on a null slot. The companion holds helpers for
 * sorting key-value pairs, matching ad positions, assembling a kind 1 reporter and adding data to
 * session events.
 */
package group.deny.ad.core.database

import and.legendnovel.app.SharedCallback
import android.content.Context
import androidx.appcompat.widget.q3_2
import androidx.core.view.i1_2
import androidx.room.l_2
import androidx.work.impl.model.c_2
import androidx.work.impl.model.g_2
import backend.Destination
import builders.RolloutBuilder
import com.google.android.exoplayer2.l2_2
import com.google.android.exoplayer2.n2_2
import com.google.android.exoplayer2.x1_2
import app.dispatch.MultiRoleHelper
import com.google.common.base.z_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.collect.u2_2
import com.google.firebase.crashlytics.internal.common.a_2
import com.google.firebase.crashlytics.internal.common.h_2
import com.google.firebase.crashlytics.internal.common.p
import com.google.firebase.crashlytics.internal.common.u_2
import com.google.firebase.crashlytics.internal.settings.b_2
import com.squareup.moshi.y_2
import concurrent.TaskRunner
import encoding.Encoding
import http.Defaults
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference
import media.PeriodId
import mediautil.TimeUtil
import metadata.KeyValueStore
import metadata.LogStore
import metadata.RolloutAssignmentData
import metadata.SessionLogs
import metrics.DemandCounter
import model.CustomAttribute
import model.DeviceInfo
import model.EventApp
import model.EventData
import model.EventLog
import model.RolloutVariant
import model.RolloutsState
import model.SessionEvent
import okhttp3.a0_2
import okhttp3.q_2
import persistence.EventBuilder
import persistence.KeyComparator
import persistence.ReportStore
import send.ReportSender
import serialization.ReportJson
import tasks.Task
import tasks.TaskSource
import transport.DeliveryRuntime
import transport.Payload
import transport.TransportEvent
import util.IdSource
import util.RequestBuilder
import util.TaskUtils

// The meaning of the slot fields below depends on [kind].
public class AdSupportHelper(@JvmField public val kind: Int) {
  /**
   * Kind 0 holds the database, 1 the data capture object, 2 the period, 3 the URL and 4 the task
   * runner; buildEvent reads it as a String transport name and buildBatteryState as a nullable
   * Double.
   */
  @JvmField public var `source`: Any? = null

  /**
   * Kind 0 holds an EntityAdapter, 1 the ReportStore that sendReports lists, 2 the list of period
   * ids and 3 the method name; buildEvent takes it as an optional Int.
   */
  @JvmField public var `target`: Any? = null

  /**
   * Kind 1 keeps the ReportSender, 2 the map from period id to timeline that updatePeriodMap
   * rebuilds, and 3 the headers read by getHeader, newBuilder and toString.
   */
  @JvmField public var `payload`: Any? = null

  /**
   * Kind 0 holds a g_2, 1 the session logs, 2 a period id read by updatePeriodMap and 3 the
   * request body; buildEvent and buildBatteryState both require it to be non-null.
   */
  @JvmField public var `extra`: Any? = null

  /**
   * Kind 1 holds userMetadata and 3 the request tags map copied by newBuilder; for kind 2,
   * updatePeriodMap reads it as a period id, as it does autoMetadata and extra.
   */
  @JvmField public var `tags`: Any? = null

  /**
   * Kind 1 keeps the u_2 that sendReports asks for installation ids, and kind 4 starts with
   * Defaults.DEFAULT; putMetadata and buildEvent treat it as a String-to-String HashMap.
   */
  @JvmField public var `autoMetadata`: Any? = null

  /**
   * The adapter receives this helper while extra, tags and autoMetadata are still null; the three
   * g_2 values share the database and differ only in their int argument.
   */
  public constructor(database: AppDatabase_Impl) : this(0) {
    payload = MultiRoleHelper(23)
    source = database
    target = EntityAdapter(this, database)
    extra = g_2(database, 24)
    tags = g_2(database, 25)
    autoMetadata = g_2(database, 26)
  }

  /**
   * autoMetadata stays null for requests; getHeader, newBuilder and toString depend on this layout
   * of url, method, headers, body and tags.
   */
  public constructor(url: q_2, method: String, headers: okhttp3.p, body: a0_2?, tags: Map<*, *>) : this(3) {
    source = url
    target = method
    payload = headers
    extra = body
    this.tags = tags
  }

  /**
   * createReporter builds this kind, and sendReports itself reads only target, payload and
   * autoMetadata from it.
   */
  public constructor(
    dataCapture: p,
    reportStore: ReportStore,
    reportSender: ReportSender,
    logs: SessionLogs,
    userMetadata: q3_2,
    idManager: u_2,
  ) : this(1) {
    source = dataCapture
    target = reportStore
    payload = reportSender
    extra = logs
    tags = userMetadata
    autoMetadata = idManager
  }

  /**
   * Only source and autoMetadata are set here, and the other slots stay null.
   */
  public constructor(taskRunner: TaskRunner) : this(4) {
    source = taskRunner
    autoMetadata = Defaults.DEFAULT
  }

  /**
   * The helper starts with no period ids and an empty map, so updatePeriodMap has a previous map
   * to fall back on from its first call.
   */
  public constructor(period: l2_2) : this(2) {
    source = period
    target = ImmutableList.of<Any>()
    payload = ImmutableMap.of<Any, Any>()
  }

  /**
   * Throws with the quoted message while autoMetadata is null; a null info or messages is stored
   * as given, because HashMap accepts null keys and values.
   */
  public fun putMetadata(info: String?, messages: String?) {
    val metadata = autoMetadata as HashMap<String?, String?>?
      ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
    metadata[info] = messages
  }

  public fun putIfAvailable(builder: u2_2, key: PeriodId?, seekPositions: n2_2) {
    // A null id adds nothing to the builder.
    if (key == null) {
      return
    }
    // When seekPositions.b gives anything other than -1 for the id's period uid, the id is mapped
    // to the new seekPositions; otherwise the id keeps its entry from the current payload map, and
    // an id missing there too is left out.
    if (seekPositions.b(key.periodUid) != -1) {
      builder.d(key, seekPositions)
    } else {
      val clamped = (payload as ImmutableMap<PeriodId, n2_2>).get(key)
      if (clamped != null) {
        builder.d(key, clamped)
      }
    }
  }

  public fun buildEvent(): TransportEvent {
    // Each null required slot appends its field name, so null source and tags give "Missing
    // required properties: transportName uptimeMillis"; target is optional and passes through as
    // null.
    var missingFields: String = ""
    if (source == null) {
      missingFields += " transportName"
    }
    if (payload == null) {
      missingFields += " encodedPayload"
    }
    if (extra == null) {
      missingFields += " eventMillis"
    }
    if (tags == null) {
      missingFields += " uptimeMillis"
    }
    if (autoMetadata == null) {
      missingFields += " autoMetadata"
    }
    if (missingFields.isNotEmpty()) {
      throw IllegalStateException("Missing required properties:" + missingFields)
    }
    // A non-null slot of the wrong type still fails here with ClassCastException, for example an
    // extra holding an Int instead of a Long.
    return TransportEvent(
      `source` as String,
      `target` as Int?,
      `payload` as Payload,
      `extra` as Long,
      `tags` as Long,
      `autoMetadata` as HashMap<String, String>,
    )
  }

  public fun buildBatteryState(): DeviceInfo {
    // Same check as buildEvent, but over target through autoMetadata; source is the only optional
    // slot, so a helper with every slot null lists all five names.
    var missingFields: String = ""
    if (target == null) {
      missingFields += " batteryVelocity"
    }
    if (payload == null) {
      missingFields += " proximityOn"
    }
    if (extra == null) {
      missingFields += " orientation"
    }
    if (tags == null) {
      missingFields += " ramUsed"
    }
    if (autoMetadata == null) {
      missingFields += " diskUsed"
    }
    if (missingFields.isNotEmpty()) {
      throw IllegalStateException("Missing required properties:" + missingFields)
    }
    return DeviceInfo(
      `source` as Double?,
      `target` as Int,
      `payload` as Boolean,
      `extra` as Int,
      `tags` as Long,
      `autoMetadata` as Long,
    )
  }

  /**
   * Works only when payload holds okhttp3.p headers, as the kind 3 constructor sets up.
   */
  public fun getHeader(name: String): String? = (payload as okhttp3.p).a(name)

  /**
   * Copies the request slots into a RequestBuilder; tags go into a new mutable map, so changes
   * made through the builder do not reach this helper's tags.
   */
  public fun newBuilder(): RequestBuilder {
    val res = RequestBuilder(0)
    res.tags = LinkedHashMap<Any, Any>()
    res.url = `source` as q_2?
    res.method = `target` as String?
    res.body = `extra` as a0_2?
    res.tags =
      if ((`tags` as Map<Any, Any>).isEmpty())
        LinkedHashMap<Any, Any>()
      else
        (`tags` as Map<Any, Any>).toMutableMap()
    res.headers = (`payload` as okhttp3.p).c()
    return res
  }

  public fun sendReports(executor: ExecutorService, sessionId: String?): Task {
    // Reports are read from the ReportStore in target, and a file that fails with IOException is
    // deleted and left out, so later calls do not see it again.
    val reportFiles = (target as ReportStore).listReports()
    val reports = ArrayList<a_2>()
    for (file in reportFiles as ArrayList<File>) {
      try {
        val report = ReportJson.parseReport(ReportStore.readText(file))
        reports.add(a_2(report, file.name, file))
      } catch (e: IOException) {
        Objects.toString(file)
        file.delete()
      }
    }
    val pending = ArrayList<Task>()
    for (entry in reports) {
      var report = entry
      // With a sessionId, only reports whose b equals it are sent; a null sessionId sends every
      // parsed report.
      if (sessionId != null && sessionId != report.b) {
        continue
      }
      val sender = payload as ReportSender
      val crashReport = report.a
      // Fill in missing installation ids before sending.
      if (crashReport.installationId == null || crashReport.installationToken == null) {
        // Both ids come from the u_2 in autoMetadata through two builder passes, and the
        // replacement keeps the report's b and c values.
        val ids = (autoMetadata as u_2).b()
        val builder = report.a.toBuilder()
        builder.c = ids.a
        val updatedBuilder = builder.b().toBuilder()
        updatedBuilder.f = ids.b
        val updated = updatedBuilder.b()
        report = a_2(updated, report.b, report.c)
      }
      // A non-null sessionId marks the send as on demand, which skips queue.send and uses the
      // capacity check below instead.
      val onDemand = sessionId != null
      val queue = sender.queue
      // Locking queue.queue makes the size check and the submission one step for any caller that
      // locks the same object.
      val completion = synchronized(queue.queue) {
        val source = TaskSource()
        if (onDemand) {
          (queue.counter.recorded as AtomicInteger).getAndIncrement()
          // On-demand sends bump recorded first, then either hand the report to the executor or
          // count it as dropped; both branches complete the source with the report at once, so the
          // caller does not wait for delivery.
          if (queue.queue.size < queue.capacity) {
            queue.queue.size
            queue.executor.execute(i1_2(queue, 1, report, source))
            source.setResult(report)
          } else {
            queue.onQueueFull()
            (queue.counter.dropped as AtomicInteger).getAndIncrement()
            source.setResult(report)
          }
        } else {
          // Here the source goes to queue.send and is not completed in this method.
          queue.send(report, source)
        }
        source
      }
      // Each completion continues on the given executor through SharedCallback, and whenAll joins
      // them into one Task; when no report matches, the list it receives is empty.
      pending.add(completion.task.continueWith(executor, SharedCallback(this, 18)))
    }
    return TaskUtils.whenAll(pending)
  }

  public fun updatePeriodMap(timeline: n2_2) {
    // The new map is built while payload still holds the old one, because putIfAvailable falls
    // back to old entries; payload is replaced only at the end.
    val builder: u2_2 = ImmutableMap.builder()
    if ((target as ImmutableList<PeriodId?>).isEmpty()) {
      // With no period id list, tags is tried first, then autoMetadata and extra only when z_2.w
      // returns false against the ids already tried, so a shared id is tried once.
      putIfAvailable(builder, tags as PeriodId?, timeline)
      if (!z_2.w(autoMetadata as PeriodId?, tags as PeriodId?)) {
        putIfAvailable(builder, autoMetadata as PeriodId?, timeline)
      }
      if (!z_2.w(extra as PeriodId?, tags as PeriodId?) && !z_2.w(extra as PeriodId?, autoMetadata as PeriodId?)) {
        putIfAvailable(builder, extra as PeriodId?, timeline)
      }
    } else {
      // Every listed id is tried in order, then extra if the list does not already contain it.
      for (i in 0 until (target as ImmutableList<PeriodId?>).size) {
        putIfAvailable(builder, (target as ImmutableList<PeriodId?>)[i], timeline)
      }
      if (!(target as ImmutableList<PeriodId?>).contains(extra as PeriodId?)) {
        putIfAvailable(builder, extra as PeriodId?, timeline)
      }
    }
    // An id that none of the sources supply, or that putIfAvailable rejects, is missing from the
    // new map.
    payload = builder.c()
  }

  public override fun toString(): String =
    when (kind) {
      // Kind 3 prints method, URL, headers and tags, for example Request{method=GET, url=U,
      // headers=[Accept:text/plain]} when tags are empty; an empty header list or tags map leaves
      // its part out, and other kinds use the default toString.
      3 -> {
      "Request{method=${`target` as String?}" + ", url=${ `source` as q_2? }" +
        {
          val d = `payload` as okhttp3.p
          if (d.size != 0) {
            val result = StringBuilder()
            result.append(", headers=[")

            // Headers are joined as name:value, with a comma and a space before each pair after
            // the first.
            d.forEachIndexed { index, (name, value) ->
              if (index > 0) {
                result.append(", ")
              }

              result.append(name)
              result.append(':')
              result.append(value)
            }

            result.append(']')
            result.toString()
          } else {
            ""
          }
        }() +
        {
          val d = `tags` as Map<Any, Any>
          if (d.isNotEmpty()) ", tags=${ d }" else ""
        }() + '}'
      }
      else -> super.toString()
    }

  companion object {
    @JvmStatic
    public fun toSortedPairs(customAttributes: Map<*, *>): List<CustomAttribute> {
      // Builds one CustomAttribute per entry and throws NullPointerException naming the key or the
      // value at the first null, then sorts with KeyComparator(3) and returns a read-only list; an
      // empty map gives an empty list.
      val attributes = ArrayList<CustomAttribute>()
      // Sizing the list up front avoids regrowth while entries are added.
      attributes.ensureCapacity(customAttributes.size)
      for (entry in customAttributes.entries) {
        val `key` = if (entry.key as String?== null) throw NullPointerException("Null key") else entry.key as String
        val `value` = if (entry.value as String?== null) throw NullPointerException("Null value") else entry.value as String
        attributes.add(CustomAttribute(`key`, `value`))
      }
      Collections.sort(attributes, KeyComparator(3))
      return Collections.unmodifiableList(attributes)
    }

    @JvmStatic
    public fun matchesPosition(
      mediaPeriodId: PeriodId,
      periodUid: Any?,
      isPlayingAd: Boolean,
      adGroupIndex: Int,
      adIndexInAdGroup: Int,
      nextAdGroupIndex: Int,
    ): Boolean {
      // A different period uid never matches.
      if (!mediaPeriodId.periodUid.equals(periodUid)) {
        return false
      }
      val groupIndex = mediaPeriodId.adGroupIndex
      // While an ad plays, the ad group and the index within it must both match; otherwise the id
      // needs ad group -1 and the given next ad group, so with isPlayingAd false an id with groups
      // -1 and 2 matches nextAdGroupIndex 2.
      return (isPlayingAd && groupIndex == adGroupIndex && mediaPeriodId.adIndexInAdGroup == adIndexInAdGroup) ||
        (!isPlayingAd && groupIndex == -1 && mediaPeriodId.nextAdGroupIndex == nextAdGroupIndex)
    }

    @JvmStatic
    public fun findMatchingAd(playerTimeline: x1_2, listeners: ImmutableList<PeriodId>, currentAd: PeriodId?, listener: l2_2): PeriodId? {
      // The period and its index are read once, so every candidate is tested against the same
      // values.
      val period = playerTimeline.F()
      val periodIndex = playerTimeline.n()
      val playerPeriod: Any? =
        if (period.p()) {
          null
        } else {
          period.l(periodIndex)
        }

      // This value, the position in microseconds minus listener.e passed through period.f(...).b,
      // fills the nextAdGroupIndex argument of matchesPosition; it is -1 when playerTimeline.c()
      // or period.p() is true.
      val listenerAdGroupProgressMs =
        if (!playerTimeline.c() && !period.p()) {
          period
            .f(periodIndex, listener, false)
            .b(TimeUtil.toMicros(playerTimeline.getCurrentPosition()) - listener.e)
        } else {
          -1
        }

      // The first listed id that matches wins, so list order sets priority.
      for (i in 0 until listeners.size) {
        val listenerPosition = listeners[i]
        if (
          matchesPosition(
            listenerPosition,
            playerPeriod,
            playerTimeline.c(),
            playerTimeline.C(),
            playerTimeline.p(),
            listenerAdGroupProgressMs,
          )
        ) {
          return listenerPosition
        }
      }

      // Fall back to the current ad when no candidates are given.
      if (
        listeners.isEmpty() &&
          currentAd != null &&
          matchesPosition(
            currentAd,
            playerPeriod,
            playerTimeline.c(),
            playerTimeline.C(),
            playerTimeline.p(),
            listenerAdGroupProgressMs,
          ))
      {
        return currentAd
      }
      // Reached when nothing matched, including a non-empty list with no match, since currentAd is
      // tried only for an empty list.
      return null
    }

    @JvmStatic
    public fun createReporter(
      applicationContext: Context,
      packageManager: u_2,
      backgroundExecutor: EventBuilder,
      installerPackageName: IdSource,
      appId: SessionLogs,
      firebaseApp: q3_2,
      reportName: c_2,
      launchSettings: b_2,
      fis: DemandCounter,
      notification: h_2,
    ): AdSupportHelper {
      // packageManager is used twice: p receives it here, and the helper keeps it as autoMetadata,
      // where sendReports asks for installation ids.
      val app = p(applicationContext, packageManager, installerPackageName, reportName, launchSettings)

      val fileBackend = ReportStore(backgroundExecutor, launchSettings, notification)

      val transform = ReportSender.serializer

      DeliveryRuntime.initialize(applicationContext)
      val b =
        DeliveryRuntime
          .getInstance()
          .newFactory(Destination(ReportSender.endpoint, ReportSender.endpointExtras))
          .getTransport("FIREBASE_CRASHLYTICS_REPORT", Encoding("json"), ReportSender.transform)

      // ReportQueue gets the transport, launchSettings.b() and fis, and the ReportSender wrapping
      // it becomes the payload slot that sendReports uses.
      val inner = ReportQueue(b, launchSettings.b(), fis)
      val reportQueue = ReportSender(inner)

      // Arguments fill source, target, payload, extra, tags and autoMetadata of the kind 1
      // constructor, in that order.
      val helper = AdSupportHelper(app, fileBackend, reportQueue, appId, firebaseApp, packageManager)
      return helper
    }

    @JvmStatic
    public fun attachSessionData(
      details: SessionEvent,
      softwareInfo: SessionLogs,
      channelManager: q3_2,
    ): SessionEvent {
      // The event is rebuilt through toBuilder even when nothing is added.
      val existingExecution = details.toBuilder()

      // A log is attached only when the log store returns one.
      val platformTags = (softwareInfo.logStore as LogStore).readLog()
      var missingFields = ""
      if (platformTags != null) {
        existingExecution.log = EventLog(platformTags)
      }

      // Each store is copied while its own monitor is held, so toSortedPairs sorts a stable
      // snapshot outside the lock.
      val customKeys = ((channelManager.d as l_2).b as AtomicMarkableReference<*>).reference as KeyValueStore
      val customMap: Map<*, *>
      synchronized(customKeys) {
        customMap = Collections.unmodifiableMap(HashMap(customKeys.entries))
      }
      val currentRolloutsAssignments = toSortedPairs(customMap)

      val internalKeys = ((channelManager.e as l_2).b as AtomicMarkableReference<*>).reference as KeyValueStore
      val internalMap: Map<*, *>
      synchronized(internalKeys) {
        internalMap = Collections.unmodifiableMap(HashMap(internalKeys.entries))
      }
      val updatedRolloutsAssignments = toSortedPairs(internalMap)

      // The app section is replaced only when either store has entries; it then requires
      // execution, throws "Missing required properties: execution" if it is null, and keeps the
      // other app fields.
      if (
        !currentRolloutsAssignments.isEmpty() ||
          !updatedRolloutsAssignments.isEmpty())
      {
        val execution = details.app
        val executionData = execution.execution
        val orientation = execution.uiOrientation
        if (executionData == null) {
          missingFields = " execution"
        }
        if (missingFields.isNotEmpty()) {
          throw IllegalStateException("Missing required properties:" + missingFields)
        }

        existingExecution.app =
          EventApp(
            executionData,
            currentRolloutsAssignments,
            updatedRolloutsAssignments,
            execution.background,
            execution.processDetails,
            execution.appProcessDetails,
            orientation,
          )
      }

      return existingExecution.build()
    }

    @JvmStatic
    public fun attachRolloutsState(
      details: SessionEvent,
      firebaseApp: q3_2,
    ): EventData {
      // The assignment list is copied under the store's lock before conversion.
      val store = firebaseApp.f as y_2
      val rolloutsState: List<*>
      synchronized(store) {
        rolloutsState = Collections.unmodifiableList(ArrayList(store.a))
      }

      val rolloutAssignments = ArrayList<Any?>()
      for (i in 0 until rolloutsState.size) {
        // Each assignment needs variantId, rolloutId, parameterKey and parameterValue, checked in
        // that order, so one missing both variantId and rolloutId reports Null variantId;
        // templateVersion is copied as it is.
        val assignment = rolloutsState[i] as RolloutAssignmentData
        val builder = RolloutBuilder(0)
        val variantId = assignment.variantId ?: throw NullPointerException("Null variantId")
        val rolloutId = assignment.rolloutId ?: throw NullPointerException("Null rolloutId")
        builder.variant = RolloutVariant(rolloutId, variantId)
        builder.parameterKey = assignment.parameterKey ?: throw NullPointerException("Null parameterKey")
        builder.parameterValue = assignment.parameterValue ?: throw NullPointerException("Null parameterValue")
        builder.templateVersion = assignment.templateVersion
        rolloutAssignments.add(builder.build())
      }

      // With no assignments, the original event is returned with no rollouts section added.
      if (rolloutAssignments.isEmpty()) {
        return details
      }

      val updatedDetails = details.toBuilder()
      updatedDetails.rollouts = RolloutsState(rolloutAssignments)

      return updatedDetails.build()
    }
  }
}
