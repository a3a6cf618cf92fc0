package zoom

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView
import java.lang.ref.WeakReference

/**
 * Zooms an ImageView through its image matrix: the drawable fitted to the view, then scaled by
 * currentScale around the last focus point.
 */
class ZoomAttacher(imageView: ImageView) {
    private val ref = WeakReference(imageView)
    val imageView: ImageView? get() = ref.get()
    var minScale = 1f
    var maxScale = 3f
    var currentScale = 1f
    private var focusX = 0f
    private var focusY = 0f

    /** Scales to [scale] around (focalX, focalY); the change is applied at once. */
    fun zoomTo(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        currentScale = maxOf(scale, minScale)
        focusX = focalX
        focusY = focalY
        update()
    }

    /** Re-applies the matrix, e.g. after the drawable changed. */
    fun update() {
        val view = imageView ?: return
        val drawable = view.drawable ?: return
        if (view.width == 0 || view.height == 0 || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return
        val matrix = Matrix()
        matrix.setRectToRect(
            RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()),
            RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        matrix.postScale(currentScale, currentScale, focusX, focusY)
        view.scaleType = ImageView.ScaleType.MATRIX
        view.imageMatrix = matrix
    }

    companion object {
        /** The three zoom levels must rise strictly. */
        @JvmStatic
        fun setScaleLimits(min: Float, mid: Float, max: Float) {
            require(min < mid) { "Minimum zoom has to be less than Medium zoom" }
            require(mid < max) { "Medium zoom has to be less than Maximum zoom" }
        }
    }
}
