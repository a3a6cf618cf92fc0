/*
 * Bundles callbacks for several libraries into one class that keeps a single untyped target and
 * casts it to whatever each method needs. The constructor used decides which methods can run;
 * calling a method whose cast does not match target throws ClassCastException. The Retrofit
 * callbacks pass their outcome to the completable held in target. The x, t, f and w methods drive
 * the state and spinner of a SmartRefreshLayout, and m, n and s build a readable track label from
 * a media format using localized Resources. The audio methods share one AudioAttributes.Builder: y
 * or z must run before g for the usage to reach the built attributes.
 */
package app.ui.composite

import com.google.android.exoplayer2.util.Util
import app.framework.common.ui.reader_group.IndexedValue
import group.deny.platform_google.TaggedHolder
import search.api.SearchApi
import com.elritix.common.network.ApiClient

import android.animation.ValueAnimator
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Paint
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.WindowInsetsCompat as a2_2
import androidx.core.view.w0_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import shrunk.*
import androidx.media.AudioAttributesImpl
import androidx.media.AudioAttributesImplApi21
import androidx.room.RoomDatabase as t_2
import androidx.room.RoomSQLiteQuery as x_2
import androidx.work.impl.WorkDatabase

import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.view.MediaItemLayout
import com.bumptech.glide.load.DataSource
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.elritix.data.comment.database.AppDatabase
import com.elritix.data.comment.database.AppDatabase_Impl

import i6.c0_2

import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap

import app.bookstore.model.LibraryItem as o0_2

import kotlin.jvm.internal.Intrinsics

