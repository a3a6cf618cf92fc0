/*
 * Builds the reader's control overlay: the top panel, bottom bar, brightness icons, add-to-shelf
 * and listen buttons, plus slide-up menus for font, advanced font and theme. Each panel opens or
 * closes with a 300 ms translation animation, and bits in mFlags record which are open. Clicks,
 * theme checks and font presets are written into the shared ReaderOption, followed by
 * dispatchChanges. Chapter, shelf, detail and listen actions go through the fragment reached by
 * casting mCallback to ReaderActionHandler. setCallback, setBookmarkStateHelper and
 * setSettingBuilder must run before any theme or font interaction, because those paths dereference
 * the objects they set with !!.
 */
package group.deny.app.reader

import and.legendnovel.app.R
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.CheckBox
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import app.framework.common.ui.reader_group.ReaderActionHandler
import app.framework.common.ui.reader_group.WelvaNoFragment
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.ui.reader.end.EndActivity
import com.evbetor.app.util.AppUtils
import com.evbetor.app.util.permission.GuideBuilder
import com.evbetor.app.widget.StatusLayoutObserver
import com.welvano.app.model.PageItem
import com.telrezo.app.analytics.SensorsAnalytics
import app.dispatch.DensityUtils
import group.deny.app.reader.model.FormatFont
import group.deny.reader.config.OptionConfig
import group.deny.reader.config.ReaderOption
import android.support.v4.media.session.MediaSessionCompat as PlaybackTarget
import theme.ThemeRegistry
import analytics.Analytics
import elritix.io.component.widget.RadioGroupLayout
import elritix.io.component.widget.RadioGroupLayout.OnCheckedChangeListener
import com.qiyukf.nimlib.d.b.DispatchRunnable

/**
 * A RelativeLayout that implements View.OnClickListener and OnCheckedChangeListener itself. Most
 * buttons inside it route to onClick, and the theme radio group routes to onCheckedChanged. The
 * animation radio group, the seek bars, the motion layout and the top-panel actions get separate
 * listener objects.
 */
class LegendPageControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs), View.OnClickListener, OnCheckedChangeListener {
    /**
     * The JVM setter is renamed because the generated setBookAdded(boolean) would clash with the
     * explicit setBookAdded function below. When false, the add-to-shelf button slides in and out
     * with the bars. When true, it is left out of every bar animation.
     */
    @set:JvmName("bookAddedValue")
    var bookAdded = false
    /**
     * Reached through casts to ReaderActionHandler in onClick and the hide/show methods. The
     * voice, listen, add and detail branches cast without a null check, so they need it set.
     */
    var mCallback: ReaderListener? = null
    val callback: ReaderListener? get() = mCallback

    /** The page-position bar's value while it is dragged; the reader seeks to it on release. */
    var pendingValue = 0
    /**
     * Bit set of open panels: 1 is the main bars, 2 is the theme menu (also set by the font panel,
     * which sets 3), and 4 is the advanced font panel. For example, opening font then advanced
     * gives 3 or 4 = 7, and closing advanced gives 7 and not 4 = 3.
     */
    var mFlags = 0
    /**
     * Posted 500 ms after each click in onClick as the repeat-click guard. The existing comment
     * there says it resets the guard.
     */
    val mLastClick = ReaderLayoutRunnable(this, 1)
    /**
     * Looks up the Theme object for a table key in onCheckedChanged.
     */
    val mThemeMapper = ThemeRegistry
    /**
     * Counts theme checks. Analytics is sent only when the count is already above zero, so the
     * first check after construction is not reported.
     */
    var mThemeClickCount = 0
    var mDragging = false
    var mSeeking = false
    /**
     * Id of the last clicked view, compared in onClick to drop an immediate second click on the
     * same view.
     */
    var mLastClickId = 0

    // ui components
    lateinit var mAddBook: AppCompatTextView
    lateinit var mBottomBar: View
    lateinit var mBrightnessDay: AppCompatImageView
    lateinit var mBrightnessProgress: AppCompatSeekBar
    lateinit var mBrightnessNight: AppCompatImageView
    lateinit var mDetail: View
    lateinit var mFontMoreAdvanced: View
    lateinit var mFontAdvanced: View
    lateinit var mFontAdvancedBack: View
    lateinit var mFontLarger: View
    lateinit var mFontSmaller: View
    lateinit var mFontView: View
    lateinit var mIndex: View
    lateinit var mLineSpaceLarge: View
    lateinit var mLineSpaceNormal: View
    lateinit var mLineSpaceSmaller: View
    lateinit var mListen: ImageView
    lateinit var mMenuAnimation: RadioGroupLayout
    lateinit var mMenuTheme: HorizontalScrollView
    lateinit var mMenuThemeGroup: RadioGroupLayout
    lateinit var mMenuView: View
    lateinit var mMotionLayout: MotionLayout
    lateinit var mNext: View
    lateinit var mPercentage: AppCompatSeekBar
    lateinit var mPrevious: View
    lateinit var mThemeMenuButton: View
    lateinit var mTypeface: View
    lateinit var mTypefaceImage: AppCompatImageView
    lateinit var mTypefaceText: AppCompatTextView
    lateinit var mTopPanel: View
    lateinit var mReaderFont: View
    lateinit var mFontPreferences: SharedPreferences
    lateinit var mFontStandardPreferences: CheckBox
    lateinit var mFontSimplePreferences: CheckBox
    lateinit var mFontCompactPreferences: CheckBox
    lateinit var mFontCustomPreferences: CheckBox
    lateinit var mVoiceIsOpenTurn: CheckBox
    /**
     * Snapshot of the option values taken at the end of selectFontChecked. hideAdvancedFont
     * compares against it to tell whether the advanced panel changed anything.
     */
    var mFormatFontSize = 0
    var mFormatLineSpaceExtra = 0
    var mFormatParagraphSpaceExtra = 0

