/*
 * Passes each progress message to the view model's progressSubject.
 */
package com.evbetor.app.ui.setting

internal class ImageCacheProgressForwarder(
    private val holder: SettingViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        holder.progressSubject.onNext(message)
    }
}
