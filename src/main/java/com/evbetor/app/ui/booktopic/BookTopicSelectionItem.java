/*
 * Two stateless shared instances, loaded and empty, told apart only by reference identity.
 */
package com.evbetor.app.ui.booktopic;

public final class BookTopicSelectionItem extends BookTopicSelection {
    public static final BookTopicSelectionItem loaded = new BookTopicSelectionItem();
    public static final BookTopicSelectionItem empty = new BookTopicSelectionItem();
}