    /**
     * A media session that hideControlPanels releases when it is still active.
     */
    var mTtsTask: PlaybackTarget? = null

    /** The listen-button guide while it is shown (see GuideAnimatorListener). */
    @JvmField var listenGuide: GuideBuilder? = null

    /** Whether the night icons show, and whether a day/night transition has yet to swap them. */
    @JvmField var nightIconShown = false
    @JvmField var dayNightTransitioning = false

    // config
    var mOptions: ReaderOption? = null

    /**
     * Must be set before any theme check: onCheckedChanged updates its empty-state image with !!.
     */
    var mBookmarkStatusLayout: StatusLayoutObserver? = null

    fun setBookmarkStateHelper(statusLayoutHelper: StatusLayoutObserver) {
        mBookmarkStatusLayout = statusLayoutHelper
    }

    fun setPageIndicator(percentage: String) {
    }

    /**
     * Private alias that reads and writes mFlags, used for all the bit arithmetic below.
     */
    private var flags: Int
        get() = mFlags
        set(flags) {
            mFlags = flags
        }

    var mTheme = 0

    /**
     * Looks up every child view by id, then wires listeners. Any of these lateinit fields read
     * before inflation finishes would throw.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        mBrightnessDay = findViewById(R.id.reader_controller_brightness_day)
        mBrightnessNight = findViewById(R.id.reader_controller_brightness_night)
        mAddBook = findViewById(R.id.reader_action_add)
        mTopPanel = findViewById(R.id.reader_top_panel)
        mBottomBar = findViewById(R.id.reader_controller_bottom_bar)
        mIndex = findViewById(R.id.reader_controller_index)
        mPrevious = findViewById(R.id.reader_controller_previous)
        mPercentage = findViewById(R.id.reader_controller_progress)
        mNext = findViewById(R.id.reader_controller_next)
        mReaderFont = findViewById(R.id.reader_controller_font)
        mThemeMenuButton = findViewById(R.id.reader_controller_theme)
        mTypeface = findViewById(R.id.reader_controller_type_face)
        mMenuView = findViewById(R.id.format_menu_view)
        mFontView = findViewById(R.id.format_font_view)
        mFontMoreAdvanced = findViewById(R.id.font_more_advanced)
        mFontAdvanced = findViewById(R.id.format_font_advanced_view)
        mFontAdvancedBack = findViewById(R.id.format_font_ad_back)
        mDetail = findViewById(R.id.reader_controller_detail)
        mFontStandardPreferences = findViewById(R.id.font_check_standard)
        mFontSimplePreferences = findViewById(R.id.font_check_simple)
        mFontCompactPreferences = findViewById(R.id.font_check_compact)
        mFontCustomPreferences = findViewById(R.id.font_check_custom)
        mVoiceIsOpenTurn = findViewById(R.id.voice_turn)
        mBrightnessProgress = findViewById(R.id.reader_controller_brightness_value)
        mMenuThemeGroup = findViewById(R.id.format_menu_theme_group)
        mMenuTheme = findViewById(R.id.format_menu_theme)
        mLineSpaceNormal = findViewById(R.id.format_font_line_spacing_normal)
        mLineSpaceLarge = findViewById(R.id.format_font_line_spacing_large)
        mLineSpaceSmaller = findViewById(R.id.format_font_line_spacing_smaller)
        mFontLarger = findViewById(R.id.format_font_larger)
        mFontSmaller = findViewById(R.id.format_font_smaller)
        mTypefaceText = findViewById(R.id.reader_controller_type_face_text)
        mTypefaceImage = findViewById(R.id.reader_controller_type_face_img)
        mMenuAnimation = findViewById(R.id.format_menu_animation_group)
        mListen = findViewById(R.id.reader_controller_listen)
        mMotionLayout = findViewById(R.id.reader_controller_motionlayout)

        // bind
        mIndex.setOnClickListener(this)
        // Most buttons share this view's onClick, which dispatches on view id.
        mPrevious.setOnClickListener(this)
        mNext.setOnClickListener(this)
        mReaderFont.setOnClickListener(this)
        mThemeMenuButton.setOnClickListener(this)
        mTypeface.setOnClickListener(this)
        mMenuThemeGroup.setOnCheckedChangeListener(this)
        mLineSpaceNormal.setOnClickListener(this)
        mLineSpaceLarge.setOnClickListener(this)
        mLineSpaceSmaller.setOnClickListener(this)
        mFontLarger.setOnClickListener(this)
        mFontSmaller.setOnClickListener(this)
        mFontMoreAdvanced.setOnClickListener(this)
        mFontAdvancedBack.setOnClickListener(this)
        mAddBook.setOnClickListener(this)
        mDetail.setOnClickListener(this)
        mFontStandardPreferences.setOnClickListener(this)
        mFontSimplePreferences.setOnClickListener(this)
        mFontCompactPreferences.setOnClickListener(this)
        mFontCustomPreferences.setOnClickListener(this)
        mVoiceIsOpenTurn.setOnClickListener(this)
        mListen.setOnClickListener(this)
        mMenuAnimation.setOnCheckedChangeListener(
            ReaderRadioGroupListener(this, 2)
        )
        // Brightness falls back to 0 when the system setting is missing, because the exception is
        // swallowed.
        var brightness1 = 0
        val resolver = context.contentResolver
        try {
            brightness1 =
                Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (ignored: Settings.SettingNotFoundException) {
        }
        mBrightnessProgress.progress = brightness1
        mPercentage.setOnSeekBarChangeListener(
            ReaderSeekBarListener(
                this,
                0
            )
        )
        mBrightnessProgress.setOnSeekBarChangeListener(
            ReaderSeekBarListener(
                this,
                1
            )
        )
        // Ties the night-mode transition listener to the motion layout that holds the brightness
        // icons.
        mMotionLayout.addTransitionListener(
            NightModeTransitionListener(
                this
            )
        )
        // The top-panel actions use ReaderActionClickListener with indices 0 to 3 instead of
        // onClick.
        findViewById<View>(R.id.reader_back)
            .setOnClickListener(ReaderActionClickListener(this, 0))
        findViewById<View>(R.id.reader_buy)
            .setOnClickListener(ReaderActionClickListener(this, 1))
        findViewById<View>(R.id.reader_comment_edit).setOnClickListener(
            ReaderActionClickListener(
                this,
                2
            )
        )
        findViewById<View>(R.id.reader_more)
            .setOnClickListener(ReaderActionClickListener(this, 3))
    }

    /**
     * Runs after each layout pass, so panels start out of view before showMainBars animates them
     * back to zero.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Offsets are reset only when bounds change, so a plain relayout does not undo a panel
        // that is showing.
        if (changed) {
            // Hides the top panel above and the bottom bar below by exactly their own heights.
            mTopPanel.translationY = -mTopPanel.height.toFloat()
            mBottomBar.translationY = mBottomBar.height.toFloat()
            // Pushes each brightness icon right by the add button's width plus 18 dp. For example,
            // at density 2 with a 100 px button, that is 100 + 36 = 136 px.
            mBrightnessDay.translationX =
                mAddBook.measuredWidth + context.resources.displayMetrics.density * 18
            mBrightnessNight.translationX =
                mAddBook.measuredWidth + context.resources.displayMetrics.density * 18
            // The add button is parked off screen only when the book is not yet on the shelf.
            if (!bookAdded) {
                mAddBook.translationX = mAddBook.measuredWidth.toFloat()
            }
        }
    }

    /**
     * A tap that lifts anywhere on the overlay background closes all panels.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_UP -> {
                hideControlPanels()
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Always reports the event as handled, so touches never fall through this overlay to views
     * behind it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        super.dispatchTouchEvent(event)
        return true
    }

    /**
     * Showing the button slides it from its current offset back to 0 over 300 ms. Hiding uses GONE
     * with no animation.
     */
    fun setBookAdded(added: Boolean) {
        bookAdded = added
        if (!added) {
            mAddBook.visibility = VISIBLE
            if (mAddBook.visibility == VISIBLE) {
                val transition = AnimatorSet()
                transition.playTogether(
                    ObjectAnimator.ofFloat(
                        mAddBook, "translationX",
                        mAddBook.translationX, 0f
                    )
                )
                transition.duration = 300L
                transition.start()
            }
        } else {
            mAddBook.visibility = GONE
        }
    }

