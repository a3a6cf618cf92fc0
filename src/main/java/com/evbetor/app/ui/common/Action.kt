/*
 * Web page menu commands that MenuDialog passes to its onSecondaryAction callback.
 */
package com.evbetor.app.ui.common

enum class Action {
    REFRESH, BACK, FORWARD, REPORT
}
