/*
 * Implements many unrelated callback, adapter and listener interfaces in one class, where each
 * method casts the shared payload to the type it needs and works on that object. Constructors pick
 * an integer kind and fill payload with a latch, a bundle, a database, a Retrofit service, a key
 * byte array or whatever object the caller passes. Among the methods only apply branches on kind;
 * every other method goes by payload's type alone. An instance works only through the interfaces
 * that match what its constructor stored, and a mismatch fails with ClassCastException. Several
 * methods bridge Retrofit or task results into a continuation held in payload.
 */
package group.deny.platform_google

import accessibility.ViewCommand

import adapter.OnAlbumClickListener
import adapter.OnMediaCheckedListener

import analytics.EventReceiver

import and.legendnovel.app.EvbetorApp
import and.legendnovel.app.R

import android.content.res.Resources
import android.media.browse.MediaBrowser
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.service.media.MediaBrowserService
import android.util.Pair
import android.view.View
import android.widget.Toast

import androidx.core.view.w0_2
import androidx.room.Room

import api.RemoteService

import breadcrumbs.HandlerSource

import cache.CacheDefaults

import com.bilibili.boxing.model.entity.AlbumEntity
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.view.MediaItemLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.google.android.gms.internal.ads.ax0
import com.google.android.gms.internal.ads.v4_2
import com.google.android.gms.internal.ads.yn
import com.google.android.gms.internal.ads.zzamp
import com.google.android.gms.internal.measurement.b1
import com.google.android.gms.internal.measurement.d1
import com.google.android.gms.internal.measurement.l1_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.crashlytics.internal.common.j_2
import com.google.firebase.crashlytics.internal.common.m_2
import com.evbetor.app.util.permission.TaggedCallback
import com.elritix.common.network.ApiClient
import com.elritix.data.comment.database.AppDatabase
import com.elritix.data.search.database.AppDataBase


import crypto.ByteArrays

import fragment.AlbumPickerFragment

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.functions.ObjectHelper

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Optional
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.KotlinNullPointerException

import com.bumptech.glide.load.Options

import measurement.OnEventListener

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import picker.MediaPickerFragment

import res.BoxingString

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

import tasks.CancellationListener
import tasks.CompletionListener
import tasks.FailureListener
import tasks.Task as PendingTask
import tasks.SuccessListener

import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

import com.google.android.exoplayer2.util.Assertions

import wrappers.TaggedWrapper

/**
 * Shared implementation of many single-purpose callbacks: [kind] selects the behaviour,
 * [payload] holds the wrapped object that the callbacks work on.
 */