    /**
     * True only when no flag bit is set, meaning no bar or menu is open.
     */
    fun isPanelHidden(): Boolean {
        return mFlags == 0
    }

    /**
     * Close order matters: an open advanced font panel is closed alone and the method returns, so
     * the other panels stay until the next call.
     */
    fun hideControlPanels() {
        // Puts the fragment's view back into full-screen UI before animating.
        if (mCallback != null) {
            AppUtils.setFullscreenUi((mCallback as ReaderActionHandler).fragment.requireView())
        }
        if (mFontAdvanced.visibility == VISIBLE) {
            hideAdvancedFont()
            return
        }
        // Clears bits 1 and 2. Bit 4 is left for hideAdvancedFont.
        flags = flags and 3.inv()
        val transition: ObjectAnimator = ObjectAnimator.ofFloat(
            mFontView, "translationY", 0f,
            mFontView.measuredHeight.toFloat()
        )
        transition.addListener(GuideAnimatorListener(this, 3))
        transition.duration = 300L
        transition.start()
        hideThemeMenu()
        // A media session that is still active is released whenever the panels close.
        val task = mTtsTask
        if (task != null) {
            val target = task
            if (target.isActive) {
                target.release()
            }
        }
        // Slides the main bars out last, after the font and theme menus start sliding down.
        hideMainBars()
    }

    /**
     * Requires mOptions to be set. If the font size, line spacing or paragraph spacing differs
     * from the snapshot, the advanced panel changed them by hand.
     */
    fun hideAdvancedFont() {
        if (mFormatFontSize != mOptions!!.primaryFontSize2
            || mFormatLineSpaceExtra != mOptions!!.lineSpaceExtra2
            || mFormatParagraphSpaceExtra != mOptions!!.paragraphSpaceExtra2
        ) {
            // Marks the custom preset without saving. The current values are then stored as the
            // custom preset, so choosing "custom" later restores them.
            selectFontChecked(mFontCustomPreferences, false)
            mFontPreferences.edit()
                .putBoolean("font_custom", true)
                .putInt("font", mOptions!!.primaryFontSize2)
                .putInt("line_spacing", mOptions!!.lineSpaceExtra2)
                .putInt(
                    "paragraph_spacing", mOptions!!
                        .paragraphSpaceExtra2
                )
                .apply()
        }
        // Clears only bit 4, so the font panel behind it stays recorded as open.
        flags = flags and 4.inv()
        val transition: ObjectAnimator = ObjectAnimator.ofFloat(
            mFontAdvanced, "translationY", 0f,
            mFontAdvanced.measuredHeight.toFloat()
        )
        transition.addListener(GuideAnimatorListener(this, 2))
        transition.duration = 300L
        transition.start()
    }

    /**
     * Clears bit 2 and slides the theme menu down by its measured height from 0.
     */
    fun hideThemeMenu() {
        flags = flags and 2.inv()
        val transition: ObjectAnimator = ObjectAnimator.ofFloat(
            mMenuView, "translationY", 0f,
            mMenuView.measuredHeight.toFloat()
        )
        transition.addListener(GuideAnimatorListener(this, 4))
        transition.duration = 300L
        transition.start()
    }

