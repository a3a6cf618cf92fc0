// Stand-in names: the shrunk member names that merged code uses on ExoPlayer classes, mapped by reflection.
package shrunk

import android.graphics.SurfaceTexture
import android.view.Surface
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import java.util.concurrent.CopyOnWriteArrayList

var SphericalGLSurfaceView.h: Surface?
    get() = readField(SphericalGLSurfaceView::class.java, "surface") as Surface?
    set(value) = writeField(SphericalGLSurfaceView::class.java, "surface", value)

var SphericalGLSurfaceView.g: SurfaceTexture?
    get() = readField(SphericalGLSurfaceView::class.java, "surfaceTexture") as SurfaceTexture?
    set(value) = writeField(SphericalGLSurfaceView::class.java, "surfaceTexture", value)

val SphericalGLSurfaceView.a: CopyOnWriteArrayList<*>
    get() = readField(SphericalGLSurfaceView::class.java, "videoSurfaceListeners") as CopyOnWriteArrayList<*>
