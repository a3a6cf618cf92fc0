/*
 * Hosts a media picker screen built on the Boxing library. onCreateBoxingView finds or creates the
 * picker fragment under a fixed tag and seeds it with media already selected. onBoxingFinish
 * returns the picker's intent as a successful result and closes the screen. onCreate sets up the
 * toolbar and then either shows a fixed video title or hands the title view to the fragment. That
 * branch reads the fragment field, which only onCreateBoxingView assigns, so that method must have
 * run before it.
 */
package and.legendnovel.app.ui.feedback.submit;

import and.legendnovel.app.R;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import boxing.AlbumClickListener;

import com.bilibili.boxing.AbsBoxingViewFragment;

import com.bilibili.boxing.AbsBoxingActivity;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingViewFragment;

import java.util.ArrayList;
import java.util.List;

import app.picker.BoxingConfigHolder;

public class SubmitBoxingActivity extends AbsBoxingActivity {

    public BoxingViewFragment fragment;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBoxingFinish(Intent intent, List<BaseMedia> arrayList) {
        // -1 equals Activity.RESULT_OK, so the caller sees a successful result carrying the given
        // intent.
        setResult(-1, intent);
        finish();
    }

    @Override
    public final AbsBoxingViewFragment onCreateBoxingView(ArrayList<BaseMedia> list) {
        Bundle arguments;
        // Reuses a fragment the FragmentManager already holds under this tag, so a second picker
        // fragment is not added on top of it.
        this.fragment = (BoxingViewFragment)this.getSupportFragmentManager().findFragmentByTag("com.bilibili.boxing_impl.ui.BoxingViewFragment");
        if (this.fragment == null) {
            BoxingViewFragment instance = new BoxingViewFragment();
            arguments = new Bundle();
            // Only a non-empty selection is passed on; with null or empty input the fragment gets
            // an empty arguments bundle.
            if (list != null && !list.isEmpty()) {
                arguments.putParcelableArrayList("com.bilibili.boxing.Boxing.selected_media", (ArrayList)list);
            }
            instance.setArguments(arguments);
            this.fragment = instance;
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            // The tag must match the one used in the lookup above, or the next call would not find
            // this fragment and would add another.
            backStackRecord.replace(R.id.content_layout, this.fragment, "com.bilibili.boxing_impl.ui.BoxingViewFragment");
            backStackRecord.commit();
        }
        return this.fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_submit_boxing);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.nav_top_bar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new SubmitFeedBackClickListener(this, 2));
        BoxingConfig boxingConfig = getBoxingConfig();
        TextView textView = (TextView)this.findViewById(R.id.pick_album_txt);
        // In video mode the title is fixed text with no drawables. Otherwise the fragment manages
        // the title text, and a listener bound to the fragment handles clicks on it.
        if (boxingConfig.getMode() == BoxingConfig.Mode.VIDEO) {
            textView.setText(R.string.boxing_video_title);
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            BoxingViewFragment boxingViewFragment = this.fragment;
            boxingViewFragment.setTitleTxt(textView);
            textView.setOnClickListener(new AlbumClickListener(boxingViewFragment));
        }
    }
}
