package elritix.io.component.graphic

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module. Glide's annotation processor generates from it, in this package, the
 * GlideApp, GlideRequests and GlideRequest API the screens use; with it Glide.with() returns
 * GlideRequests.
 */
@GlideModule
class ComponentGlideModule : AppGlideModule() {

    override fun isManifestParsingEnabled(): Boolean = false
}
