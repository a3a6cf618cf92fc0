/*
 * Reacts to focus changes for several unrelated targets, with the action code fixing how the
 * untyped target is cast. For the audio search screen (0) and the general search screen (any code
 * other than 0 to 3), losing focus sends the trimmed search text, when not empty, through
 * AdViewModelFactory on the io scheduler and then hides the keyboard. Code 1 hides the keyboard
 * only when none of the given EditText fields has focus. Codes 2 and 3 call into the material text
 * field target.
 */
package com.dalravik.app.search

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.evbetor.app.ui.search.SearchActivity
import com.evbetor.app.util.AppUtils
import io.reactivex.schedulers.Schedulers
import util.KeyboardUtils

class AudioSearchFocusListener(val target: Any, val action: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (action) {
            0 -> {
                target as AudioSearchActivity
                if (!hasFocus) {
                    // The trim drops every character whose code is at most that of a space, so
                    // text made only of blanks counts as empty and is not sent.
                    val content =
                        target.mBinding.searchView.text.toString().trim { it <= ' ' }
                    if (!content.isEmpty()) {
                        // The third argument is 0 here and 2 in the general search screen's
                        // branch.
                        io.reactivex.Completable.fromAction(AdViewModelFactory(
                                target.viewModel,
                                content,
                                0
                            ))
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                    }
                    KeyboardUtils.toggleKeyboard(target.mBinding.searchView, false)
                }
            }
            1 -> {
                target as Array<EditText>
                for (item in target) {
                    // A field that still has focus means focus moved between the fields, so the
                    // loop returns early and the keyboard stays open.
                    if (item.hasFocus()) {
                        return
                    }
                }
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            2 -> {
                target as com.google.android.material.textfield.c_2
                target.t(target.u())
            }
            3 -> {
                target as com.google.android.material.textfield.j_2
                target.l = hasFocus
                target.q()
                if (!hasFocus) {
                    target.t(false)
                    target.m = false
                }
            }
            else -> {
                target as SearchActivity
                if (!hasFocus) {
                    val content =
                        target.mBinding.searchView.text.toString().trim { it <= ' ' }
                    if (!content.isEmpty()) {
                        io.reactivex.Completable.fromAction(AdViewModelFactory(
                                target.presenter,
                                content,
                                2
                            ))
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                    }
                    AppUtils.run { target.mBinding.searchView.toggleSoftInput(false) }
                }
            }
        }
    }
}
