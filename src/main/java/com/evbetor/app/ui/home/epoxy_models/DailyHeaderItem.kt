/*
 * Shows a daily header. refreshDates writes name as the title, then today's month and day, each
 * formatted through df, into a lazily inflated layout.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.DailyBinding
import java.text.DecimalFormat
import java.util.Calendar.DATE
import java.util.Calendar.MONTH
import java.util.Calendar.getInstance

@SuppressLint("ViewConstructor")
class DailyHeaderItem(context: Context) : FrameLayout(context) {
    private val binding: DailyBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.cqsc_store_type_daily_header, this, false)
        addView(view)
        DailyBinding.bind(view)
    }
    lateinit var df: DecimalFormat
    lateinit var name: String
    var margin: Int = 0

    /**
     * df and name must be set first. Both lines below read one shared Calendar in the default time
     * zone.
     */
    fun refreshDates() {
        binding.dailyBookTitle.text = name
        val now = getInstance()
        // Calendar months count from 0, so March reads 2 and is shown as 3.
        binding.dailyMonth.text = df.format((now.get(MONTH) + 1).toLong())
        // DATE is the day of the month, counting from 1.
        binding.dailyDay.text = df.format(now.get(DATE).toLong())
    }
}
