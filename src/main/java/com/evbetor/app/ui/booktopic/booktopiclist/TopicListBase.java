/*
 * Empty base type shared by the TopicListState markers.
 */
package com.evbetor.app.ui.booktopic.booktopiclist;

public abstract class TopicListBase {
}
