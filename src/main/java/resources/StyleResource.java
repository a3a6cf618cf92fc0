package resources;

import and.legendnovel.app.R;

/** Style ids of the audio screens. */
public final class StyleResource {
    public static final int Audio_Theme_AppCompat_Dialog_Loading_Fullscreen = R.style.Theme_AppCompat_Dialog_Loading_Fullscreen;

    private StyleResource() {
    }
}
