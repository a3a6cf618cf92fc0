// Stand-in for an ExoPlayer internal (a span marking text to drop, merged into CueTimeline).
package cues;

public class RemovalSpan {
}
