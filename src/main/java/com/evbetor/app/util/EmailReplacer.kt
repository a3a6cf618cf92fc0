/*
 * Turns a regex match into group 1, then ***, then group 3, dropping the rest of the match.
 */
package com.evbetor.app.util

internal object EmailReplacer : (MatchResult) -> CharSequence {
    override fun invoke(m: MatchResult): CharSequence = arrayOf(
        m.groupValues[1], "***", m.groupValues[3]
    ).joinToString("")
}
