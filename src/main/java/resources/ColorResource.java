package resources;

import and.legendnovel.app.R;

/** Colour ids of the audio screens. */
public final class ColorResource {
    public static final int audio_transparent = R.color.transparent;

    private ColorResource() {
    }
}
