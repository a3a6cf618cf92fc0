/*
 * Full-screen pager for previewing images and toggling their selection before the chosen list is
 * returned. onCreate reads the starting selection, position and album from the base class and the
 * shared BoxingConfig. Outside edit mode the pager pages through the selected images directly. In
 * edit mode it starts empty, and showMedia appends pages as loadMedia delivers them, requesting
 * more until a limit derived from the total is passed. The options menu item toggles the current
 * image's selection in selectedMedia and mirrors it on the menu icon and OK button. Back returns
 * selectedMedia with RESULT_OK.
 */
package and.legendnovel.app.ui.feedback.submit.boxing;

import and.legendnovel.app.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.framework.common.ui.reader_group.ReaderPageChangeListener;

import boxing.PreviewClickListener;

import boxingres.BoxingDrawables;

import com.bilibili.boxing.AbsBoxingViewActivity;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.view.HackyViewPager;

import imageviewer.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.bilibili.boxing.model.entity.BaseMedia;

import mediautils.MediaListUtils;

import app.picker.BoxingConfigHolder;

public class BoxingPreViewActivity extends AbsBoxingViewActivity {
    public static final int INITIAL_POSITION = 0;

    public Toolbar toolbar;

    /**
     * Image on the page currently shown, set in onCreate and showMedia; the select toggle acts on
     * it and does nothing while it is null.
     */
    public ImageMedia currentMedia;

    public ProgressBar loadingBar;

    public HackyViewPager pager;

    public ImagePagerAdapter adapter;
    public Button okButton;

    /**
     * @see BoxingConfig.ViewMode#EDIT
     */
    public boolean editMode;

    /**
     * Pages shown by the pager; the adapter's items point at this same list, so appending here and
     * notifying the adapter adds pages.
     */
    public ArrayList allMedia;

    /**
     * @see BoxingConfig.ViewMode#PREVIEW
     */
    public boolean selectable;

    public MenuItem selectMenuItem;

    /**
     * Images chosen so far, never null after onCreate; finishWithResult and onSaveInstanceState
     * both hand this list back.
     */
    public ArrayList selectedMedia;

    /**
     * Selection cap: the config's max count when positive, otherwise 9.
     */
    public int maxCount;

    /**
     * Page number for the edit-mode title. It is reset to currentPosition before each load and
     * incremented when the title is written, which makes it 1-based.
     */
    public int displayIndex;


    public String albumId;



    /**
     * ViewPager加载是否成功
     */
    public boolean initialized;

    /**
     * Stays true until showMedia first writes the title, so the title comes from the first batch
     * only.
     */
    public boolean titlePending = true;

    /**
     * Count of follow-up loads requested; it is passed to loadMedia and compared with totalCount /
     * 1000 in showMedia.
     */
    public int pageLoadCount;

    /**
     * 当前位置
     */
    public int currentPosition;