class CompositeHandler :
	io.reactivex.functions.Function<Any?, Any?>, TransitionFactory<Any?>, OnApplyWindowInsetsListener,
	com.google.android.exoplayer2.text.Subtitle, Callback<Any?>, com.facebook.ads.MediaViewListener, adapter.OnMediaCheckedListener, ub.a_2 {

	/**
	 * Exposed as a plain public field to Java callers, and build() writes to it lazily, so a
	 * handler used as a TransitionFactory must start with target null.
	 */
	@JvmField
	var target: Any? = null

	/**
	 * As a Subtitle this presents exactly one event at time 0, so no event index ever follows a
	 * given time.
	 */
	override fun getNextEventTimeIndex(time: Long): Int = -1

	// Unpacks a three-element argument array and forwards it to the wrapped function
	override fun apply(o: Any): Any? {
		// Throws ClassCastException unless the argument is an array, and IllegalArgumentException
		// unless it has exactly three elements.
		val values = o as Array<*>
		if (values.size != 3) {
			throw IllegalArgumentException("Array of size 3 expected but got " + values.size)
		}
		val first = values[0]
		val second = values[1]
		val third = values[2]
		val adapter = this.target as IndexedValue
		val result: o0_2
		// Whatever the index, the wrapped value is invoked with the three elements in order, and
		// the result is cast to the LibraryItem alias o0_2.
		when (adapter.index) {
			0 -> {
				val function = adapter.value
				result = function.invoke(first, second, third) as o0_2
			}
			else -> {
				val function = adapter.value
				result = function.invoke(first, second, third) as o0_2
			}
		}
		return result
	}

	/**
	 * Passes the bundle to the ob.b_2 target's a together with two fixed string arguments.
	 */
	override fun b(bundle: Bundle?) {
		(target as ob.b_2).a("clx", "_ae", bundle)
	}

	// TransitionFactory implementation (Glide's drawable cross-fade)
	override fun build(dataSource: DataSource?, isFirstResource: Boolean): Transition<Any?> {
		// Memory-cache hits share the no-op transition. Every other source reuses the one
		// cross-fade (300 ms) held in target.
		if (dataSource === DataSource.MEMORY_CACHE) {
			// Once a cross-fade has been created, target holds that instance; if target held
			// anything else, the cast below would fail.
			return NoTransition.get()
		} else {
			// created on first use and kept in target
			if (target == null) {
				target = DrawableCrossFadeTransition(300, false)
			}
			@Suppress("UNCHECKED_CAST")
			return target as Transition<Any?>
		}
	}

	/**
	 * Stores the bundle under the AdMobAdapter class name in d. If the bundle is null it is still
	 * stored, and then the !! check throws. When _emulatorLiveAds is true, the fixed id that the
	 * default Int constructor put into j is removed again.
	 */
	fun c(bundle: Bundle?) {
		val handler = target as l8.t1_2
		val name = AdMobAdapter::class.java.name
		handler.d.putBundle(name, bundle)
		if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle!!.getBoolean("_emulatorLiveAds")) {
			(handler.j as HashSet<String>).remove("B3EEABB8EE11C2BE770B684D95219ECB")
		}
	}

	/**
	 * Both lookups return null for any index, and v below reports every action as unhandled.
	 */
	fun p(i: Int): AccessibilityNodeInfoCompat? = null
	fun q(i: Int): AccessibilityNodeInfoCompat? = null

	override fun getEventTime(i: Int): Long = 0L

	// Joins the non-empty parts with the localized list separator
	fun s(vararg text: String): String {
		// An empty argument list, or one with only empty strings, returns the empty string.
		val count = text.size
		var index = 0
		var output: String = ""

		while (index < count) {
			val string = text[index]
			if (string.length > 0) {
				// The first non-empty part is taken as is, and each later part is formatted with
				// the running result through exo_item_list, so parts a, b, c give format(format(a,
				// b), c).
				output = if (TextUtils.isEmpty(output as CharSequence)) string else (this.target as Resources).getString(
					com.google.android.exoplayer2.ui.R.string.exo_item_list,
					*(arrayOf(output as Any, string as Any))
				)
			}

			++index
		}

		return output
	}

	// retrofit2 Callback
	override fun onFailure(call: Call<Any?>, throwable: Throwable) {
		(target as retrofit2.h_2<Any?>).completeExceptionally(throwable)
	}

	/**
	 * The time argument is ignored; the single event's cues are the list held in target.
	 */
	override fun getCues(type: Long): List<com.google.android.exoplayer2.text.Cue> {
		return target as List<com.google.android.exoplayer2.text.Cue>
	}

	override fun getEventTimeCount(): Int = 1

	// retrofit2 Callback
	override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
		(target as retrofit2.h_2<Any?>).complete(response)
	}

	// OnApplyWindowInsetsListener
	override fun onApplyWindowInsets(v: View, insets: a2_2): a2_2 {
		val appBar = target as AppBarLayout
		val viewMap: WeakHashMap<*, *> = w0_2.a
		// Insets are recorded only when the app bar fits system windows; otherwise null is
		// recorded.
		val newInsets = if (appBar.getFitsSystemWindows()) insets else null
		// Objects.equals handles null on either side, so identical insets arriving again cause no
		// redraw setup or layout pass.
		if (!Objects.equals(appBar.g, newInsets)) {
			appBar.g = newInsets
			// Drawing is enabled only when v_2 is set and the top inset is positive.
			appBar.setWillNotDraw(!(appBar.v_2 != null && appBar.getTopInset() > 0))
			appBar.requestLayout()
		}

		// The insets are returned unchanged rather than consumed.
		return insets
	}

	// MediaViewListener
	override fun onVolumeChange(adView: MediaView?, volume: Float) {}

	// MediaViewListener
	override fun onPause(adView: MediaView?) {}

	// MediaViewListener
	override fun onPlay(adView: MediaView?) {}

	// MediaViewListener
	override fun onExitFullscreen(adView: MediaView?) {}

	// MediaViewListener
	override fun onComplete(adView: MediaView?) {
		// If u is null, the completion event does nothing.
		val unifiedNativeAd = (target as s5.e).u
		if (unifiedNativeAd != null) {
			unifiedNativeAd.b()
		}
	}

	// MediaViewListener
	override fun onEnterFullscreen(adView: MediaView?) {}

	// MediaViewListener
	override fun onFullscreenForeground(adView: MediaView?) {}

	// MediaViewListener
	override fun onFullscreenBackground(adView: MediaView?) {}

	/**
	 * Anything that is not an ImageMedia is ignored. The checked state flips item.d, and the
	 * shared selection list is l.d of the t3.h_2 target.
	 */
	override fun onChecked(view: MediaItemLayout?, media: BaseMedia?) {
		if (media !is ImageMedia)
			return
		val item = media
		val shouldSelect = !item.d
		val fragment = target as t3.h_2

		val selectedMedia = fragment.l.d as ArrayList<BaseMedia>
		if (shouldSelect) {
			// With s = 9 and nine items already selected, a toast shows the limit and the item
			// stays unselected.
			if (selectedMedia.size >= fragment.s) {
				val msg = fragment.getString(r3.g_2.boxing_too_many_picture_fmt, fragment.s)
				Toast.makeText(fragment.activity, msg, Toast.LENGTH_SHORT).show()
				return
			}
			// An item already in the list is not added twice. A new item for which c() is true is
			// refused with a toast before anything changes.
			if (!selectedMedia.contains(item)) {
				if (item.c()) {
					Toast.makeText(fragment.activity, r3.g_2.boxing_gif_too_big, Toast.LENGTH_SHORT).show()
					return
				}
				selectedMedia.add(item)
			}
		} else if (selectedMedia.size >= 1 && selectedMedia.contains(item)) {
			selectedMedia.remove(item)
		}
		item.d = shouldSelect
		view!!.setChecked(shouldSelect)
		// The item's flag and checked view are set only after the list has changed, and then Y
		// receives the full list.
		fragment.Y(selectedMedia)
	}

	/**
	 * Builds a label from the language name and the role names; if both are empty it uses
	 * format.b, and if that is empty too it returns the empty string.
	 */
	fun m(format: com.google.android.exoplayer2.o0_2): String {
		val languageCode = format.c
		val empty = TextUtils.isEmpty(languageCode as CharSequence?)
		val fallback = ""
		var language: String
		// An empty code or "und" yields no language part.
		if (!empty && "und" != languageCode) {
			val sdkInt = Util.SDK_INT
			// forLanguageTag needs API 21 and the DISPLAY locale category needs API 24, so older
			// versions fall back to the Locale constructor and the default locale.
			val locale = if (sdkInt >= 21) Locale.forLanguageTag(languageCode) else Locale(languageCode)
			val displayLocale = if (sdkInt >= 24) {
				Locale.getDefault(Locale.Category.DISPLAY)
			} else {
				Locale.getDefault()
			}
			language = locale.getDisplayName(displayLocale)
			if (!TextUtils.isEmpty(language as CharSequence)) {
				try {
					// The first code point, not the first char, is upper-cased so surrogate pairs
					// stay intact; "français" shown in French becomes "Français".
					val offset = language.offsetByCodePoints(0, 1)
					language = language.substring(0, offset).uppercase(displayLocale) + language.substring(offset)
				} catch (e: IndexOutOfBoundsException) {
				}
			} else {
				language = ""
			}
		} else {
			language = ""
		}

		// For example, "English" and a commentary role are joined through s; if both are empty the
		// label fallback applies.
		var name = this.s(language, this.n(format))
		if (TextUtils.isEmpty(name as CharSequence)) {
			val label = format.b
			name = if (!TextUtils.isEmpty(label as CharSequence?)) label else fallback
		}
		return name
	}

	fun n(format: com.google.android.exoplayer2.o0_2): String {
		// Bits 2, 4 and 8 each add a role name, and 1088 combines bits 64 and 1024, either of
		// which adds closed captions. With flags 10, the result is alternate joined with
		// commentary.
		var roleString = ""
		val roleFlags = format.e
		val resources = target as Resources
		if (roleFlags and 2 != 0) {
			roleString = resources.getString(com.google.android.exoplayer2.ui.R.string.exo_track_role_alternate)
		}

		if (roleFlags and 4 != 0) {
			roleString = this.s(roleString, resources.getString(com.google.android.exoplayer2.ui.R.string.exo_track_role_supplementary))
		}

		if (roleFlags and 8 != 0) {
			roleString = this.s(roleString, resources.getString(com.google.android.exoplayer2.ui.R.string.exo_track_role_commentary))
		}

		return if (roleFlags and 1088 != 0) this.s(roleString, resources.getString(com.google.android.exoplayer2.ui.R.string.exo_track_role_closed_captions)) else roleString
	}

	// c0_2
	fun u(e: Exception) {
		// The error is always logged, but the dispatcher is notified only when its handler b
		// exists, and then asynchronously through a posted runnable.
		com.google.android.exoplayer2.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", e)
		val dispatcher = (this.target as c0_2).Q1
		val handler = dispatcher.b
		if (handler != null) {
			handler.post(i6.n_2(dispatcher, e, 6))
		}
	}

	fun v(id: Int, action: Int, arguments: Bundle?): Boolean = false

	// SmartRefreshLayout
	fun w(component: SimpleComponent, spinnerStyle: Int) {
		val layout = this.target as SmartRefreshLayout
		// The Paint is created lazily, and only when a nonzero style is set.
		if (layout.H1 == null && spinnerStyle != 0) {
			layout.H1 = Paint()
		}

		// A nonzero style for E1 is stored in N1 and one for F1 in O1; any other component changes
		// neither field.
		if (component.equals(layout.E1)) {
			layout.N1 = spinnerStyle
		} else if (component.equals(layout.F1)) {
			layout.O1 = spinnerStyle
		}
	}

	// SmartRefreshLayout
	fun x(newState: RefreshState) {
		// Cases follow RefreshState ordinals. Most requests switch state through q only when n(B)
		// or n(C) allows that side and K1 is not opening; otherwise they are stored through
		// setViceState.
		val ordinal = newState.ordinal
		val layout = this.target as SmartRefreshLayout
		when (ordinal) {
			// When b is not 0, the layout is first animated back with f(0) rather than switched to
			// None.
			0 ->
				if (layout.K1 != RefreshState.None && layout.b == 0) {
				layout.q(RefreshState.None)
			} else if (layout.b != 0) {
				f(0)
			}
			1 -> if (!layout.K1.isOpening && layout.n(layout.B))
				layout.q(RefreshState.PullDownToRefresh) else layout.setViceState(RefreshState.PullDownToRefresh)
			// Load states are also refused while K1 is finishing, or when b1, H and i1 are all
			// true.
			2 -> if (layout.n(layout.C) && !layout.K1.isOpening && !layout.K1.isFinishing && (!layout.b1 || !layout.H || !layout.i1))
				layout.q(RefreshState.PullUpToLoad) else layout.setViceState(RefreshState.PullUpToLoad)
			3 -> if (!layout.K1.isOpening && layout.n(layout.B)) {
				layout.q(RefreshState.PullDownCanceled)
				// Cancel states are passed through: after entering one, the recursive call with
				// None resets the spinner or animates it back.
				x(RefreshState.None)
			} else layout.setViceState(RefreshState.PullDownCanceled)
			4 -> if (layout.n(layout.C) && !layout.K1.isOpening && (!layout.b1 || !layout.H || !layout.i1)) {
				layout.q(RefreshState.PullUpCanceled)
				x(RefreshState.None)
			} else layout.setViceState(RefreshState.PullUpCanceled)
			5 -> if (!layout.K1.isOpening && layout.n(layout.B)) {
				layout.q(RefreshState.ReleaseToRefresh)
			} else {
				layout.setViceState(RefreshState.ReleaseToRefresh)
			}
			6 -> if (!layout.n(layout.C) || layout.K1.isOpening || layout.K1.isFinishing || layout.b1 && layout.H && layout.i1) {
				layout.setViceState(RefreshState.ReleaseToLoad)
			} else {
				layout.q(RefreshState.ReleaseToLoad)
			}
			7 -> if (!layout.K1.isOpening && layout.n(layout.B))
				layout.q(RefreshState.ReleaseToTwoLevel) else layout.setViceState(RefreshState.ReleaseToTwoLevel)
			9 -> if (!layout.K1.isOpening && layout.n(layout.B))
				layout.q(RefreshState.RefreshReleased) else layout.setViceState(RefreshState.RefreshReleased)
			10 -> if (!layout.K1.isOpening && layout.n(layout.C))
				layout.q(RefreshState.LoadReleased) else layout.setViceState(RefreshState.LoadReleased)
			// Ordinals 11 and 12 go through the refreshing and loading setters. Ordinal 8 and any
			// others go straight to q.
			11 -> layout.setStateRefreshing(true)
			12 -> layout.setStateLoading(true)
			else -> layout.q(newState)
		}
	}

	fun f(loc: Int): ValueAnimator {
		val layout = this.target as SmartRefreshLayout
		// Delegates to g with the rebound interpolator and f; x uses f(0) to return the spinner.
		return layout.g(loc, 0, layout.reboundInterpolator, layout.f)
	}

	fun g(): AudioAttributesImpl {
		// Reflects only the settings made on the builder so far, so y or z must run first for the
		// usage to be included.
		return AudioAttributesImplApi21().apply { mAudioAttributes = (target as AudioAttributes.Builder).build() }
	}

	// SmartRefreshLayout: moves the spinner and updates content, header and footer
	fun t(spinner: Int, ends: Boolean) {
		val layout = target as SmartRefreshLayout
		// An unchanged spinner is skipped unless E1 or F1 reports h(), so those components still
		// receive the horizontal updates further down.
		if (layout.b == spinner) {
			val header = layout.E1
			if (header == null || !(header as SimpleComponent).h()) {
				val footer = layout.F1
				if (footer == null || !(footer as SimpleComponent).h()) {
					return
				}
			}
		}
		val oldSpinner = layout.b
		layout.b = spinner
		// Only while L1 is dragging or opening does the position choose a state. A trigger rate
		// below 10 is a multiple of the size; otherwise it is pixels. With B1 = 1.0 and t1 = 200,
		// a spinner of 250 requests ReleaseToRefresh.
		if (ends) {
			val state = layout.L1
			if (state.isDragging || state.isOpening) {
				val headerTrigger = layout.B1
				if (spinner > (if (headerTrigger < 10.0F) headerTrigger * layout.t1 else headerTrigger)) {
					if (layout.K1 != RefreshState.ReleaseToTwoLevel) {
						layout.J1.x(RefreshState.ReleaseToRefresh)
					}
				} else {
					val footerTrigger = layout.C1
					// Load states are skipped whenever b1 is set; a positive spinner below the
					// trigger gives PullDownToRefresh.
					if (-spinner > (if (footerTrigger < 10.0F) footerTrigger * layout.v1 else footerTrigger) && !layout.b1) {
						layout.J1.x(RefreshState.ReleaseToLoad)
					} else if (spinner < 0 && !layout.b1) {
						layout.J1.x(RefreshState.PullUpToLoad)
					} else if (spinner > 0) {
						layout.J1.x(RefreshState.PullDownToRefresh)
					}
				}
			}
		}

		val content = layout.G1
		val translate = SpinnerStyle.Translate
		if (content != null) {
			var offset: Int
			var moved: Boolean
			// The content follows the spinner when o(F, E1) is true. Moving from -50 to 0 with
			// both o checks false gives offset 0 with moved true, so the content snaps back.
			if (spinner >= 0) {
				if (layout.o(layout.F, layout.E1)) {
					offset = spinner
					moved = true
				} else if (oldSpinner >= 0) {
					offset = 0
					moved = false
				} else {
					offset = 0
					moved = true
				}
			} else {
				offset = 0
				moved = false
			}
			// The F1 side is checked second and overrides the result for zero or negative
			// spinners.
			if (spinner <= 0) {
				if (layout.o(layout.G, layout.F1)) {
					offset = spinner
					moved = true
				} else if (oldSpinner > 0) {
					offset = 0
					moved = true
				}
			}
			if (moved) {
				layout.G1.d(offset, layout.s, layout.t)
				if (layout.b1 && layout.i1 && layout.H) {
					val footer = layout.F1
					if (footer != null && footer.getSpinnerStyle() === translate && layout.n(layout.C)) {
						// Negative offsets are clamped, so the translated F1 view never moves
						// above its place.
						layout.F1.getView().setTranslationY(Math.max(0, offset).toFloat())
					}
				}
				val scale = SpinnerStyle.Scale
				val header = layout.E1
				val headerDraws = layout.D && header != null && header.getSpinnerStyle() === scale || layout.N1 != 0
				val footer = layout.F1
				val footerDraws = layout.E && footer != null && footer.getSpinnerStyle() === scale || layout.O1 != 0
				// A redraw is requested only when a scale-style side, or a side with a nonzero N1
				// or O1 style, is affected by the move.
				if (headerDraws && (offset >= 0 || oldSpinner > 0) || footerDraws && (offset <= 0 || oldSpinner < 0)) {
					layout.invalidate()
				}
			}
		}

		// This also runs when the spinner crosses from positive to negative, so E1 is reset at
		// offset 0.
		if ((spinner >= 0 || oldSpinner > 0) && layout.E1 != null) {
			val offset = Math.max(spinner, 0)
			val headerSize = layout.t1
			val maxDragRate = layout.z1
			// With z1 = 2.5 and t1 = 100, maxDrag is 250; with B1 = 1.0, an offset of 50 gives
			// percent 0.5.
			val maxDrag = (if (maxDragRate < 10.0F) maxDragRate * headerSize else maxDragRate).toInt()
			val triggerRate = layout.B1
			val percent = offset * 1.0F / (if (triggerRate < 10.0F) triggerRate * headerSize else triggerRate)
			// E1 is updated when n(B) allows it, or after RefreshFinish while not ends.
			if (layout.n(layout.B) || layout.K1 == RefreshState.RefreshFinish && !ends) {
				if (oldSpinner != layout.b) {
					// A translate style shifts the view by b. Styles with c set are remeasured to
					// b minus the margins, clamped at 0, with 1073741824 being
					// MeasureSpec.EXACTLY.
					if (layout.E1.getSpinnerStyle() === translate) {
						layout.E1.getView().setTranslationY(layout.b.toFloat())
						if (layout.N1 != 0 && layout.H1 != null && !layout.o(layout.F, layout.E1)) {
							layout.invalidate()
						}
					} else if (layout.E1.getSpinnerStyle().c) {
						val view = layout.E1.getView()
						val layoutParams = view.getLayoutParams()
						val params = if (layoutParams is ViewGroup.MarginLayoutParams) {
							layoutParams
						} else {
							// U1 is the fallback when the view's params carry no margins.
							layout.U1
						}
						view.measure(
							View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824),
							View.MeasureSpec.makeMeasureSpec(Math.max(layout.b - params.bottomMargin - params.topMargin, 0), 1073741824)
						)
						val leftMargin = params.leftMargin
						val top = params.topMargin + layout.x1
						view.layout(leftMargin, top, view.getMeasuredWidth() + leftMargin, view.getMeasuredHeight() + top)
					}
					layout.E1.f(ends, percent, offset, headerSize, maxDrag)
				}
				if (ends && (layout.E1 as SimpleComponent).h()) {
					val offsetX = layout.j.toInt()
					val width = layout.getWidth()
					// A zero width is replaced by 1 so the ratio never divides by zero.
					val percentX = layout.j / (if (width == 0) 1 else width)
					(layout.E1 as SimpleComponent).i(offsetX, percentX, width)
				}
			}
		}

		if ((spinner <= 0 || oldSpinner < 0) && layout.F1 != null) {
			// The F1 side works with a positive magnitude, so a spinner of -80 gives an offset of
			// 80.
			val offset = -Math.min(spinner, 0)
			val footerSize = layout.v1
			val maxDragRate = layout.A1
			val maxDrag = (if (maxDragRate < 10.0F) maxDragRate * footerSize else maxDragRate).toInt()
			val triggerRate = layout.C1
			val percent = offset * 1.0F / (if (triggerRate < 10.0F) triggerRate * footerSize else triggerRate)
			if (layout.n(layout.C) || layout.K1 == RefreshState.LoadFinish && !ends) {
				if (oldSpinner != layout.b) {
					if (layout.F1.getSpinnerStyle() === translate) {
						layout.F1.getView().setTranslationY(layout.b.toFloat())
						if (layout.O1 != 0 && layout.H1 != null && !layout.o(layout.G, layout.F1)) {
							layout.invalidate()
						}
					} else if (layout.F1.getSpinnerStyle().c) {
						val view = layout.F1.getView()
						val layoutParams = view.getLayoutParams()
						val params = if (layoutParams is ViewGroup.MarginLayoutParams) {
							layoutParams
						} else {
							layout.U1
						}
						view.measure(
							View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824),
							View.MeasureSpec.makeMeasureSpec(Math.max(-layout.b - params.bottomMargin - params.topMargin, 0), 1073741824)
						)
						val leftMargin = params.leftMargin
						val topMargin = params.topMargin
						// The bottom edge is fixed at the measured height plus the top margin,
						// minus y1, so F1 grows upward as b becomes more negative.
						val bottom = layout.getMeasuredHeight() + topMargin - layout.y1
						view.layout(leftMargin, bottom - view.getMeasuredHeight(), view.getMeasuredWidth() + leftMargin, bottom)
					}
					(layout.F1 as SimpleComponent).f(ends, percent, offset, footerSize, maxDrag)
				}
				if (ends && (layout.F1 as SimpleComponent).h()) {
					val offsetX = layout.j.toInt()
					val width = layout.getWidth()
					val percentX = layout.j / (if (width == 0) 1 else width)
					(layout.F1 as SimpleComponent).i(offsetX, percentX, width)
				}
			}
		}
	}

	fun y(): CompositeHandler {
		(this.target as AudioAttributes.Builder).setUsage(1)
		return this
	}

	fun z(): CompositeHandler {
		return this.y()
	}

	fun r(id: Int) {
		val dao = ((target as TaggedHolder).payload as AppDatabase).commentLikeDao()

		// One bind slot is acquired, and the statement is given back in finally along with the
		// cursor, even if a column lookup throws.
		var _statement = x_2.acquire("select * from comment_like where id=?", 1)
		_statement.bindLong(1, id.toLong())
		val database: t_2 = dao.db as AppDatabase_Impl
		database.b()
		val _cursor: Cursor = dbutil.QueryUtil.query(database, _statement, false)
		try {
			val _cursorIndexOfId = dbutil.CursorColumns.indexOrThrow(_cursor, "id")
			val _cursorIndexOfLike = dbutil.CursorColumns.indexOrThrow(_cursor, "like")
			// When no row matches, no column is read.
			if (_cursor.moveToFirst()) {
				_cursor.getInt(_cursorIndexOfId)
				_cursor.getInt(_cursorIndexOfLike)
			}
		} finally {
			_cursor.close()
			_statement.release()
		}
	}

	companion object {
		/**
		 * A process-wide slot exposed as a plain static field, which starts null.
		 */
		@JvmField
		var sharedInstance: CompositeHandler? = null
	}

	constructor(workDatabase: WorkDatabase) {
		target = workDatabase
	}

	constructor(target: Any?) {
		this.target = target
	}

	constructor(i: Int) {
		when (i) {
			2 -> {
				// Code 2 leaves target as a plain placeholder object.
				target = Any()
				// the handler is created but not kept
				Handler(Looper.getMainLooper(), d9.h_2(this, 2))
			}
			// Code 15 creates the builder shared by y, z and g.
			15 -> target = AudioAttributes.Builder()
			// Code 26 picks between two w0 classes by platform version.
			26 -> target = if (Build.VERSION.SDK_INT >= 26) w0.i_2(this) else w0.h_2(this)
			else -> {
				// Every other code creates an l8.t1_2 with the fixed id in j, which c removes when
				// the emulator flag is set.
				val builder = l8.t1_2()
				target = builder
				(builder.j as HashSet<String>).add("B3EEABB8EE11C2BE770B684D95219ECB")
			}
		}
	}

	constructor(api: ApiClient, ix: Int) {
		when(ix) {
			// Code 29 stores a SearchApi service built from the client; any other code stores the
			// client itself. Each branch rejects a null client, differing only in the parameter
			// name it reports.
			29 ->  {
				Intrinsics.checkNotNullParameter(api, "client")
				target = api.create(SearchApi::class.java)
			}
			else -> {
				Intrinsics.checkNotNullParameter(api, "api")
				target = api
			}
		}

	}

	/**
	 * Leaves target null, which is the starting state build() requires.
	 */
	constructor() {
	}
}
