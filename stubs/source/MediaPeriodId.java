// Stand-in for an ExoPlayer internal (a media period id merged into the switchboards).
package source;

public class MediaPeriodId {
}
