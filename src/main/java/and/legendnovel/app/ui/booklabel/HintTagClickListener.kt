/*
 * Routes a tap by action: 1 sends the hint at position to the audio search screen as a keyword, 0
 * toggles a label tag on the label-setting screen, and any other value sends the hint to the text
 * search screen. The roles of target and data swap with the action: for 0, target is the tapped
 * TextView and data is the fragment, otherwise target is the hint fragment and data is the hint
 * list. A mismatched pair throws ClassCastException.
 */
package and.legendnovel.app.ui.booklabel

import and.legendnovel.app.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.binding.BookLabelBinding
import app.dispatch.DensityUtils
import com.dalravik.app.search.AudioSearchActivity
import com.dalravik.app.search.AudioSearchHintFragment
import com.evbetor.app.ui.search.SearchActivity
import com.evbetor.app.ui.search.SearchHintFragment
import com.evbetor.app.util.AppUtils

class HintTagClickListener(val target: Any, val data: Any, val position: Int, val action: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            1 -> {
                (target as AudioSearchHintFragment).apply {
                    val hintList =
                        data as List<CharSequence>
                    val activity = target.activity
                    // The keyword is only forwarded when the fragment sits in an
                    // AudioSearchActivity; otherwise the tap does nothing.
                    if (activity is AudioSearchActivity) {
                        activity?.applyHistoryEvent(
                            AudioSearchActivity.HistoryEvent.EVENT.setKeyword(
                                hintList [position]
                            ))
                    }
                }
            }
            0 -> {
                (data as BookLabelSetFragment).apply {
                    (target as TextView).apply {
                        // The state is flipped first and reverted if the cap is hit: with 5 labels
                        // already chosen, a sixth tap sees size 5 > 4, deselects again, shows the
                        // toast and returns before the buffer or start button change.
                        isSelected = !isSelected
                        if (isSelected) {
                            if (labelBuffer.size > 4) {
                                isSelected = false
                                AppUtils.showToast(requireContext(), getString(R.string.at_most_5))
                                return
                            }
                            labelBuffer.add(selectedLabels[position])
                            val drawable = GradientDrawable().apply {
                                setColor(Color.parseColor("#7187FF"))
                                cornerRadius = DensityUtils.dpToPx(21f)
                            }
                            setBackgroundDrawable(drawable)
                        } else {
                            // Deselecting removes the tag's label and restores the tag's own color
                            // from colorList at the same position.
                            labelBuffer.remove(selectedLabels[position])
                            val drawable = GradientDrawable().apply {
                                setColor(colorList[position])
                                cornerRadius = DensityUtils.dpToPx(21f)
                            }
                            setBackgroundDrawable(drawable)
                        }
                    }
                    // The start button is enabled only while at least one label is chosen.
                    if (labelBuffer.size > 0) {
                        binding.startMainText.apply {
                            isEnabled = true
                            setTextColor(Color.parseColor("#FFFFFF"))
                            setBackgroundResource(R.drawable.bg_blue_btn_round_23dp)
                        }
                    } else {
                        binding.startMainText.apply {
                            isEnabled = false
                            setTextColor(Color.parseColor("#000000"))
                            setBackgroundResource(R.drawable.bg_gray_btn_round_23dp)
                        }
                    }
                    labelBuffer.toString()
                }
            }
            else -> {
                (target as SearchHintFragment).apply {
                    val hintList =
                        data as List<CharSequence>
                    val activity = target.activity
                    // Same as action 1, but for the text search screen.
                    if (activity is SearchActivity) {
                        activity?.showHistoryKeyword(
                            SearchActivity.HistoryEvent.EVENT.setKeyword(
                                hintList [position]
                            ))
                    }
                }
            }
        }
    }
}
