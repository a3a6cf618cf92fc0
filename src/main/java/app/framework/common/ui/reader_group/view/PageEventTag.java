package app.framework.common.ui.reader_group.view;

import app.reader.page.ChapterItem;
import com.welvano.app.model.PageItem;

/**
 * What the reader view reports while pages turn. Only the page and chapter changes must be
 * handled; the rest default to doing nothing.
 */
public interface PageEventTag {

    void onPageSelected(int index, int count, int chapterId, PageItem.PageStyle style);

    void onChapterChanged(int chapterId, ChapterItem chapter);

    default void onChapterShown(int chapterId) {
    }

    default void onReachEnd() {
    }

    /** A touch started; timed work such as auto page turning pauses. */
    default void pausedWork() {
    }

    default void onLongClickText(String text, int chapterId, float x, float y, int paragraph, boolean edited) {
    }

    default void onClickParaIdea(int paragraph, int chapterId, String text) {
    }
}