    /**
     * Clears bit 1 and slides each bar from its current offset to just outside its edge: top up,
     * bottom down, icons right.
     */
    fun hideMainBars() {
        flags = flags and 1.inv()
        val transition = AnimatorSet()
        val translationTopBar: ObjectAnimator = ObjectAnimator.ofFloat(
            mTopPanel,
            "translationY",
            mTopPanel.translationY,
            -mTopPanel.measuredHeight.toFloat()
        )
        val translationBottomBar: ObjectAnimator =
            ObjectAnimator.ofFloat(
                mBottomBar, "translationY",
                mBottomBar.translationY, mBottomBar.measuredHeight.toFloat()
            )
        val translationBrightnessDay: ObjectAnimator = ObjectAnimator.ofFloat(
            mBrightnessDay,
            "translationX", mBrightnessDay.translationX, mBrightnessDay.measuredWidth.toFloat()
        )
        val translationBrightnessNight: ObjectAnimator =
            ObjectAnimator.ofFloat(
                mBrightnessNight,
                "translationX", mBrightnessNight.translationX,
                mBrightnessNight.measuredWidth.toFloat()
            )
        val translationListen = ObjectAnimator.ofFloat(
            mListen, "translationX", mListen.translationX,
            mListen.measuredWidth.toFloat()
        )
        // The add button joins the animation only while the book is not on the shelf, matching
        // onLayout and setBookAdded.
        if (!bookAdded) {
            val translationAddBook = ObjectAnimator.ofFloat(
                mAddBook,
                "translationX", mAddBook.translationX,
                mAddBook.measuredWidth.toFloat()
            )
            transition.playTogether(
                translationTopBar, translationBottomBar,
                translationAddBook, translationBrightnessDay, translationBrightnessNight,
                translationListen
            )
        } else {
            transition.playTogether(
                translationTopBar,
                translationBottomBar,
                translationBrightnessDay,
                translationBrightnessNight,
                translationListen
            )
        }
        transition.addListener(GuideAnimatorListener(this, 1))
        transition.duration = 300L
        transition.interpolator = AccelerateDecelerateInterpolator()
        transition.start()
    }

