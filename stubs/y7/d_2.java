// Stand-in for ExoPlayer UI's string resources under their shrunk name: the library's values.
package y7;

import com.google.android.exoplayer2.ui.R;

public final class d_2 {
    public static final int exo_item_list = R.string.exo_item_list;
    public static final int exo_track_role_alternate = R.string.exo_track_role_alternate;
    public static final int exo_track_role_supplementary = R.string.exo_track_role_supplementary;
    public static final int exo_track_role_commentary = R.string.exo_track_role_commentary;
    public static final int exo_track_role_closed_captions = R.string.exo_track_role_closed_captions;
}
