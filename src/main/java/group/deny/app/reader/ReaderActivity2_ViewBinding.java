/*
 * Binds ReaderActivity2's view fields to views found by id under a root view, following
 * Butterknife's Unbinder contract. The constructor looks up each id, casts the view where a class
 * is given, and assigns it to the matching activity field. unbind later clears exactly those
 * fields.
 */
package group.deny.app.reader;

import and.legendnovel.app.R;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.StatusLayout;

public class ReaderActivity2_ViewBinding implements Unbinder {
    private ReaderActivity2 activity;

    /**
     * Uses the window's decor view as the root, so the views can only be found once the activity's
     * content view has been set.
     */
    public ReaderActivity2_ViewBinding(ReaderActivity2 activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequired call fails with an error naming the quoted field when its id is
     * absent. Binding therefore stops at the first missing view, and the fields after it stay
     * unassigned.
     */
    public ReaderActivity2_ViewBinding(ReaderActivity2 readerActivity, View view) {
        this.activity = readerActivity;
        readerActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        readerActivity.mReaderView = Utils.findRequiredViewAsType(view, R.id.reader_layout, "field 'mReaderView'", DrawerLayout.class);
        readerActivity.mControllerView = Utils.findRequiredViewAsType(view, R.id.reader_controller, "field 'mControllerView'", PageControllerView2.class);
        readerActivity.mPageView = Utils.findRequiredViewAsType(view, R.id.reader_page_view, "field 'mPageView'", BookPageView2.class);
        readerActivity.mIndexView = Utils.findRequiredViewAsType(view, R.id.reader_index, "field 'mIndexView'", ListView.class);
        readerActivity.mIndexArea = Utils.findRequiredView(view, R.id.reader_index_view, "field 'mIndexArea'");
        readerActivity.mProgressIndicator = Utils.findRequiredView(view, R.id.reader_loading_indicator, "field 'mProgressIndicator'");
        readerActivity.mStatusLayout = Utils.findRequiredViewAsType(view, R.id.reader_status_layout, "field 'mStatusLayout'", StatusLayout.class);
        readerActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.reader_title, "field 'mTitle'", TextView.class);
        readerActivity.mGuideStubView = Utils.findRequiredViewAsType(view, R.id.reader_guider, "field 'mGuideStubView'", ViewStub.class);
        readerActivity.mMissionToastView = Utils.findRequiredView(view, R.id.reader_mission_toast, "field 'mMissionToastView'");
        readerActivity.mMissionImage = Utils.findRequiredViewAsType(view, R.id.read_mission_image, "field 'mMissionImage'", ImageView.class);
        readerActivity.mMissionText = Utils.findRequiredViewAsType(view, R.id.read_mission_message, "field 'mMissionText'", TextView.class);
        readerActivity.mBuyView = Utils.findRequiredView(view, R.id.reader_buy, "field 'mBuyView'");
        readerActivity.mCommentView = Utils.findRequiredView(view, R.id.reader_comment_edit, "field 'mCommentView'");
        readerActivity.mChapterReport = Utils.findRequiredView(view, R.id.reader_chapter_report, "field 'mChapterReport'");
    }

    @Override
    public void unbind() {
        // The binding's reference to the activity is cleared first, so a second unbind returns
        // early at the null check.
        ReaderActivity2 readerActivity = this.activity;
        if (readerActivity == null) {
            return;
        }
        this.activity = null;
        // Nulling every field drops the activity's references to the bound views, so they are not
        // held through the activity once unbound.
        readerActivity.mToolbar = null;
        readerActivity.mReaderView = null;
        readerActivity.mControllerView = null;
        readerActivity.mPageView = null;
        readerActivity.mIndexView = null;
        readerActivity.mIndexArea = null;
        readerActivity.mProgressIndicator = null;
        readerActivity.mStatusLayout = null;
        readerActivity.mTitle = null;
        readerActivity.mGuideStubView = null;
        readerActivity.mMissionToastView = null;
        readerActivity.mMissionImage = null;
        readerActivity.mMissionText = null;
        readerActivity.mBuyView = null;
        readerActivity.mCommentView = null;
        readerActivity.mChapterReport = null;
    }
}
