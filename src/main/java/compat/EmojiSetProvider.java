/*
 * Returns the set of int arrays from InstrumentationCrashKey.e() unchanged.
 */
package compat;

import androidx.annotation.NonNull;

import java.util.Set;

public abstract class EmojiSetProvider {

    @NonNull
    public static Set<int[]> getEmojiSets() {
        return and.legendnovel.app.InstrumentationCrashKey.e();
    }

}
