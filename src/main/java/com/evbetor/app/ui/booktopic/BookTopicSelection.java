/*
 * Empty base type shared by the BookTopicSelectionItem markers.
 */
package com.evbetor.app.ui.booktopic;

public abstract class BookTopicSelection {
}