    /**
     * Makes this view and each bar visible, sets bit 1, then slides everything from its current
     * offset back to 0 over 300 ms.
     */
    fun showMainBars() {
        // Changes the fragment view's system UI flags before the bars appear.
        if (mCallback != null) {
            val v: View = (mCallback as ReaderActionHandler).fragment.requireView()
            val uiOptions = v.systemUiVisibility
            var newUiOptions = uiOptions
            // Keeps the content laid out full screen with stable insets.
            newUiOptions = newUiOptions or
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            // Removes the hide-navigation and full-screen flags so the system bars reappear over
            // the content.
            newUiOptions = newUiOptions and
                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN).inv()
            v.systemUiVisibility = newUiOptions
        }
        visibility = VISIBLE
        mBottomBar.visibility = VISIBLE
        mTopPanel.visibility = VISIBLE
        mListen.visibility = VISIBLE
        mBrightnessDay.visibility = VISIBLE
        mMotionLayout.visibility = VISIBLE
        mBrightnessNight.visibility = VISIBLE
        flags = flags or 1
        val transition = AnimatorSet()
        val translationTopBar: ObjectAnimator = ObjectAnimator.ofFloat(
            mTopPanel,
            "translationY",
            mTopPanel.translationY, 0f
        )
        val translationBottomBar: ObjectAnimator = ObjectAnimator.ofFloat(
            mBottomBar, "translationY",
            mBottomBar.translationY, 0f
        )
        val translationBrightnessDay: ObjectAnimator = ObjectAnimator.ofFloat(
            mBrightnessDay, "translationX",
            mBrightnessDay.translationX, 0f
        )
        val translationBrightnessNight: ObjectAnimator =
            ObjectAnimator.ofFloat(
                mBrightnessNight, "translationX",
                mBrightnessNight.translationX, 0f
            )
        val translationListen = ObjectAnimator.ofFloat(
            mListen, "translationX", mListen.translationX,
            0f
        )
        // As in hideMainBars, the add button animates only when the book is not yet on the shelf.
        if (!bookAdded) {
            val translationAddBook = ObjectAnimator.ofFloat(
                mAddBook,
                "translationX", mAddBook.translationX, 0f
            )
            transition.playTogether(
                translationTopBar,
                translationBottomBar,
                translationAddBook,
                translationBrightnessNight,
                translationListen,
                translationBrightnessDay
            )
        } else {
            transition.playTogether(
                translationTopBar,
                translationBottomBar,
                translationBrightnessNight,
                translationListen,
                translationBrightnessDay
            )
        }
        transition.duration = 300L
        transition.interpolator = AccelerateDecelerateInterpolator()
        transition.start()
        transition.addListener(GuideAnimatorListener(this, 0))
    }

    /**
     * Applies the theme whose radio id was checked, then swaps the icons, the bookmark empty image
     * and the add-button background to the matching day or night variant.
     */
    override fun onCheckedChanged(group: RadioGroupLayout, checkedId: Int) {
        // Maps the table key to an analytics label. Keys without a case, such as "default.night",
        // report an empty label.
        if (mThemeClickCount > 0) {
            val thame: String? =
                themeIdToName.get(checkedId)
            var themeName = ""
            when (thame) {
                "theme.1" -> {
                    themeName = "kraft"
                }
                "theme.2" -> {
                    themeName = "beige"
                }
                "theme.3" -> {
                    themeName = "dark beige"
                }
                "theme.4" -> {
                    themeName = "green"
                }
                "theme.5" -> {
                    themeName = "brown"
                }
                "theme.gray" -> {
                    themeName = "white"
                }
                "theme.pink" -> {
                    themeName = "pink"
                }
            }
            SensorsAnalytics.profileReaderTheme(themeName)
        }
        // Counted after the analytics check, so only the first call is skipped.
        mThemeClickCount++
        val config =
            mOptions!!
        // The theme is looked up by the table key for the checked id.
        val theme =
            mThemeMapper.getTheme(themeIdToName.get(checkedId))
        // remember the day theme before switching to a night one
        if (theme.isNightTheme && !config.theme.isNightTheme) {
            config.restoreTheme = config.theme.themeName
        }
        // Sets changed bit 8 before dispatchChanges, so listeners of the option see that the theme
        // changed.
        config.theme = theme
        config.changedFlags = config.changedFlags or 8
        mOptions!!.dispatchChanges()
        // The night check reads the option after dispatch, meaning the theme just set.
        if (mOptions!!.theme.isNightTheme) {
            mBrightnessDay.setImageResource(R.drawable.ic_light)
            mBrightnessNight.setImageResource(R.drawable.ic_light)
            mBookmarkStatusLayout!!.setEmptyImageAndDesc(
                R.drawable.reader_bookmark_empty_night,
                context.getString(R.string.reader_bookmark_empty)
            )
            if (!bookAdded) {
                mAddBook.setBackgroundResource(R.drawable.reader_add_book_bg_night)
            }
        } else {
            mBrightnessDay.setImageResource(R.drawable.ic_night)
            mBrightnessNight.setImageResource(R.drawable.ic_night)
            mBookmarkStatusLayout!!.setEmptyImageAndDesc(
                R.drawable.reader_bookmark_empty,
                context.getString(R.string.reader_bookmark_empty)
            )
            if (!bookAdded) {
                mAddBook.setBackgroundResource(R.drawable.reader_add_book_bg)
            }
        }
    }

    /**
     * Builds a 500 ms bounce that scales from half to full size around the view's center.
     */
    fun getScaleAnimation(): Animation {
        val scaleAnimation =
            ScaleAnimation(
                0.5f,
                1.0f,
                0.5f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        scaleAnimation.duration = 500
        scaleAnimation.interpolator = BounceInterpolator()
        return scaleAnimation
    }

    fun setCallback(callback: ReaderListener) {
        mCallback = callback
    }

    /**
     * Stores the option, then syncs the typeface toggle, the checked theme and the font presets to
     * it. The current theme name must be a value of themeIdToName to find its radio id.
     */
    fun setSettingBuilder(builder: ReaderOption) {
        mOptions = builder
        // The toggle shows the script it would switch to: zh_CN shows the reader_setting_ct text
        // and traditional icon, and onClick flips it the same way.
        mTypefaceText.text =
            context.getString(if (mOptions!!.lang === OptionConfig.LANG.zh_CN) R.string.reader_setting_ct else R.string.reader_setting_sim)
        mTypefaceImage.setImageResource(
            if (mOptions!!.lang === OptionConfig.LANG.zh_CN) R.drawable.ic_traditional else R.drawable.ic_simplified
        )
        val theme = mOptions!!.theme
        val checkedIndex =
            themeIdToName.indexOfValue(theme.themeName)
        mMenuThemeGroup.setChecked(themeIdToName.keyAt(checkedIndex))
        mMenuThemeGroup.post(
            DispatchRunnable(
                12,
                mMenuThemeGroup,
                mMenuTheme
            )
        )
        // Font presets are synced last, after mOptions is set, because selectFontChecked reads it.
        setupFormatFont(builder)
    }

    val optionConfig: ReaderOption?
        get() = mOptions

    /**
     * Picks which preset checkbox to mark from the saved flag or the option's values, without
     * writing anything back.
     */
    fun setupFormatFont(builder: ReaderOption) {
        // Loads the preference file shared with selectFontChecked and hideAdvancedFont. This must
        // run before either of them uses mFontPreferences.
        mFontPreferences = context.getSharedPreferences("font_custom_sp", Context.MODE_PRIVATE)
        // A saved custom choice wins over any match with a preset.
        if (mFontPreferences.getBoolean("font_custom", false)) {
            selectFontChecked(mFontCustomPreferences, false)
            return
        }
        // Font size is compared in pixels against the preset converted from sp. Both spacings are
        // compared in dip against the preset.
        val fontSize = builder.primaryFontSize2
        val lineSpacing = builder.lineSpaceExtra2
        val paragraphSpacing = builder.paragraphSpaceExtra2
        val standardPair = FormatFont.STANDARD
        // All three values must match the preset exactly. One unequal float comparison moves on to
        // the next preset.
        if (fontSize == DensityUtils.spToPx(context, standardPair.fontSize.toFloat()).toInt() && DensityUtils.pxToDip(lineSpacing.toFloat()) == standardPair.lineSpacing.toFloat() && DensityUtils.pxToDip(
                paragraphSpacing.toFloat()
            ) == standardPair.paragraphSpacing.toFloat()
        ) {
            selectFontChecked(mFontStandardPreferences, false)
            return
        }
        val simplePair = FormatFont.SIMPLE
        if (fontSize == DensityUtils.spToPx(context, simplePair.fontSize.toFloat()).toInt() && DensityUtils.pxToDip(lineSpacing.toFloat()) == simplePair.lineSpacing.toFloat() && DensityUtils.pxToDip(
                paragraphSpacing.toFloat()
            ) == simplePair.paragraphSpacing.toFloat()
        ) {
            selectFontChecked(mFontSimplePreferences, false)
            return
        }
        val compactPair = FormatFont.COMPACT
        if (fontSize == DensityUtils.spToPx(context, compactPair.fontSize.toFloat()).toInt() && DensityUtils.pxToDip(lineSpacing.toFloat()) == compactPair.lineSpacing.toFloat() && DensityUtils.pxToDip(
                paragraphSpacing.toFloat()
            ) == compactPair.paragraphSpacing.toFloat()
        ) {
            // Values that match no preset fall through to custom.
            selectFontChecked(mFontCompactPreferences, false)
        } else {
            selectFontChecked(mFontCustomPreferences, false)
        }
    }

    /**
     * Keeps exactly one of the four preset boxes checked. With savePerf true it also writes the
     * preset into mOptions and saves whether custom is chosen. In every case it ends by taking a
     * fresh snapshot of the values.
     */
    fun selectFontChecked(view: CheckBox, savePerf: Boolean) {
        // All four are cleared first so the one set next is the only checked box, even if it was
        // already checked.
        mFontStandardPreferences.isChecked = false
        mFontSimplePreferences.isChecked = false
        mFontCompactPreferences.isChecked = false
        mFontCustomPreferences.isChecked = false
        view.isChecked = true
        if (savePerf) {
            val config =
                mOptions
            val edit = mFontPreferences.edit()
            // Each fixed preset converts its size from sp and its spacings from dip into pixels
            // before setting them. It also clears the custom flag.
            if (view.id == mFontStandardPreferences.id) {
                val font = FormatFont.STANDARD
                config!!.setPrimaryFontSize(DensityUtils.spToPx(context, font.fontSize.toFloat()).toInt())
                mOptions!!.setLineSpaceExtra(DensityUtils.dipToPx(font.lineSpacing.toFloat()).toInt())
                SensorsAnalytics.profileReaderMargin(font.lineSpacing)
                SensorsAnalytics.profileReaderFontSize(font.fontSize)
                mOptions!!.setParagraphSpaceExtra(DensityUtils.dipToPx(font.paragraphSpacing.toFloat()).toInt())
                edit.putBoolean("font_custom", false).apply()
            } else if (view.id == mFontSimplePreferences.id) {
                val font = FormatFont.SIMPLE
                config!!.setPrimaryFontSize(DensityUtils.spToPx(context, font.fontSize.toFloat()).toInt())
                mOptions!!.setLineSpaceExtra(DensityUtils.dipToPx(font.lineSpacing.toFloat()).toInt())
                SensorsAnalytics.profileReaderMargin(font.lineSpacing)
                SensorsAnalytics.profileReaderFontSize(font.fontSize)
                mOptions!!.setParagraphSpaceExtra(DensityUtils.dipToPx(font.paragraphSpacing.toFloat()).toInt())
                edit.putBoolean("font_custom", false).apply()
            } else if (view.id == mFontCompactPreferences.id) {
                val font = FormatFont.COMPACT
                config!!.setPrimaryFontSize(DensityUtils.spToPx(context, font.fontSize.toFloat()).toInt())
                mOptions!!.setLineSpaceExtra(DensityUtils.dipToPx(font.lineSpacing.toFloat()).toInt())
                SensorsAnalytics.profileReaderMargin(font.lineSpacing)
                SensorsAnalytics.profileReaderFontSize(font.fontSize)
                mOptions!!.setParagraphSpaceExtra(DensityUtils.dipToPx(font.paragraphSpacing.toFloat()).toInt())
                edit.putBoolean("font_custom", false).apply()
            } else if (view.id == mFontCustomPreferences.id) {
                // Custom loads the saved pixel values. For any key never written it falls back to
                // the standard preset converted to pixels.
                edit.putBoolean("font_custom", true).apply()
                val fontStandard = FormatFont.STANDARD
                val fontSIZE = mFontPreferences.getInt(
                    "font",
                    DensityUtils.spToPx(context, fontStandard.fontSize.toFloat()).toInt()
                )
                val lineSpacing = mFontPreferences.getInt(
                    "line_spacing",
                    DensityUtils.dipToPx(fontStandard.lineSpacing.toFloat()).toInt()
                )
                val paragraphSpacing = mFontPreferences.getInt(
                    "paragraph_spacing",
                    DensityUtils.dipToPx(fontStandard.paragraphSpacing.toFloat()).toInt()
                )
                // Analytics takes dip values, so the saved pixel values are converted back first.
                SensorsAnalytics.profileReaderMargin(DensityUtils.pxToDip(lineSpacing.toFloat()).toInt())
                SensorsAnalytics.profileReaderFontSize(DensityUtils.pxToDip(fontSIZE.toFloat()).toInt())
                config!!.setPrimaryFontSize(fontSIZE)
                config.setLineSpaceExtra(lineSpacing)
                config.setParagraphSpaceExtra(paragraphSpacing)
            }
            // One dispatch covers all three values set above.
            mOptions!!.dispatchChanges()
        }
        // The snapshot is taken after any change, so hideAdvancedFont only sees edits made later.
        mFormatFontSize = mOptions!!.primaryFontSize2
        mFormatLineSpaceExtra = mOptions!!.lineSpaceExtra2
        mFormatParagraphSpaceExtra = mOptions!!.paragraphSpaceExtra2
    }

    /**
     * Dispatches by view id after the repeat-click guard. Branches that cast mCallback without a
     * null check need setCallback first.
     */
    override fun onClick(view: View) {
        val ID: Int = view.id
        // ignore a repeated click on the same view until the guard runnable resets it
        if (mLastClickId > 0 && mLastClickId == ID) {
            return
        }
        // Every accepted click reposts the guard 500 ms out, so one id cannot fire twice in a row
        // before the guard resets it.
        mLastClickId = ID
        postDelayed(
            mLastClick,
            500L
        )
        // The previous and next branches do nothing while the fragment is loading. They load a
        // chapter only when its id is present and above 0.
        if (ID == R.id.reader_controller_previous) {
            if (mCallback != null) {
                val fragment: WelvaNoFragment = (mCallback as ReaderActionHandler).fragment
                if (fragment.isLoading) {
                    return
                }
                val prevId: Int? = fragment.viewModel.currentChapter.preChapterId
                // At the first chapter, where there is no previous id or it is 0 or less, only a
                // hint toast appears.
                if (prevId != null && prevId > 0) {
                    fragment.chapterId = prevId
                    fragment.viewModel.loadChapter(prevId, 0L, false)
                } else {
                    val string = fragment.getString(R.string.read_chapter_start_hint)
                    AppUtils.showToast(fragment.requireContext(), string)
                }
            }
        } else if (ID == R.id.reader_controller_index) {
            // Panels close first. The delayed runnable fires after the 300 ms close animation.
            hideControlPanels()
            if (mCallback != null) {
                postDelayed(ReaderLayoutRunnable(this, 0), 300L)
            }
        } else if (ID == R.id.reader_controller_next) {
            if (mCallback != null) {
                val fragment: WelvaNoFragment = (mCallback as ReaderActionHandler).fragment
                if (fragment.isLoading) {
                    return
                }
                val nextId: Int? = fragment.viewModel.currentChapter.nextChapterId
                if (nextId != null && nextId > 0) {
                    fragment.chapterId = nextId
                    fragment.viewModel.loadChapter(nextId, 0L, false)
                } else {
                    // Past the last chapter, opens EndActivity with the book id. The book's status
                    // then picks the toast: 2 selects the finish message, any other value the
                    // in-progress one.
                    val endContext = fragment.requireContext()
                    val intent = Intent(endContext, EndActivity::class.java)
                    intent.putExtra("book_id", fragment.bookId)
                    endContext.startActivity(intent)
                    if (fragment.mBook.book.status == 2) {
                        AppUtils.showToast(
                            fragment.requireContext(),
                            fragment.requireContext()
                                .getString(R.string.message_finish_book_reading)
                        )
                    } else {
                        AppUtils.showToast(
                            fragment.requireContext(),
                            fragment.requireContext().getString(R.string.message_in_progress_book)
                        )
                    }
                }
            }
        } else if (ID == R.id.reader_controller_font) {
            // The main bars slide out, then flags gain 3, so bit 1 is set again while the font
            // panel is open.
            hideMainBars()
            mFontView.visibility = VISIBLE
            flags = flags or 3
            val transition: ObjectAnimator = ObjectAnimator.ofFloat(
                mFontView, "translationY",
                mFontView.height.toFloat(), 0f
            )
            transition.duration = 300L
            transition.start()
        } else if (ID == R.id.font_more_advanced) {
            // Sets bit 4 and slides the advanced panel up from its height to 0 over the font
            // panel.
            mFontAdvanced.visibility = VISIBLE
            flags = flags or 4
            val transition: ObjectAnimator = ObjectAnimator.ofFloat(
                mFontAdvanced, "translationY",
                mFontAdvanced.height.toFloat(), 0f
            )
            transition.duration = 300L
            transition.start()
        } else if (ID == R.id.format_font_ad_back) {
            hideAdvancedFont()
        } else if (ID == R.id.reader_controller_theme) {
            hideMainBars()
            mMenuView.visibility = VISIBLE
            // The theme menu records bit 2 and slides up from below.
            flags = flags or 2
            val transition: ObjectAnimator = ObjectAnimator.ofFloat(
                mMenuView, "translationY",
                mMenuView.height.toFloat(), 0f
            )
            transition.duration = 300L
            transition.start()
        } else if (ID == R.id.format_font_larger) {
            // Grows the font by 2 dip while it is under 36 dip. For example, 34 becomes 36, and at
            // 36 a click changes nothing.
            val currentFontSize = mOptions!!.primaryFontSize2.toFloat()
            // The step is done in dip and converted back to pixels, so the stored size stays in
            // pixels.
            if (DensityUtils.pxToDip(currentFontSize) < 36f) {
                mOptions!!.setPrimaryFontSize(DensityUtils.dipToPx(DensityUtils.pxToDip(currentFontSize) + 2f).toInt())
                SensorsAnalytics.profileReaderFontSize((DensityUtils.pxToDip(currentFontSize) + 2f).toInt())
                mOptions!!.dispatchChanges()
            }
        } else if (ID == R.id.format_font_smaller) {
            val currentFontSize = mOptions!!.primaryFontSize2.toFloat()
            // Shrinks by 2 dip only while the size is above the compact preset's font size.
            if (DensityUtils.pxToDip(currentFontSize) > FormatFont.COMPACT.fontSize) {
                mOptions!!.setPrimaryFontSize(
                    DensityUtils.dipToPx(DensityUtils.pxToDip(currentFontSize) - 2f).toInt()
                )
                SensorsAnalytics.profileReaderFontSize((DensityUtils.pxToDip(currentFontSize) - 2f).toInt())
                mOptions!!.dispatchChanges()
            }
        } else if (ID == R.id.format_font_line_spacing_large) {
            // Each spacing button sets paragraph spacing to 1.2 times the line spacing. For
            // example, 12 dip at density 2 gives 24 px of line spacing and 28.8, truncated to 28
            // px, of paragraph spacing.
            mOptions!!.setLineSpaceExtra(DensityUtils.dipToPx(16f).toInt())
            mOptions!!.setParagraphSpaceExtra((DensityUtils.dipToPx(16f) * 1.2).toInt())
            mOptions!!.dispatchChanges()
            SensorsAnalytics.profileReaderMargin(16)
        } else if (ID == R.id.format_font_line_spacing_normal) {
            mOptions!!.setLineSpaceExtra(DensityUtils.dipToPx(12f).toInt())
            mOptions!!.setParagraphSpaceExtra((DensityUtils.dipToPx(12f) * 1.2).toInt())
            mOptions!!.dispatchChanges()
            SensorsAnalytics.profileReaderMargin(12)
        } else if (ID == R.id.format_font_line_spacing_smaller) {
            mOptions!!.setLineSpaceExtra(DensityUtils.dipToPx(6f).toInt())
            mOptions!!.setParagraphSpaceExtra((DensityUtils.dipToPx(6f) * 1.2).toInt())
            mOptions!!.dispatchChanges()
            SensorsAnalytics.profileReaderMargin(6)
        } else if (ID == R.id.reader_controller_type_face) {
            // Toggles between zh_CN and zh_TW, and the label and icon switch to show the other
            // script.
            if (mOptions!!.lang === OptionConfig.LANG.zh_CN) {
                mOptions!!.lang = OptionConfig.LANG.zh_TW
                mTypefaceText.text = context.getString(R.string.reader_setting_sim)
                mTypefaceImage.setImageResource(R.drawable.ic_simplified)
            } else {
                mOptions!!.lang = OptionConfig.LANG.zh_CN
                mTypefaceText.text = context.getString(R.string.reader_setting_ct)
                mTypefaceImage.setImageResource(R.drawable.ic_traditional)
            }
            mOptions!!.dispatchChanges()
        } else if (ID == R.id.font_check_standard) {
            // Preset clicks save their choice, which is why savePerf is true here and false in
            // setupFormatFont.
            selectFontChecked(mFontStandardPreferences, true)
        } else if (ID == R.id.font_check_simple) {
            selectFontChecked(mFontSimplePreferences, true)
        } else if (ID == R.id.font_check_compact) {
            selectFontChecked(mFontCompactPreferences, true)
        } else if (ID == R.id.font_check_custom) {
            selectFontChecked(mFontCustomPreferences, true)
        } else if (ID == R.id.voice_turn) {
            // Stores the checkbox's new state under "open_turn_pages" in the settings repository's
            // cache.
            val checked = mVoiceIsOpenTurn.isChecked
            (mCallback as ReaderActionHandler).fragment.viewModel.settingRepository.coreStore.cache
                .putBoolean("open_turn_pages", checked)
        } else if (ID == R.id.reader_controller_listen) {
            // Listening is refused with a toast on cover pages and on payment or unlock pages. If
            // there is no current page, the style is null and the dialog opens.
            val fragment: WelvaNoFragment = (mCallback as ReaderActionHandler).fragment
            if (fragment.mBinding.readerPageView.currentPageView?.currentPageItem?.pageStyle == PageItem.PageStyle.COVER) {
                AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.reader_listen_cover_page_tip))
            } else if (fragment.mBinding.readerPageView.currentPageView?.currentPageItem?.pageStyle == PageItem.PageStyle.PAYMENT || fragment.mBinding.readerPageView.currentPageView?.currentPageItem?.pageStyle == PageItem.PageStyle.UNLOCK) {
                AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.reader_listen_unlock_tip))
            } else {
                // Anything else opens the listen dialog, with a new ReaderActionHandler for the
                // fragment as its listener.
                val dialog: WatchAdDialog = WatchAdDialog()
                dialog.watchAdListener = ReaderActionHandler(fragment)
                dialog.showListenBookDialog(fragment.childFragmentManager)
            }
        } else if (ID == R.id.reader_action_add) {
            // Logs the shelf add to both analytics services, asks the view model to add the book,
            // and closes the panels.
            val fragment: WelvaNoFragment = (mCallback as ReaderActionHandler).fragment
            Analytics.logAddToShelf(fragment.bookId.toString())
            fragment.viewModel.addToLibrary()
            fragment.mBinding.readerController.hideControlPanels()
            SensorsAnalytics.trackAddToLibrary(
                fragment.bookId.toString(),
                fragment.mBook.book.status.toString(),
                "2",
                true
            )
        } else if (ID == R.id.reader_controller_detail) {
            // Opens book detail with the "reader" source, then dismisses the fragment's popup and
            // closes the panels.
            val fragment: WelvaNoFragment = (mCallback as ReaderActionHandler).fragment
            val detailContext = fragment.requireContext()
            router.BookDetailLauncher.open(detailContext, "reader", fragment.bookId)
            fragment.mPopupView.dismiss()
            fragment.mBinding.readerController.hideControlPanels()
        }
    }

    /**
     * Checks the radio child at the enum's ordinal position, so the group's children must be in
     * the same order as FlipAnimation. A child with no id (-1) is left unchecked.
     */
    fun setFlipAnimation(animation: FlipAnimation) {
        val child: View = mMenuAnimation.getChildAt(animation.ordinal)
        val ID = child.id
        if (ID != -1) {
            mMenuAnimation.setChecked(ID)
        }
    }

    /**
     * The argument must not be null, because !! throws on null.
     */
    fun setVoiceTurn(open: Boolean?) {
        mVoiceIsOpenTurn.isChecked = open!!
    }

    /**
     * Static table shared by every instance, filled once when the companion class is loaded.
     */
    companion object {
        /**
         * Maps each theme radio button's view id to the key that ThemeRegistry and the analytics
         * mapping use.
         */
        val themeIdToName: SparseArray<String?> = SparseArray()

        /** The same table under the name the panel listeners read it by. */
        @JvmField val THEMES: SparseArray<String?> = themeIdToName

        /**
         * Radio ids are offset by one from theme keys: the default button is "theme.1" and button
         * 1 is "theme.2". Buttons 5 to 7 map to named keys.
         */
        init {
            themeIdToName.put(R.id.format_menu_theme_default, "theme.1")
            themeIdToName.put(R.id.format_menu_theme_1, "theme.2")
            themeIdToName.put(R.id.format_menu_theme_2, "theme.3")
            themeIdToName.put(R.id.format_menu_theme_3, "theme.4")
            themeIdToName.put(R.id.format_menu_theme_4, "theme.5")
            themeIdToName.put(R.id.format_menu_theme_5, "default.night")
            themeIdToName.put(R.id.format_menu_theme_6, "theme.gray")
            themeIdToName.put(R.id.format_menu_theme_7, "theme.pink")
        }
    }
}
