package com.evbetor.app.ui.common

import androidx.fragment.app.DialogFragment

/**
 * A dialog with a positive and a negative action; its buttons run one of them and close it
 * (see NormalDialogClickListener).
 */
class NormalDialog : DialogFragment() {
    var positiveAction: () -> Unit = {}

    var negativeAction: (() -> Unit)? = null
}
