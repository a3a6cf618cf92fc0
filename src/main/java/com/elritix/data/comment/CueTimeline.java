/*
 * Serves as a subtitle track: a cue is reported while the query time falls inside its start and
 * end pair, and cues with no line set are stacked upward from the bottom line. The three untyped
 * fields are shared by unrelated methods, and each method casts them its own way. The Subtitle
 * methods read long arrays and a cue list, build reads a String, a Long and a response code, and
 * insertSorted reads three parallel ArrayLists. An instance must therefore be filled for one of
 * these uses, because calling a method from another use throws ClassCastException.
 */
package com.elritix.data.comment;

import android.os.Build;

import com.bumptech.glide.load.engine.o_2;
import com.bumptech.glide.load.engine.s_2;
import com.bumptech.glide.request.ResourceCallback;
import com.google.firebase.installations.remote.TokenResult;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sorting.KindComparator;

import com.google.android.exoplayer2.text.Cue;

import token.InstallationToken;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;

public final class CueTimeline implements Subtitle {
    /**
     * Holds the sorted event times for the Subtitle methods, and the first-key list for
     * insertSorted.
     */
    public Object primary;
    public Object secondary;
    public Object entries;

    public CueTimeline(o_2 job, ResourceCallback callback, s_2 engine) {
        this.primary = job;
        secondary = callback;
        this.entries = engine;
    }

    /**
     * Throws on API level 29 or higher and returns normally below it.
     */
    public static void requireApiBelow29() {
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        long[] times = (long[]) this.primary;
        int index = Util.binarySearchCeil(times, timeUs, false, false);
        return index >= times.length ? -1 : index;
    }

    public InstallationToken build() {
        if (!"".isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(""));
        }
        return new InstallationToken((String) entries, (Long) secondary, (TokenResult.ResponseCode) primary);
    }

    // Keeps the three lists ordered by the first key, then by the second key.
    public void insertSorted(double primaryKey, double secondaryKey, String value) {
        int i = 0;
        ArrayList values;
        ArrayList secondaryKeys;
        ArrayList primaryKeys;
        while (true) {
            values = (ArrayList) this.entries;
            int size = values.size();
            secondaryKeys = (ArrayList) secondary;
            primaryKeys = (ArrayList) this.primary;
            if (i >= size) {
                break;
            }
            double currentPrimary = (Double) primaryKeys.get(i);
            double currentSecondary = (Double) secondaryKeys.get(i);
            // The loop stops only at a strictly greater key pair, so equal pairs keep their
            // insertion order. Given (1,5),(2,3),(2,7) and a new (2,3), the loop stops at index 2,
            // after the existing (2,3).
            if (primaryKey < currentPrimary || currentPrimary == primaryKey && secondaryKey < currentSecondary) {
                break;
            }
            i++;
        }
        // All three lists get the same index, which keeps them parallel. The loop bound comes from
        // the value list alone, so the key lists must be the same size.
        values.add(i, value);
        primaryKeys.add(i, Double.valueOf(primaryKey));
        secondaryKeys.add(i, Double.valueOf(secondaryKey));
    }

    @Override
    public long getEventTime(int i) {
        // An index outside the array throws IllegalArgumentException through these argument
        // checks.
        Assertions.checkArgument(i >= 0);
        long[] times = (long[]) this.primary;
        Assertions.checkArgument(i < times.length);
        return times[i];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        ArrayList<Cue> cues = new ArrayList<>();
        ArrayList unpositioned = new ArrayList<>();
        int i = 0;
        int index = 0;
        while (true) {
            List infos = (List) this.entries;
            if (index >= infos.size()) {
                break;
            }
            // Cue n starts at times[2n] and ends at times[2n+1]. It is active when start <= timeUs
            // < end, so the end instant itself is excluded.
            int timeIndex = index * 2;
            long[] times = (long[]) secondary;
            if (times[timeIndex] <= timeUs) {
                timeIndex++;
                if (timeUs < times[timeIndex]) {
                    WebvttCueInfo info = (WebvttCueInfo) infos.get(index);
                    Cue cue = info.cue;
                    if (cue.line == -3.4028235E38F) {
                        unpositioned.add(info);
                    } else {
                        cues.add(cue);
                    }
                }
            }
            index++;
        }
        // Cues without a line position are sorted and stacked from the bottom.
        Collections.sort(unpositioned, new KindComparator(15));
        for (; i < unpositioned.size(); i++) {
            Cue.Builder builder = ((WebvttCueInfo) unpositioned.get(i)).cue.buildUpon();
            // Line -1 - i with line type 1 puts the first sorted cue on line -1, the next on -2,
            // and so on.
            builder.setLine(-1 - i, 1);
            cues.add(builder.build());
        }
        return cues;
    }

    @Override
    public int getEventTimeCount() {
        return ((long[]) primary).length;
    }

    /**
     * Leaves all three fields null, so they must be assigned before any method casts them.
     */
    public CueTimeline() {}
}
