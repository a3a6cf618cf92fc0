/*
 * Two shared field-less instances, loaded and empty, compared by identity.
 */
package com.evbetor.app.ui.booktopic.booktopiclist;

public final class TopicListState extends TopicListBase {
    public static final TopicListState loaded = new TopicListState();
    public static final TopicListState empty = new TopicListState();
}
