/*
 * Runs the reader's overlay of controls: a top panel, a bottom bar with a page indicator, and a
 * format menu, each slid in or out with 300 ms animations. A bit mask, visibilityFlags, records
 * which parts are showing. Hide paths clear their bit at once and collapse the whole view to GONE
 * only if no bit remains when their animation ends. Buttons, seek bars and radio groups either
 * edit the OptionConfig given to setSettingBuilder and call its dispatchChanges, or forward
 * navigation, brightness and animation choices to the PageCallback. setSettingBuilder must run
 * before any theme, brightness, font or language control is used, since those handlers dereference
 * settings.
 */
package group.deny.app.reader;

import and.legendnovel.app.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.constraintlayout.widget.Group;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evbetor.app.common.config.FlipAnimation;
import com.evbetor.app.util.ApkInstaller;

import group.deny.app.reader.theme.AutoBrightness;
import group.deny.app.reader.theme.ThemeResolver;
import group.deny.reader.config.BrightnessMode;
import group.deny.reader.config.ManualBrightness;
import group.deny.reader.config.OptionConfig;

import elritix.io.component.utils.DensityUtils;
import elritix.io.component.widget.RadioGroupLayout;

public class PageControllerView2 extends RelativeLayout implements RadioGroupLayout.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Theme saved when the brightness button switches to ManualBrightness, and restored when the
     * button is tapped again.
     */
    private BrightnessMode savedBrightnessMode;
    private BookPageView2 anchorView;
    private OptionConfig settings;
    private Toolbar toolbar;
    private View topPanel;
    private View bottomBar;
    private View indexButton;
    private View previousButton;
    AppCompatSeekBar progressSeekBar;
    private View nextButton;
    private View fontButton;
    private AppCompatTextView brightnessButton;
    View formatMenu;
    /**
     * Bits of visibilityFlags, one per part of the overlay that is currently showing. A value of
     * zero means nothing is showing, and the hide animations then set the whole view GONE.
     */
    private static int FLAG_CONTROLS = 0x01;
    private static int FLAG_FORMAT_MENU = 0x02;
    private static int FLAG_SETTINGS = 0x04;
    private TextView pageIndicator;
    /**
     * Last value of progressSeekBar, kept so that onStopTrackingTouch can jump to it.
     */
    int progress;
    int pageCount;
    private HorizontalScrollView themeScroll;
    private RadioGroupLayout themeGroup;
    private View lineSpacingNormalButton;
    private View lineSpacingLargeButton;
    private View lineSpacingSmallerButton;
    private View fontLargerButton;
    private View fontSmallerButton;
    private CheckedTextView traditionalToggle;
    private RadioGroupLayout animationGroup;
    private SwitchCompat autoSubscribeSwitch;
    private Group autoSubscribeGroup;
    private AppCompatSeekBar brightnessSeekBar;
    private int visibilityFlags = 0;
    private ThemeResolver themeResolver = new ThemeResolver();
    /**
     * Maps each theme radio button id to the theme name given to ThemeResolver. setSettingBuilder
     * searches it by value to check the button for the current theme.
     */
    private static SparseArray<String> themeNames = new SparseArray<>();

    static {
        themeNames.put(R.id.format_menu_theme_default, "theme.1");
        themeNames.put(R.id.format_menu_theme_1, "theme.2");
        themeNames.put(R.id.format_menu_theme_2, "theme.3");
        themeNames.put(R.id.format_menu_theme_3, "theme.4");
        themeNames.put(R.id.format_menu_theme_4, "theme.5");
        themeNames.put(R.id.format_menu_theme_5, "default.night");
        themeNames.put(R.id.format_menu_theme_6, "theme.gray");
        themeNames.put(R.id.format_menu_theme_7, "theme.pink");
    }

    private PageControllerView2.PageCallback callback;
    /**
     * Id of the last clicked view, cleared 500 ms after the click. onClick uses it to drop a
     * repeated tap on the same view.
     */
    private int lastClickId;

    public PageControllerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addFlag(int flag) {
        visibilityFlags |= flag;
    }

    private void notifyIndexDelayed() {
        callback.showIndex();
    }

    /**
     * Copies the switch's checked state into its enabled state.
     */
    private void onAutoSubscribeChanged(CompoundButton buttonView, boolean isChecked) {
        autoSubscribeSwitch.setEnabled(isChecked);
    }

    /**
     * Listener for animationGroup. It reports the position of the checked child within the group,
     * the same position setFlipAnimation derives from a FlipAnimation ordinal.
     */
    private void onThemeChecked(RadioGroupLayout group, int id) {
        if (callback != null) {
            View view = group.findViewById(id);
            int index = group.indexOfChild(view);
            callback.setAnimation(index);
        }
    }

    /**
     * Clears one bit without touching the others: the OR sets it and the XOR then removes it. With
     * flags 3 and flag 1, 3|1 = 3 and 3^1 = 2. With flags 2 and flag 1, 2|1 = 3 and 3^1 = 2, so
     * the value is unchanged.
     */
    private void removeFlag(int flag) {
        visibilityFlags |= flag;
        visibilityFlags ^= flag;
    }

    private void resetLastClick() {
        lastClickId = 0;
    }

    private void setFlag(int flags) {
        visibilityFlags = flags;
    }

    /**
     * Puts the 日間 label on the brightness button, with the light icon drawn 24 dp square above it.
     * setSettingBuilder uses this label while night mode is on.
     */
    private void applyDayMode() {
        brightnessButton.setText("日間");
        Drawable drawable = this.getResources().getDrawable(R.drawable.ic_light);
        int offset = DensityUtils.dpToPx(24);
        drawable.setBounds(0, 0, offset, offset);
        brightnessButton.setCompoundDrawables(null, drawable, null, null);
    }

    private void applyNightMode() {
        brightnessButton.setText("夜間");
        Drawable drawable = this.getResources().getDrawable(R.drawable.ic_night);
        int offset = DensityUtils.dpToPx(24);
        drawable.setBounds(0, 0, offset, offset);
        brightnessButton.setCompoundDrawables(null, drawable, null, null);
    }

    // 隐藏控制
    private void hideControls(boolean isHideFormatMenu) {
        // The bit is cleared before the animation starts, so the end listener judges visibility by
        // the flags at that later moment. If another part sets its bit meanwhile, as the font
        // button does, the overlay stays visible.
        removeFlag(FLAG_CONTROLS);
        AnimatorSet animatorSet = new AnimatorSet();
        // The panels slide out by their measured heights from wherever they are now: the top panel
        // upward and the bottom bar downward. At the same time the indicator fades out and
        // collapses vertically.
        ObjectAnimator topPanelMoveDown = ObjectAnimator.ofFloat(topPanel, "translationY", new float[]{this.topPanel.getTranslationY(), -this.topPanel.getMeasuredHeight()});
        ObjectAnimator bottomMoveDown = ObjectAnimator.ofFloat(bottomBar, "translationY",
                new float[]{this.bottomBar.getTranslationY(), this.bottomBar.getMeasuredHeight()});
        ObjectAnimator indicatorAlpha = ObjectAnimator.ofFloat(pageIndicator, "alpha", new float[]{this.pageIndicator.getAlpha(), 0});
        ObjectAnimator indicatorScale = ObjectAnimator.ofFloat(pageIndicator, "scaleY", new float[]{this.pageIndicator.getScaleY(), 0});
        animatorSet.playTogether(topPanelMoveDown, bottomMoveDown, indicatorAlpha, indicatorScale);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public final void onAnimationEnd(Animator animator) {
                bottomBar.setVisibility(GONE);
                topPanel.setVisibility(GONE);
                pageIndicator.setVisibility(GONE);
                if (isNoFlagSet()) {
                    setVisibility(GONE);
                }
            }
        });
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
        // ApkInstaller.hideSystemUi is called only on a full dismissal. When the controls give way
        // to the format menu, the system bars are left as they are.
        if (isHideFormatMenu) {
            ApkInstaller.hideSystemUi(this.getRootView());
        }
    }

    final boolean isNoFlagSet() {
        return visibilityFlags == 0;
    }

    @Override
    protected void onFinishInflate() {
        // Looks up every child by id once inflation is done, then wires the listeners. A missing
        // id leaves a null field, and the listener setup below then throws.
        super.onFinishInflate();
        toolbar = findViewById(R.id.toolbar);
        topPanel = findViewById(R.id.reader_top_panel);
        bottomBar = findViewById(R.id.reader_controller_bottom_bar);
        indexButton = findViewById(R.id.reader_controller_index);
        previousButton = findViewById(R.id.reader_controller_previous);
        progressSeekBar = findViewById(R.id.reader_controller_progress);
        nextButton = findViewById(R.id.reader_controller_next);
        fontButton = findViewById(R.id.reader_controller_font);
        brightnessButton = findViewById(R.id.reader_controller_brightness);
        formatMenu = findViewById(R.id.format_menu_view);
        pageIndicator = findViewById(R.id.reader_controller_indicator);
        brightnessSeekBar = findViewById(R.id.reader_controller_brightness_value);
        themeGroup = findViewById(R.id.format_menu_theme_group);
        themeScroll = findViewById(R.id.format_menu_theme);
        lineSpacingNormalButton = findViewById(R.id.format_menu_line_spacing_normal);
        lineSpacingLargeButton = findViewById(R.id.format_menu_line_spacing_large);
        lineSpacingSmallerButton = findViewById(R.id.format_menu_line_spacing_smaller);
        fontLargerButton = findViewById(R.id.format_menu_font_larger);
        fontSmallerButton = findViewById(R.id.format_menu_font_smaller);
        traditionalToggle = findViewById(R.id.format_menu_font_SOrT);
        animationGroup = findViewById(R.id.format_menu_animation_group);
        autoSubscribeSwitch = findViewById(R.id.format_menu_auto_subscribe);
        autoSubscribeGroup = findViewById(R.id.format_menu_auto_subscribe_group);
        indexButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        brightnessButton.setOnClickListener(this);
        themeGroup.setOnCheckedChangeListener(this);
        lineSpacingNormalButton.setOnClickListener(this);
        lineSpacingLargeButton.setOnClickListener(this);
        lineSpacingSmallerButton.setOnClickListener(this);
        fontLargerButton.setOnClickListener(this);
        fontSmallerButton.setOnClickListener(this);
        traditionalToggle.setOnClickListener(this);
        // The animation group has its own listener, separate from the theme group that this class
        // handles in onCheckedChanged.
        animationGroup.setOnCheckedChangeListener(this::onThemeChecked);
        autoSubscribeSwitch.setOnCheckedChangeListener(this::onAutoSubscribeChanged);
        // The bar is set to the current screen brightness before its listener is attached below,
        // so this initial value does not reach callback.setBrightness.
        int currentBrightness = ApkInstaller.getScreenBrightness(getContext());
        brightnessSeekBar.setProgress(currentBrightness);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress is stored for every change, programmatic ones included, but only user
                // drags are reported through seekProgress. The actual page jump waits until the
                // user releases the bar.
                PageControllerView2.this.progress = progress;
                if (callback != null && fromUser) {
                    callback.seekProgress(PageControllerView2.this.progress, PageControllerView2.this.pageCount);
                }
            }

            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            public final void onStopTrackingTouch(SeekBar seekBar) {
                if (callback != null) {
                    callback.jumpToPage(PageControllerView2.this.progress);
                }
            }
        });
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Once this listener is attached, every change, whether from the user or from
                // code, is forwarded.
                if (callback != null) {
                    callback.setBrightness(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    // 显示控制
    public final void showControls() {
        // The overlay and its parts are made visible first, so that the slide-in can be seen. It
        // starts from the hidden offsets set by onLayout or a previous hide.
        setVisibility(VISIBLE);
        bottomBar.setVisibility(VISIBLE);
        topPanel.setVisibility(VISIBLE);
        pageIndicator.setVisibility(VISIBLE);
        addFlag(FLAG_CONTROLS);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(topPanel, "translationY", new float[]{topPanel.getTranslationY(), 0.0F});
        ObjectAnimator translationYBottom = ObjectAnimator.ofFloat(bottomBar, "translationY", new float[]{bottomBar.getTranslationY(), 0.0F});
        ObjectAnimator alpha = ObjectAnimator.ofFloat(pageIndicator, "alpha", new float[]{pageIndicator.getAlpha(), 1});
        ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(pageIndicator, "scaleY", new float[]{pageIndicator.getScaleY(), 1});
        animatorSet.playTogether(translationY, translationYBottom, alpha, bottomAnimator);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
        View decorView = getRootView();
        int uiOptions = decorView.getSystemUiVisibility();
        // On API 19 and later, the layout is kept stable and full-screen while the hide-navigation
        // and full-screen bits are cleared. This brings the system bars back over the content
        // without a relayout; x ^ 0xFFFFFFFF is the bitwise complement of x.
        if (Build.VERSION.SDK_INT >= 19) {
            int hideNavigation = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            int fullscreen = View.SYSTEM_UI_FLAG_FULLSCREEN;
            int newUiFlags = uiOptions | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            newUiFlags &= (hideNavigation ^ 0xFFFFFFFF);
            newUiFlags &= (fullscreen ^ 0xFFFFFFFF);
            decorView.setSystemUiVisibility(newUiFlags);
        }
    }

    // 隐藏控制栏和编排菜单
    public final void showFormatMenu() {
        // Dismisses the whole overlay: the controls slide out with system UI hidden, the format
        // menu bit is cleared, and the menu slides down by its measured height, starting from 0
        // even if it is already hidden. The view goes GONE only if no bit is set when the menu
        // animation ends.
        hideControls(true);
        removeFlag(PageControllerView2.FLAG_FORMAT_MENU);
        ObjectAnimator animator = ObjectAnimator.ofFloat(formatMenu, "translationY", 0, formatMenu.getMeasuredHeight());
        animator.addListener(new AnimatorListenerAdapter() {
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                formatMenu.setVisibility(GONE);
                if (PageControllerView2.this.isNoFlagSet()) {
                    PageControllerView2.this.setVisibility(GONE);
                    ApkInstaller.hideSystemUi(PageControllerView2.this.getRootView());
                }
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * The event is always reported as handled, so while the overlay is visible no touch passes
     * through to the views beneath it.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    public boolean isShown() {
        // True while the view is VISIBLE, or while any bit in visibilityFlags is set even if the
        // view is not VISIBLE.
        return getVisibility() == VISIBLE || !isNoFlagSet();
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // On any change of size or position, the panels are parked off-screen and the indicator is
        // collapsed, so showControls always animates from hidden values. If the controls are
        // showing at that moment, they are moved out as well.
        if (changed) {
            topPanel.setTranslationY(-(float) topPanel.getHeight());
            bottomBar.setTranslationY((float) bottomBar.getHeight());
            pageIndicator.setScaleY(0);
            pageIndicator.setAlpha(0);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // A tap that reaches the overlay itself, rather than one of its children, dismisses
        // everything on release.
        if (action == MotionEvent.ACTION_UP) {
            showFormatMenu();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setAnchorView(BookPageView2 mPageView) {
        anchorView = mPageView;
    }

    public void setAutoSubscribe(boolean isSubscribed) {
        // Enabled and checked are set to the same value.
        autoSubscribeSwitch.setEnabled(isSubscribed);
        autoSubscribeSwitch.setChecked(isSubscribed);
    }

    public void setAutoSubscribeShow(boolean isShow) {
        autoSubscribeGroup.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setCallback(PageCallback callback) {
        this.callback = callback;
    }

    public void setFlipAnimation(FlipAnimation animation) {
        // Relies on animationGroup's children being in the same order as FlipAnimation's
        // constants. The child at the ordinal is checked only if it has an id.
        View view = animationGroup.getChildAt(animation.ordinal());
        int id = view.getId();
        if (id != NO_ID) {
            animationGroup.setChecked(id);
        }
    }

    public void setPageIndicator(String indicator) {
        pageIndicator.setText(indicator);
    }

    public void setSettingBuilder(OptionConfig settings) {
        this.settings = settings;
        // Only zh_TW checks the traditional toggle; any other language leaves it unchecked.
        traditionalToggle.setChecked(settings.lang == OptionConfig.LANG.zh_TW);
        // In night mode the button is labeled for switching to day, otherwise for switching to
        // night.
        if (settings.isNightMode()) {
            brightnessButton.setText("日間");
            applyDayMode();
        } else {
            applyNightMode();
        }
        savedBrightnessMode = settings.theme;
        String themeName = savedBrightnessMode.getName();
        // If the theme name is not found, indexOfValue returns -1 and Math.max picks index 0. That
        // is the entry with the smallest id, since SparseArray keeps its keys sorted.
        int keyIndex = themeNames.indexOfValue(themeName);
        themeGroup.setChecked(themeNames.keyAt(Math.max(0, keyIndex)));
        // Posted so that it runs after the current message, once the checked state has been
        // applied.
        themeGroup.post(new RadioGroupLayout.RelocateVisibleChild(themeGroup, themeScroll));
    }

    @Override
    public void onCheckedChanged(RadioGroupLayout group, int id) {
        // The checked button's name is resolved to a theme and stored on settings. The brightness
        // label is refreshed afterwards, because the new theme can change isNightMode.
        String themeName = themeNames.get(id);
        BrightnessMode theme = themeResolver.resolve(themeName);
        settings.setTheme(theme);
        if (settings.isNightMode()) {
            applyDayMode();
        } else {
            applyNightMode();
        }
        settings.dispatchChanges();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A second tap on the same view within 500 ms is ignored, while a tap on a different view
        // passes. For example, tapping next twice quickly calls nextPage once, but next followed
        // by previous calls both.
        if (lastClickId > 0 && lastClickId == id) {
            return;
        }
        lastClickId = id;
        postDelayed(this::resetLastClick, 500);
        if (id == R.id.reader_controller_previous) {
            if (callback != null) {
                callback.previousPage();
            }
            return;
        }
        if (id == R.id.reader_controller_index) {
            showFormatMenu();
            if (callback != null) {
                // The index is requested 300 ms later, the length of the dismiss animation, so it
                // opens once the overlay has slid away.
                postDelayed(this::notifyIndexDelayed, 300);
            }
            return;
        }
        if (id == R.id.reader_controller_next) {
            if (callback != null) {
                callback.nextPage();
            }
            return;
        }
        if (id == R.id.reader_controller_font) {
            // The control bit is cleared and the format menu bit set before either animation ends.
            // The hide listener therefore finds a bit set and keeps the overlay visible, and
            // system UI is left alone.
            hideControls(false);
            formatMenu.setVisibility(VISIBLE);
            addFlag(FLAG_FORMAT_MENU);
            // The menu slides up from its full height to 0 over 300 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(formatMenu, "translationY", formatMenu.getHeight(), 0);
            animator.setDuration(300);
            animator.start();
            return;
        }
        if (id == R.id.reader_controller_brightness) {
            // Outside night mode, the current theme is saved and replaced by a new
            // ManualBrightness. In night mode the saved theme comes back, or a fresh
            // AutoBrightness instance if the saved theme was automatic.
            if (!settings.isNightMode()) {
                savedBrightnessMode = settings.theme;
                ManualBrightness brightness = new ManualBrightness();
                settings.setTheme(brightness);
                applyDayMode();
            } else {
                if (savedBrightnessMode instanceof AutoBrightness) {
                    AutoBrightness brightness = new AutoBrightness();
                    settings.setTheme(brightness);
                } else {
                    settings.setTheme(savedBrightnessMode);
                }
                applyNightMode();
            }
            settings.dispatchChanges();
            return;
        }
        int textSize;
        if (id == R.id.format_menu_font_larger) {
            textSize = settings.getPrimaryFontSize2();
            fontSmallerButton.setEnabled(true);
            // The upper bound is 30 dp. If dpToPx(30) is 60 and dpToPxF(2) is 4, size 58 gives
            // min(60, 62) = 60. Size 59 gives 59 + 1 >= 60, so the larger button is disabled and
            // the size stays as it is.
            if (textSize + 1 >= DensityUtils.dpToPx(30)) {
                fontLargerButton.setEnabled(false);
                return;
            }
            float delta = DensityUtils.dpToPxF(2.0f);
            settings.setPrimaryFontSize(Math.min(DensityUtils.dpToPx(30), (int) (textSize + delta)));
            settings.dispatchChanges();
            return;
        }
        if (id == R.id.format_menu_font_smaller) {
            textSize = settings.getPrimaryFontSize2();
            fontLargerButton.setEnabled(true);
            // The lower bound is 14 dp. If dpToPx(14) is 28 and the step is 4, size 30 gives
            // max(28, 26) = 28, and size 28 only disables this button. Each press re-enables the
            // opposite button.
            if (textSize <= DensityUtils.dpToPx(14)) {
                fontSmallerButton.setEnabled(false);
                return;
            }
            float delta = DensityUtils.dpToPxF(2.0f);
            settings.setPrimaryFontSize(Math.max(DensityUtils.dpToPx(14), (int) (textSize - delta)));
            settings.dispatchChanges();
            return;
        }
        if (id == R.id.format_menu_line_spacing_large) {
            // The large, normal and smaller buttons set the extra line space to 16, 12 and 8 dp.
            settings.setLineSpaceExtra(DensityUtils.dpToPx(16));
            settings.dispatchChanges();
            return;
        }
        if (id == R.id.format_menu_line_spacing_normal) {
            settings.setLineSpaceExtra(DensityUtils.dpToPx(12));
            settings.dispatchChanges();
            return;
        }
        if (id == R.id.format_menu_line_spacing_smaller) {
            settings.setLineSpaceExtra(DensityUtils.dpToPx(8));
            settings.dispatchChanges();
            return;
        }
        if (id == R.id.format_menu_font_SOrT) {
            // Toggles between zh_CN and zh_TW; any language other than zh_CN becomes zh_CN.
            if (settings.lang == OptionConfig.LANG.zh_CN) {
                settings.setLang(OptionConfig.LANG.zh_TW);
                traditionalToggle.setChecked(true);
            } else {
                settings.setLang(OptionConfig.LANG.zh_CN);
                traditionalToggle.setChecked(false);
            }
            settings.dispatchChanges();
        }
    }

    /**
     * Every method is called on the UI thread from this view's listeners or posted runnables. When
     * callback is null, these events are dropped.
     */
    public interface PageCallback {

        void showIndex();

        /**
         * Receives the seek bar's last progress when the user releases the bar.
         */
        void jumpToPage(int page);

        /**
         * Receives the current progress together with the pageCount field during a user drag.
         */
        void seekProgress(int progress, int total);

        void previousPage();

        void setBrightness(int brightness);

        void nextPage();

        /**
         * Receives the index of the checked child in the animation group.
         */
        void setAnimation(int index);
    }
}
