// Stand-in for an ExoPlayer internal (a TTML node merged into CueTimeline): the members it calls.
package cues;

public class CueNode {
    public String regionId = "";
    public void collectEventTimes(java.util.TreeSet<Long> times, boolean includeChildren) {
    }
    public void collectImages(long timeUs, String regionId, java.util.List<android.util.Pair<String, String>> images) {
    }
    public void collectText(long timeUs, boolean descendsPNode, String regionId, java.util.Map<String, subtitle.CueItemBuilder> texts) {
    }
    public void applyStyles(long timeUs, java.util.Map<?, ?> styles, java.util.Map<?, ?> regions, String regionId, java.util.Map<String, subtitle.CueItemBuilder> texts) {
    }
}
