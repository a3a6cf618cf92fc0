// Stand-in for an SDK internal (an unzip result merged into CueTimeline): the field it sets.
package unzip;

public class UnzipState {
    public String outputPath;
}
