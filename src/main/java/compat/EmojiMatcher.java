/*
 * Contract for testing a character range against given emoji metadata.
 */
package compat;

import androidx.emoji2.text.EmojiMetadata;

public interface EmojiMatcher {
    public Object getData();

    boolean matches(CharSequence charSequence, int i, int i2, EmojiMetadata emoji);

}
