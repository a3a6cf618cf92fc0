/*
 * Passes each content string it receives to the view model's resultSubject.
 */
package com.evbetor.app.ui.setting

internal class BookCacheResultForwarder(
    private val holder: SettingViewModel
) : (String) -> Unit {
    override fun invoke(content: String) {
        holder.resultSubject.onNext(content)
    }
}
