/*
 * Holds a Kotlin EnumEntries list of every FlipAnimation constant, built once when the class
 * loads.
 */
package app.framework.common.ui.reader_group;

import com.evbetor.app.common.config.FlipAnimation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class FlipAnimationEntries {

    public static final EnumEntries flipAnimations = EnumEntriesKt.enumEntries(FlipAnimation.values());
}
