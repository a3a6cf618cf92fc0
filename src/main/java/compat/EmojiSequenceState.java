/*
 * Tracks a walk through the emoji trie: the current and last nodes, the latest code point, an
 * index, and a state that reset() returns to 1 at the root.
 */
package compat;

import androidx.core.view.k0_2;

import java.nio.ByteBuffer;

public final class EmojiSequenceState {
    public int index;
    public final EmojiTrieNode root;
    public int codepoint;

    public EmojiTrieNode current;

    public int state = 1;
    public EmojiTrieNode lastNode;

    public EmojiSequenceState(EmojiTrieNode emojiTrieNode) {
        this.root = emojiTrieNode;
        this.current = emojiTrieNode;
    }

    /**
     * True when metadata entry 6 is present with a nonzero byte, or when the last code point is
     * 65039 (U+FE0F, variation selector-16).
     */
    public final boolean hasEmojiVariation() {
        k0_2 item = this.current.metadata.getMetadataItem();
        int offset = item.a(6);
        if (offset != 0 && ((ByteBuffer) item.d).get(offset + item.a) != 0) {
            return true;
        }
        return this.codepoint == 65039;
    }

    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.index = 0;
    }
}
