// Stand-in names: the shrunk member names that merged code uses on SmartRefreshLayout and its components, mapped to the library's members (protected ones by reflection).
package shrunk

import android.animation.ValueAnimator
import android.graphics.Paint
import android.view.animation.Interpolator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshContent
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

private fun SmartRefreshLayout.int(name: String): Int = RefreshLayoutFields.get<Int>(this, name)
private fun SmartRefreshLayout.float(name: String): Float = RefreshLayoutFields.get<Float>(this, name)
private fun SmartRefreshLayout.flag(name: String): Boolean = RefreshLayoutFields.get<Boolean>(this, name)

var SmartRefreshLayout.b: Int
    get() = int("mSpinner")
    set(value) = RefreshLayoutFields.set(this, "mSpinner", value)
val SmartRefreshLayout.f: Int get() = int("mReboundDuration")
val SmartRefreshLayout.reboundInterpolator: Interpolator get() = RefreshLayoutFields.interpolator(this)
val SmartRefreshLayout.j: Float get() = float("mLastTouchX")
val SmartRefreshLayout.s: Int get() = int("mHeaderTranslationViewId")
val SmartRefreshLayout.t: Int get() = int("mFooterTranslationViewId")
val SmartRefreshLayout.B: Boolean get() = flag("mEnableRefresh")
val SmartRefreshLayout.C: Boolean get() = flag("mEnableLoadMore")
val SmartRefreshLayout.D: Boolean get() = flag("mEnableClipHeaderWhenFixedBehind")
val SmartRefreshLayout.E: Boolean get() = flag("mEnableClipFooterWhenFixedBehind")
val SmartRefreshLayout.F: Boolean get() = flag("mEnableHeaderTranslationContent")
val SmartRefreshLayout.G: Boolean get() = flag("mEnableFooterTranslationContent")
val SmartRefreshLayout.H: Boolean get() = flag("mEnableFooterFollowWhenNoMoreData")
val SmartRefreshLayout.b1: Boolean get() = flag("mFooterNoMoreData")
val SmartRefreshLayout.i1: Boolean get() = flag("mFooterNoMoreDataEffective")
val SmartRefreshLayout.t1: Int get() = int("mHeaderHeight")
val SmartRefreshLayout.v1: Int get() = int("mFooterHeight")
val SmartRefreshLayout.x1: Int get() = int("mHeaderInsetStart")
val SmartRefreshLayout.y1: Int get() = int("mFooterInsetStart")
val SmartRefreshLayout.z1: Float get() = float("mHeaderMaxDragRate")
val SmartRefreshLayout.A1: Float get() = float("mFooterMaxDragRate")
val SmartRefreshLayout.B1: Float get() = float("mHeaderTriggerRate")
val SmartRefreshLayout.C1: Float get() = float("mFooterTriggerRate")
val SmartRefreshLayout.E1 get() = RefreshLayoutFields.component(this, "mRefreshHeader")
val SmartRefreshLayout.F1 get() = RefreshLayoutFields.component(this, "mRefreshFooter")
val SmartRefreshLayout.G1 get() = RefreshLayoutFields.content(this)
var SmartRefreshLayout.H1
    get() = RefreshLayoutFields.paint(this)
    set(value) = RefreshLayoutFields.set(this, "mPaint", value)
val SmartRefreshLayout.J1 get() = RefreshLayoutFields.kernel(this)
val SmartRefreshLayout.K1 get() = RefreshLayoutFields.state(this, "mState")
val SmartRefreshLayout.L1 get() = RefreshLayoutFields.state(this, "mViceState")
var SmartRefreshLayout.N1: Int
    get() = int("mHeaderBackgroundColor")
    set(value) = RefreshLayoutFields.set(this, "mHeaderBackgroundColor", value)
var SmartRefreshLayout.O1: Int
    get() = int("mFooterBackgroundColor")
    set(value) = RefreshLayoutFields.set(this, "mFooterBackgroundColor", value)
/** The shared default margins (a static of the class). */
val SmartRefreshLayout.U1 get() = RefreshLayoutFields.defaultMargins()

fun SmartRefreshLayout.q(state: RefreshState) {
    RefreshLayoutFields.call<Any?>(this, "notifyStateChanged", arrayOf(RefreshState::class.java), state)
}
fun SmartRefreshLayout.n(enable: Boolean): Boolean =
    RefreshLayoutFields.call(this, "isEnableRefreshOrLoadMore", arrayOf(java.lang.Boolean.TYPE), enable)
fun SmartRefreshLayout.o(enable: Boolean, component: RefreshComponent?): Boolean =
    RefreshLayoutFields.call(this, "isEnableTranslationContent", arrayOf(java.lang.Boolean.TYPE, RefreshComponent::class.java), enable, component)
fun SmartRefreshLayout.g(endSpinner: Int, startDelay: Int, interpolator: Interpolator, duration: Int): ValueAnimator =
    RefreshLayoutFields.call(this, "animSpinner", arrayOf(Integer.TYPE, Integer.TYPE, Interpolator::class.java, Integer.TYPE), endSpinner, startDelay, interpolator, duration)
fun SmartRefreshLayout.setViceState(state: RefreshState) {
    RefreshLayoutFields.call<Any?>(this, "setViceState", arrayOf(RefreshState::class.java), state)
}
fun SmartRefreshLayout.setStateRefreshing(notify: Boolean) {
    RefreshLayoutFields.call<Any?>(this, "setStateRefreshing", arrayOf(java.lang.Boolean.TYPE), notify)
}
fun SmartRefreshLayout.setStateLoading(notify: Boolean) {
    RefreshLayoutFields.call<Any?>(this, "setStateLoading", arrayOf(java.lang.Boolean.TYPE), notify)
}

fun RefreshKernel.x(state: RefreshState): RefreshKernel = setState(state)
fun RefreshContent.d(spinner: Int, headerTranslationViewId: Int, footerTranslationViewId: Int) =
    moveSpinner(spinner, headerTranslationViewId, footerTranslationViewId)
fun RefreshComponent.f(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) =
    onMoving(isDragging, percent, offset, height, maxDragHeight)
fun SimpleComponent.h(): Boolean = isSupportHorizontalDrag()
fun SimpleComponent.i(offsetX: Int, percentX: Float, offsetMax: Int) = onHorizontalDrag(percentX, offsetX, offsetMax)
/** Whether the style stretches the component (header or footer) to the spinner. */
val SpinnerStyle.c: Boolean get() = scale
