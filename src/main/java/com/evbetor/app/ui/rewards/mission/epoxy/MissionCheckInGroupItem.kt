/*
 * Renders the daily check-in card. It holds a seven-column grid of day cells, a main button whose
 * label and selection follow today's state, a line with the signed count and a rule icon, and a
 * reminder switch. The owner sets checkInGroup and models, then calls render, which passes the
 * models to an inner controller that rebuilds from the last stored list. Every tap is forwarded to
 * one of four optional listeners, and render attaches them again each time it runs.
 */
package com.evbetor.app.ui.rewards.mission.epoxy

import and.legendnovel.app.R
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.WelfareSignBinding
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.evbetor.app.ui.rewards.mission.MissionTimelineDecoration
import com.evbetor.app.ui.rewards.mission.domain.CheckInGroup
import router.UrlRouter
import app.dispatch.DensityUtils

class MissionCheckInGroupItem(context: Context) : FrameLayout(context, null, 0) {
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.cqsc_welfare_sign_list, this, false)
        addView(view)
        WelfareSignBinding.bind(view)
    }

    var checkInListener: ((CheckInGroup) -> Unit)? = null
    var checkRuleListener: (() -> Unit)? = null
    var notifyRuleListener: (() -> Unit)? = null
    var checkCalendarListener: (() -> Unit)? = null
    lateinit var checkInGroup: CheckInGroup
    var models: List<EpoxyModel<*>> = emptyList()

    /**
     * setModels stores the list and requests a rebuild; buildModels relies on setModels having
     * stored a list first.
     */
    private val controller = object : EpoxyController() {
        private var currentModels: List<EpoxyModel<*>>? = null

        override fun buildModels() {
            add(currentModels!!)
        }

        fun setModels(currentModels: List<EpoxyModel<*>>) {
            this.currentModels = currentModels
            requestModelBuild()
        }
    }

    init {
        // Both paints get the same stroke width and color, so active and inactive timeline
        // segments are drawn alike.
        val itemDecoration = MissionTimelineDecoration().apply {
            activePaint = Paint().apply {
                strokeWidth = 6f
                color = Color.parseColor("#FFD5D5")
            }
            inactivePaint = Paint().apply {
                strokeWidth = 6f
                color = Color.parseColor("#FFD5D5")
            }
        }
        binding.welfareSignList.apply {
            // Both scroll directions report false and nested scrolling is off, so the grid never
            // scrolls on its own.
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            addItemDecoration(itemDecoration)
            // With seven columns, fourteen day models lay out as two rows of seven.
            layoutManager = object : GridLayoutManager(context, 7) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = controller.adapter
        }
    }

    fun render() {
        controller.setModels(models)
        // The cases are checked in order: state 2 first, then 1, then the plain check-in text. In
        // state 2, tomorrowPremium is converted to Int before it is formatted.
        binding.welfareSignButton.text = when {
            UrlRouter.matches(checkInGroup.todayState, 2) -> {
                context.getString(
                    R.string.mission_check_in_watch_ad_tomorrow,
                    checkInGroup.tomorrowPremium.toInt()
                )
            }
            UrlRouter.matches(checkInGroup.todayState, 1) -> {
                context.getString(
                    R.string.mission_check_in_watch_ad, checkInGroup.watchedCheckInAdVouchers
                )
            }
            else -> {
                context.getString(R.string.status_text_check_in)
            }
        }

        // The button is selected only in the same case that picked the tomorrow label, so its look
        // and its label stay in step.
        binding.welfareSignButton.isSelected =
            UrlRouter.matches(checkInGroup.todayState, 2)
        val highLightColor = "#FF4800"
        val noticeFirst = binding.root.context.getString(R.string.text_sgin_continuous_sign_days)
        // The trailing space reserves one character, which the image span below covers with the
        // rule icon.
        val text = noticeFirst.format(checkInGroup.signedCount) + " "
        val spannableString = SpannableString(text)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(highLightColor))
        // Colors only the character at index 5, the sixth, of the formatted text. The text must be
        // at least six characters long, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(
            foregroundColorSpan, 5, 6,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // ImageSpan draws the drawable within its bounds, so they are set here to a square of
        // DensityUtils.dpToPx(16f) pixels, truncated to Int.
        val drawable = context.resources.getDrawable(R.drawable.ic_sign_rule)
        drawable.setBounds(
            0,
            0,
            DensityUtils.dpToPx(16f).toInt(),
            DensityUtils.dpToPx(16f).toInt()
        )
        // Covers the last character, the space added above, so the icon follows the text directly.
        spannableString.setSpan(
            ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
            spannableString.length - 1, spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The link movement method lets the text view handle touches on its spans. The whole view
        // also gets a click listener below, which calls checkRuleListener.
        binding.welfareSignDays.movementMethod = LinkMovementMethod.getInstance()
        binding.welfareSignDays.text = spannableString

        // The switch only mirrors calendarOpen. Tapping it just calls checkCalendarListener, so
        // calendarOpen must change and render must run again for the switch to change.
        binding.signNotifySwitch.isSelected = checkInGroup.calendarOpen

        binding.welfareSignDays.setOnClickListener {
            checkRuleListener?.invoke()
        }
        binding.signNotifyRule.setOnClickListener {
            notifyRuleListener?.invoke()
        }
        binding.welfareSignButton.setOnClickListener {
            // The property is read when the lambda runs, so the listener gets the checkInGroup
            // that is current at click time.
            checkInListener?.invoke(checkInGroup)
        }
        binding.signNotifySwitch.setOnClickListener {
            checkCalendarListener?.invoke()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