    public int totalCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_boxing_pre_view);
        this.toolbar = (Toolbar)this.findViewById(R.id.nav_top_bar);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setNavigationOnClickListener(new PreviewClickListener(this, 0));
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        ArrayList medias = getSelectedImages();
        // A null selection becomes an empty list, so later size, contains and get calls have a
        // list to work on.
        this.selectedMedia = medias == null ? new ArrayList() : medias;
        this.albumId = getAlbumId();
        this.currentPosition = getStartPos();
        final BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        BoxingConfig.ViewMode viewMode = config.getViewMode();
        this.editMode = viewMode == BoxingConfig.ViewMode.EDIT;
        // EDIT counts as selectable too, since only PREVIEW turns selection off.
        this.selectable = viewMode != BoxingConfig.ViewMode.PREVIEW;
        // Falls back to 9 when the config gives zero or less; for example, getMaxCount 3 gives a
        // cap of 3 and 0 gives 9.
        int maxCount = 9;
        if (config != null) {
            int maxCount2 = config.getMaxCount();
            if (maxCount2 > 0) {
                maxCount = maxCount2;
            }
        }
        this.maxCount = maxCount;
        this.allMedia = new ArrayList();
        if (!this.editMode) {
            ArrayList selectedMedia = this.selectedMedia;
            if (selectedMedia != null) {
                this.allMedia.addAll(selectedMedia);
            }
        }

        this.adapter = new ImagePagerAdapter(this.getSupportFragmentManager(), 0, 1);

        this.okButton = (Button)this.findViewById(R.id.image_items_ok);
        this.pager = (HackyViewPager)this.findViewById(R.id.pager);
        this.loadingBar = (ProgressBar)this.findViewById(R.id.loading);
        this.pager.setAdapter(this.adapter);
        this.pager.addOnPageChangeListener(new ReaderPageChangeListener(this,1));
        // Without selection the choose bar is hidden (8 is View.GONE) and the OK button is never
        // set up.
        if (!selectable) {
            this.findViewById(R.id.item_choose_layout).setVisibility(8);
        } else {
            this.updateOkButton();
            this.okButton.setOnClickListener(new PreviewClickListener(this, 1));
        }

        ImageMedia media;
        if (!editMode) {
            // The start position must index into selectedMedia, or get throws.
            media = (ImageMedia)this.selectedMedia.get(this.currentPosition);
            this.currentMedia = media;
            // The title shows a 1-based position over the count; for example, position 2 of 5
            // images fills the format with 3 and 5.
            this.toolbar.setTitle(
                    this.getString(R.string.boxing_image_preview_title_fmt, new Object[]{String.valueOf(this.currentPosition + 1), String.valueOf(this.selectedMedia.size())}));
            int currentItem = this.currentPosition;
            this.loadingBar.setVisibility(8);
            this.pager.setVisibility(0);
            this.adapter.items = this.allMedia;
            this.adapter.notifyDataSetChanged();
            // Position 0 is already the pager's first page, so only positions 1 to size-1 are
            // moved to, without animation.
            if (currentItem > 0 && currentItem < this.selectedMedia.size()) {
                this.pager.setCurrentItem(this.currentPosition, false);
            }
        } else {
            // In edit mode the pages arrive later through showMedia(), starting from an empty list.
            this.displayIndex = this.currentPosition;
            // pageLoadCount is still 0 for this first request.
            loadMedia(this.albumId, this.currentPosition, this.pageLoadCount);
            this.adapter.items = this.allMedia;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showMedia(List<BaseMedia> imageMedias, int totalCount) {
        // A total of zero or less leaves the list, title and paging untouched.
        if (totalCount <= 0) {
            return;
        }
        this.allMedia.addAll(imageMedias);
        this.adapter.notifyDataSetChanged();
        // Both lists go to MediaListUtils.markSelectedMedia after each append, so newly added
        // pages are checked against the selection too.
        MediaListUtils.markSelectedMedia(this.allMedia, this.selectedMedia);
        int currentPosition = this.currentPosition;
        if (this.pager != null && currentPosition >= 0) {
            // The first batch that reaches the start position jumps there, takes its image as
            // current and swaps the spinner for the pager. It then rebuilds the menu so the select
            // icon matches, and initialized keeps this to a single run.
            if (currentPosition < this.allMedia.size() && !this.initialized) {
                this.pager.setCurrentItem(this.currentPosition, false);
                this.currentMedia = (ImageMedia)this.allMedia.get(currentPosition);
                this.loadingBar.setVisibility(8);
                this.pager.setVisibility(0);
                this.initialized = true;
                this.invalidateOptionsMenu();
            } else if (currentPosition >= this.allMedia.size()) {
                this.loadingBar.setVisibility(0);
                this.pager.setVisibility(8);
            }
        }

        if (this.toolbar != null && this.titlePending) {
            // displayIndex held currentPosition, so the increment makes it 1-based; for example,
            // start position 4 with 2500 images reads as 5 and 2500.
            this.displayIndex++;
            this.toolbar.setTitle(
                    this.getString(R.string.boxing_image_preview_title_fmt, new Object[]{String.valueOf(this.displayIndex), String.valueOf(totalCount)}));
            this.titlePending = false;
        }

        this.totalCount = totalCount;
        // With totalCount 2500 the limit is 2, so loadMedia is called again while pageLoadCount goes 1,
        // 2, 3, then it stops.
        if (this.pageLoadCount <= totalCount / 1000) {
            // displayIndex is reset again here, but titlePending is already false, so the title is
            // not rewritten.
            this.pageLoadCount += 1;
            this.displayIndex = this.currentPosition;
            loadMedia(this.albumId, this.currentPosition, this.pageLoadCount);
        }


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning false shows no menu in preview mode, so selectMenuItem stays null there.
        if (!this.selectable) {
            return false;
        } else {
            this.getMenuInflater().inflate(R.menu.activity_boxing_image_viewer, menu);
            this.selectMenuItem = menu.findItem(R.id.menu_image_item_selected);
            // In edit mode currentMedia can still be null before the first batch arrives; the icon
            // then shows as unchecked.
            ImageMedia media = this.currentMedia;
            if (media != null) {
                this.updateSelectIcon(media.isSelected());
            } else {
                this.updateSelectIcon(false);
            }

            return true;
        }
    }

    /**
     * Picks the checked or unchecked icon from the config, falling back to built-in drawables when
     * the config resource id is zero or less.
     */
    public final void updateSelectIcon(boolean selected) {
        if (this.selectable) {
            MenuItem menuItem = this.selectMenuItem;
            BoxingConfig boxingConfig = BoxingManager.getInstance().getBoxingConfig();
            int resId;
            if (selected) {
                resId = boxingConfig.getMediaCheckedRes();
                if (resId <= 0) {
                    resId = BoxingDrawables.ic_boxing_checked;
                }
            } else {
                resId = boxingConfig.getMediaUnCheckedRes();
                if (resId <= 0) {
                    resId = BoxingDrawables.shape_boxing_unchecked;
                }
            }

            menuItem.setIcon(resId);
        }
    }

    @Override
    public final void onBackPressed() {
        this.finishWithResult(true);
    }


    /**
     * 完成事件
     *
     */
    public final void finishWithResult(boolean isBackPressed) {
        // The whole selection goes back with RESULT_OK even on back press, and the type_back extra
        // tells the caller whether back triggered it.
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("com.bilibili.boxing.Boxing.selected_media", selectedMedia);
        resultIntent.putExtra("com.bilibili.boxing_impl.ui.BoxingViewActivity.type_back", isBackPressed);
        BoxingPreViewActivity.this.setResult(Activity.RESULT_OK, resultIntent);
        BoxingPreViewActivity.this.finish();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_image_item_selected) {
            if (this.currentMedia == null) {
                return false;
            }

            // At the cap only deselection is allowed. For example, with maxCount 9 and 9 selected,
            // choosing a tenth image shows the limit toast and changes nothing.
            if (this.selectedMedia.size() >= this.maxCount && !this.currentMedia.isSelected()) {
                Toast.makeText(this, this.getString(R.string.boxing_max_image_over_fmt, new Object[]{this.maxCount}), 0).show();
                return true;
            }

            // A selected image is unflagged and removed from the list. An unselected one is added
            // unless the list already holds it, and an oversize GIF is refused with a toast.
            if (this.currentMedia.isSelected()) {
                if (this.selectedMedia.contains(this.currentMedia)) {
                    this.selectedMedia.remove(this.currentMedia);
                }

                this.currentMedia.setSelected(false);
            } else if (!this.selectedMedia.contains(this.currentMedia)) {
                if (this.currentMedia.isGifOverSize()) {
                    Toast.makeText(this.getApplicationContext(), R.string.boxing_gif_too_big, 0).show();
                    return true;
                }

                this.currentMedia.setSelected(true);
                this.selectedMedia.add(this.currentMedia);
            }

            // The button label and the icon are both refreshed after any change.
            this.updateOkButton();
            this.updateSelectIcon(this.currentMedia.isSelected());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public final void updateOkButton() {
        if (this.selectable) {
            int count = this.selectedMedia.size();
            // The shown maximum never drops below the count; for example, 3 selected with a cap of
            // 9 reads as 3 and 9, and the button is disabled at 0.
            int max = Math.max(this.selectedMedia.size(), this.maxCount);
            this.okButton.setText(
                    this.getString(R.string.boxing_image_preview_ok_fmt, new Object[]{String.valueOf(count), String.valueOf(max)}));
            this.okButton.setEnabled(count > 0);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores the selection under the same selected-media key used for the result intent, along
        // with the album id.
        ArrayList selectedMedia = this.selectedMedia;
        if (selectedMedia != null) {
            outState.putParcelableArrayList("com.bilibili.boxing.Boxing.selected_media", selectedMedia);
        }

        outState.putString("com.bilibili.boxing.Boxing.album_id", this.albumId);
        super.onSaveInstanceState(outState);
    }
}
