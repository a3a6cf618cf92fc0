/*
 * Holds three named int constants, two of them blank finals that the static block sets at class
 * initialization.
 */
package app.resources;

public abstract class SearchResourceIds {

    public static final int audio_search_condition_sort;

    public static final int audio_search_condition_status;

    public static final int exo_controls_playback_speeds = 2130903044;

    static {
        audio_search_condition_sort = 2130903040;
        audio_search_condition_status = 2130903041;
    }
}
