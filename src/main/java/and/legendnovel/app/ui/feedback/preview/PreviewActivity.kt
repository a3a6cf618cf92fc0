/*
 * Shows a list of image URLs full screen in a pager, with one dot per image below it. The list and
 * the start index arrive as the "thumb" and "position" intent extras, which the companion start
 * method writes. Page changes go to a PageChangeRouter built with this activity. The indicator
 * fields are public lateinit so other code can reach them, but they are set only when the list has
 * at least one image.
 */
package and.legendnovel.app.ui.feedback.preview

import and.legendnovel.app.R
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.dispatch.DensityUtils
import app.listener.PageChangeRouter
import com.evbetor.app.BaseActivity
import imageviewer.ImagePagerAdapter

class PreviewActivity : BaseActivity() {

    private lateinit var mViewPreview: PhotoViewPager
    lateinit var mIndicatorContainer: LinearLayoutCompat
    lateinit var mDefault: GradientDrawable
    lateinit var mSelected: GradientDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = ""
        }
        // A missing extra gives an empty list, so the pager still gets an adapter.
        val thumbList: ArrayList<String> = intent.getStringArrayListExtra("thumb") ?: ArrayList()
        val pos = intent.getIntExtra("position", 0)
        mViewPreview = findViewById(R.id.preview_page)
        val pagerAdapter = ImagePagerAdapter(supportFragmentManager, thumbList)
        mViewPreview.setAdapter(pagerAdapter)
        mViewPreview.addOnPageChangeListener(PageChangeRouter(this, 1))
        val moodCount = thumbList.size
        // With no images, no dots are built and the three indicator fields stay uninitialized.
        if (moodCount > 0) {
            mIndicatorContainer = findViewById(R.id.preview_indicator)
            // This value is the dot's size too: each dot is 10dp square, and a corner radius equal
            // to the full size rounds it into a circle.
            val dotMargin: Int = DensityUtils.dpToPx(10)
            mDefault = GradientDrawable()
            mDefault.setSize(dotMargin, dotMargin)
            mDefault.setColor(Color.WHITE)
            mDefault.cornerRadius = dotMargin.toFloat()
            mSelected = GradientDrawable()
            mSelected.setSize(dotMargin, dotMargin)
            mSelected.setColor(ContextCompat.getColor(this, R.color.colorAccent))
            mSelected.cornerRadius = dotMargin.toFloat()
            var i = 0
            while (i < moodCount) {
                // Every dot shares one of these two drawable instances; the first dot starts
                // selected.
                val dot: Drawable = if (i == 0) mSelected else mDefault
                val img = ImageView(this)
                img.setImageDrawable(dot)
                // 2dp padding on each side leaves 4dp between neighbouring dots.
                img.setPadding(
                    DensityUtils.dpToPx(2),
                    0,
                    DensityUtils.dpToPx(2),
                    0
                )
                mIndicatorContainer.addView(img, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
                i++
            }
        }
        // The jump happens after the adapter and the page listener are in place.
        mViewPreview.setCurrentItem(pos)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Shows the images full screen, starting at position. */
        @JvmStatic
        fun start(context: android.content.Context, thumbs: ArrayList<String>, position: Int) {
            // The extra keys must match the ones onCreate reads, or the preview opens empty at
            // position 0.
            context.startActivity(
                android.content.Intent(context, PreviewActivity::class.java)
                    .putStringArrayListExtra("thumb", thumbs)
                    .putExtra("position", position)
            )
        }
    }
}