class TaggedHolder(
  @JvmField
  val kind: Int,
  // 随便填就行，没有实际意义
  arg1: Boolean,
) : CompletionListener, OnMediaCheckedListener, ResourceTranscoder<Bitmap, BitmapDrawable>, Function<Any, Any>, SuccessListener,
  FailureListener, CancellationListener, v4_2, TransitionFactory<Bitmap>, Subtitle, ViewCommand,
  Callback<Any?>, CallAdapter<Any?, Any>, Converter<ResponseBody, Any>, OnAlbumClickListener, EventReceiver,
  HandlerSource {

  /**
   * The runtime type depends on the constructor used; registerFeatureModuleListener can replace it
   * after construction.
   */
  @JvmField
  var payload: Any? = null

  /**
   * Kind 16. Null entries are rejected first, so the later b!! cannot throw. Then the entry count
   * must equal params.c and each entry's length must equal params.a. For example, params.c = 3 and
   * params.a = 32 accept three 32-byte arrays and store one 96-byte concatenation.
   */
  constructor(params: androidx.collection.h_2, bs: Array<ByteArray?>) : this(16, false) {
    for (b in bs) {
      if (b == null) {
        throw NullPointerException("publicKey byte array == null")
      }
    }
    if (bs.size != params.c) {
      throw IllegalArgumentException("wrong publicKey size")
    }
    for (b in bs) {
      if (b!!.size != params.a) {
        throw IllegalArgumentException("wrong publicKey format")
      }
    }
    payload = ByteArrays.concat(bs)
  }

  constructor(payload: Any?, kind: Int) : this(kind, false) {
    this.payload = payload
  }

  constructor(kind: Int) : this(kind, false) {
    // Kind 13 stores an empty Bundle and kind 15 stores an ax0 built with CacheDefaults.EXPIRY in
    // minutes. Any other kind stores a latch with count 1. The first call to onSuccess, onFailure
    // or onCancelled opens that latch, and later calls have no effect because countDown at zero
    // does nothing.
    when (kind) {
      13 -> payload = Bundle()
      15 -> {
        val unit = TimeUnit.MINUTES
        payload = ax0(CacheDefaults.EXPIRY, unit)
      }
      else -> payload = CountDownLatch(1)
    }
  }

  constructor(app: EvbetorApp, kind: Int) : this(kind, false) {
    // Kind 29 opens the search database and any other kind opens the comment database, each in a
    // file named after the package. With destructive fallback, a schema version change that has no
    // migration wipes the stored rows rather than failing.
    when (kind) {
      29 -> {
        val builder = Room.databaseBuilder(app, AppDataBase::class.java, app.packageName + ".search.db")
        builder.fallbackToDestructiveMigration()
        payload = builder.build()
      }
      else -> {
        val builder = Room.databaseBuilder(app, AppDatabase::class.java, app.packageName + ".comment.db")
        builder.fallbackToDestructiveMigration()
        payload = builder.build()
      }
    }
  }

  /**
   * Kind 25; payload becomes the Retrofit implementation of RemoteService created by the client.
   */
  constructor(client: ApiClient) : this(25, false) {
    payload = client.create(RemoteService::class.java)
  }

  /**
   * Completes the continuation in payload, and there are three outcomes. A 2xx response with a
   * body resumes with that body. A 2xx response with a null body fails with
   * KotlinNullPointerException naming the interface method. A non-2xx response fails with
   * HttpException.
   */
  override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
    val raw = response.raw()
    val cont = payload as kotlinx.coroutines.CancellableContinuation<Any?>
    if (raw.isSuccessful) {
      val body = response.body()
      if (body == null) {
        val request = call.request()
        // Retrofit tags each request it builds with an Invocation, so the !! below relies on the
        // call coming from a Retrofit service.
        val invocation = request.tag(Invocation::class.java)
        val cause = KotlinNullPointerException("Response from " +
          invocation!!.method().declaringClass.name + '.' + invocation.method().name +
          " was null but response body type was declared as non-null")
        cont.resumeWith(Result.failure(cause))
      } else {
        cont.resumeWith(Result.success(body))
      }
    } else {
      cont.resumeWith(Result.failure(HttpException(response)))
    }
  }

  /**
   * A transport failure, such as an IOException, resumes the continuation with that exception.
   */
  override fun onFailure(call: Call<Any?>, e: Throwable) {
    val cont = payload as kotlinx.coroutines.CancellableContinuation<Any?>
    cont.resumeWith(Result.failure(e))
  }

  override fun transcode(toTranscode: Resource<Bitmap>, options: Options): Resource<BitmapDrawable>? {
    val value = toTranscode
    return if (value == null) {
      null
    } else {
      // Payload must be Resources; the bitmap is wrapped lazily and becomes a drawable only when
      // the resource is read.
      val resource = payload as Resources
      LazyBitmapDrawableResource.obtain(resource, value)
    }
  }

  override fun apply(input: Any): Any {
    when (kind) {
      // Kind 5 adapts a two-argument BiFunction to an array input. For example, [a, b] becomes
      // apply(a, b), and a null element throws at the !!.
      5 -> {
        val values = input as Array<*>
        if (values.size != 2) {
          throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
        }
        val first = values[0]
        val second = values[1]
        return (payload as BiFunction<Any, Any, Any>).apply(first!!, second!!)
      }
      else -> {
        // Other kinds wrap the single input in a one-element array and pass it to the function in
        // the payload's c field. A null result throws NullPointerException with the zipper
        // message.
        val h = (payload as io.reactivex.internal.operators.single.d_2).c as Function<Array<Any?>, Any>
        val value = h.apply(arrayOf<Any?>(input))
        ObjectHelper.requireNonNull(value, "The zipper returned a null value")
        return value
      }
    }
  }

  override fun b(event: zzamp) {
    val value = payload as yn
    value.c(event)
  }

  override fun perform(view: View): Boolean {
    val behavior = payload as SwipeDismissBehavior<*>
    // Nothing happens and false is returned when the behavior does not allow dismissing this view.
    if (behavior.canSwipeDismissView(view)) {
      @Suppress("UNUSED_VARIABLE")
      val delegates = w0_2.a
      // LAYOUT_DIRECTION_RTL is 1.
      val isRtl = view.layoutDirection == 1
      // swipeDirection has no public getter, so it is read by reflection.
      val direction = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection")
        .apply { isAccessible = true }.getInt(behavior)
      // START_TO_END (0) in RTL, or END_TO_START (1) in LTR, slides the view left by its width;
      // every other case slides it right. For example, a 300 px view in LTR with direction 0 moves
      // +300.
      view.offsetLeftAndRight(
        if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width,
      )
      view.alpha = 0.0f
      return true
    }
    return false
  }

  /**
   * Acts as a subtitle with exactly one event at time 0, so only index 0 is accepted.
   */
  override fun getEventTime(index: Int): Long {
    Assertions.checkArgument(index == 0)
    return 0
  }

  override fun getEventTimeCount(): Int = 1

  companion object {
    @JvmStatic
    @Throws(JSONException::class)
    fun bundleToJson(bundle: Bundle, name: String?): String {
      val jsonObject = JSONObject()
      val jsonObjectParams = JSONObject()
      for (key in bundle.keySet()) {
        jsonObjectParams.put(key, bundle[key])
      }
      jsonObject.put("name", name)
      jsonObject.put("parameters", jsonObjectParams)
      return jsonObject.toString()
    }
  }

  fun registerListener(listener: OnEventListener) {
    val value = payload as d1
    // The lookup and the add share one lock on value.e, so a listener is paired with a single b1
    // proxy even under concurrent calls. A listener that equals one already stored is ignored.
    val eventListenerProxy = synchronized(value.e) {
      for (i in 0..value.e.size - 1) {
        if (listener == (value.e[i] as Pair<*, *>).first) {
          return
        }
      }
      val proxy = b1(listener)
      value.e.add(Pair(listener, proxy))
      proxy
    }
    // Direct registration happens outside the lock. If value.i is null, or the call throws any of
    // the listed exceptions, control falls through to value.f with an l1_2 carrying the same
    // proxy.
    if (value.i != null) {
      try {
        value.i.registerOnMeasurementEventListener(eventListenerProxy)
        return
      } catch (e: RemoteException) {
      } catch (e: BadParcelableException) {
      } catch (e: IllegalArgumentException) {
      } catch (e: IllegalStateException) {
      } catch (e: NetworkOnMainThreadException) {
      } catch (e: NullPointerException) {
      } catch (e: SecurityException) {
      } catch (e: UnsupportedOperationException) {
      }
    }
    value.f(l1_2(value, eventListenerProxy))
  }

  /**
   * The call is enqueued immediately, not when the returned object is used, and the same object is
   * handed to the TaggedCallback and returned.
   */
  override fun adapt(call: Call<Any?>): Any {
    val cont = retrofit2.h_2<Any?>(call)
    call.enqueue(TaggedCallback(cont, 27))
    return cont
  }

  override fun onSuccess(result: Any?) {
    val value = payload as CountDownLatch
    value.countDown()
  }

  override fun onFailure(errorMessage: Exception?) {
    val value = payload as CountDownLatch
    value.countDown()
  }

  /**
   * Changing the album happens only when an adapter exists and the position differs from the
   * current one. The popup is dismissed whenever it is showing, even when the current album is
   * clicked again.
   */
  override fun onClick(position: Int) {
    val value = payload as AlbumPickerFragment
    val currentSelectedAlbum = value.albumAdapter
    if (currentSelectedAlbum != null && currentSelectedAlbum.currentAlbumPos != position) {
      val albums = currentSelectedAlbum.albums
      currentSelectedAlbum.currentAlbumPos = position
      val albumEntity = albums[position] as AlbumEntity
      // Loads the chosen album's bucket starting from page 0.
      value.presenter.b(0, albumEntity.mBucketId)
      value.titleText.text = albumEntity.mBucketName
        ?: value.getString(BoxingString.boxing_default_album_name)
      // All flags are cleared before the chosen one is set, so at most one album is marked
      // selected.
      for (item in albums) {
        (item as AlbumEntity).mIsSelected = false
      }
      albumEntity.mIsSelected = true
      currentSelectedAlbum.notifyDataSetChanged()
    }
    val popupWindow = value.albumPopup
    if (popupWindow != null && popupWindow.isShowing) {
      value.albumPopup.dismiss()
    }
  }

  override fun onCancelled() {
    (payload as CountDownLatch).countDown()
  }

  override fun onChecked(layout: MediaItemLayout, baseMedia: BaseMedia) {
    // Non-image media is ignored. media.isSelected holds the current checked state, and each call
    // flips it.
    val media = baseMedia as? ImageMedia ?: return
    // is Checked
    val shouldDelete = media.isSelected
    val shouldBeChecked = !shouldDelete
    val value = payload as MediaPickerFragment
    val selectedMedia = value.mediaAdapter.selectedMedias
    // The cap is checked before anything else. For example, with maxCount 9 and 9 selected,
    // checking a new image only shows a toast and leaves both the flag and the list unchanged.
    if (shouldBeChecked) {
      if (selectedMedia.size >= value.maxCount) {
        val tip = value.getString(
          R.string.boxing_too_many_picture_fmt,
          value.maxCount,
        )
        Toast.makeText(value.activity, tip, Toast.LENGTH_SHORT).show()
        return
      }
      if (!selectedMedia.contains(media)) {
        // An oversized GIF is refused with a toast before it is added.
        if (media.isGifOverSize) {
          val tip = R.string.boxing_gif_too_big
          Toast.makeText(value.activity, tip, Toast.LENGTH_SHORT).show()
          return
        }
        selectedMedia.add(media)
      }
    } else if (selectedMedia.size >= 1 && selectedMedia.contains(media)) {
      selectedMedia.remove(media)
    }
    // The flag, the layout and the fragment's callback are updated only after the list change
    // succeeds, because the early returns skip all three.
    media.isSelected = shouldBeChecked
    layout.setChecked(shouldBeChecked)
    value.onSelectionChanged(selectedMedia)
  }

  // Forwards the event as a breadcrumb to the registered handler, if any.
  override fun onEvent(bundle: Bundle, name: String) {
    // A null handler, for example after registerFeatureModuleListener(null), drops the event.
    val handler = payload as m_2? ?: return
    try {
      val message = "\$A\$:" + bundleToJson(bundle, name)
      val core = handler.a
      // The timestamp is taken relative to core.d, not as absolute epoch time.
      val timeStampMillis = System.currentTimeMillis() - core.d
      val controller = core.g
      controller.e_3.c(j_2(controller, timeStampMillis, message))
    } catch (e: JSONException) {
      // ignore.
    }
  }

  /**
   * With the single event at time 0, a negative time points at index 0, and any later time has no
   * next event.
   */
  override fun getNextEventTimeIndex(time: Long): Int = if (time < 0) 0 else -1

  /**
   * The payload list is shown for every time from 0 onward.
   */
  override fun getCues(time: Long): List<Cue> =
    if (time >= 0) payload as List<Cue> else emptyList<Cue>()

  /**
   * Turns the delegate converter's nullable result into an Optional, so a null conversion becomes
   * Optional.empty().
   */
  override fun convert(value: ResponseBody): Any = Optional.ofNullable(
    (payload as Converter<ResponseBody, Any>).convert(value),
  )

  override fun build(source: DataSource?, isFirstResource: Boolean): Transition<Bitmap> {
    // The drawable transition from the payload factory is wrapped as a bitmap transition by
    // TaggedWrapper kind 13, which receives this holder.
    val transition = (payload as TransitionFactory<Drawable>).build(source, isFirstResource)
    return TaggedWrapper(this, 13, transition, false)
  }

  override fun responseType(): Type = payload as Type

  override fun registerFeatureModuleListener(handler: m_2?) {
    payload = handler
  }

  /**
   * Both branches resume normally, so the continuation never receives an exception from here.
   */
  override fun onComplete(task: PendingTask) {
    val cont = payload as kotlin.coroutines.Continuation<Any?>
    if (task.isSuccessful()) {
      cont.resumeWith(Result.success(task.getResult()))
    } else {
      cont.resumeWith(Result.success(""))
    }
  }

  fun sendBrowseResult(result: Any?) {
    // A single Parcel sends one MediaItem, a List of parcels sends a list of MediaItems, and any
    // other value sends null.
    if (result !is Parcel) {
      if (result is List<*>) {
        val results: List<Parcel>? = result as List<Parcel>?
        var mediaItems: ArrayList<MediaBrowser.MediaItem>? = null
        if (results != null) {
          mediaItems = ArrayList(results.size)
          for (i in results.indices) {
            val parcelItem = results[i]
            // Each parcel is rewound to position 0 before reading and recycled right after. The
            // caller must not reuse a parcel once it is passed in.
            parcelItem.setDataPosition(0)
            mediaItems.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcelItem))
            parcelItem.recycle()
          }
        }
        val browseResult = payload
            as MediaBrowserService.Result<Any?>
        browseResult.sendResult(mediaItems)
      } else {
        val browseResult = payload
            as MediaBrowserService.Result<Any?>
        browseResult.sendResult(null)
      }
    } else {
      val parcelItem = result
      parcelItem.setDataPosition(0)
      val browseResult = payload
          as MediaBrowserService.Result<Any?>
      browseResult.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcelItem))
      parcelItem.recycle()
    }
  }
}
