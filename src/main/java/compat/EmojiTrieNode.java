/*
 * Trie of emoji code points, one SparseArray level per code point, with metadata on the node that
 * ends each sequence.
 */
package compat;

import android.util.SparseArray;

public final class EmojiTrieNode {
    public EmojiMetadata metadata;
    public final SparseArray<EmojiTrieNode> children;

    public EmojiTrieNode(int i) {
        this.children = new SparseArray<>(i);
    }

    /**
     * Inserts code points i through i2. For i=0, i2=2 it creates or reuses three nested nodes and
     * sets metadata on the last one. A repeated sequence overwrites the earlier metadata.
     */
    public final void addMetadata(EmojiMetadata emoji, int i, int i2) {
        int codepoint = emoji.getCodepointAt(i);
        SparseArray sparseArray = this.children;
        EmojiTrieNode child = null;
        if (sparseArray != null) {
            child = (EmojiTrieNode) sparseArray.get(codepoint);
        }
        if (child == null) {
            child = new EmojiTrieNode(1);
            sparseArray.put(emoji.getCodepointAt(i), child);
        }
        if (i2 > i) {
            child.addMetadata(emoji, i + 1, i2);
        } else {
            child.metadata = emoji;
        }
    }

}
