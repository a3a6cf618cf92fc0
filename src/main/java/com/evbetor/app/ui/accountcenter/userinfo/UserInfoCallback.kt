/*
 * Serves UserInfoFragment as both an RxJava consumer and an activity-result callback, choosing
 * behaviour by kind. For a picked image (kind 2) it prepares a "boxing" folder in the app cache
 * and launches UCrop, redirected to ImageUCopActivity, through cropLauncher to crop a square JPEG
 * of at most 200 by 200 pixels. Any other kind treats the result as the crop's return: on result
 * code 2 it pushes the cropped file into phoneSubject and opens an upload progress dialog. As a
 * consumer, kind 0 dismisses that dialog, and any other kind shows a completion toast and loads
 * phoneSubject's value into the avatar view.
 */
package com.evbetor.app.ui.accountcenter.userinfo

import and.legendnovel.app.R
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.yalantis.ucrop.UCrop
import io.reactivex.functions.Consumer
import java.io.File

class UserInfoCallback(
    val fragment: UserInfoFragment,
    val kind:Int
) :Consumer<Any?> ,ActivityResultCallback<Any?>{
    override fun accept(t: Any?) {
        when(kind){
            0->{
                // The check skips dismissing a dialog the user has already cancelled, since the
                // dialog is cancelable.
                if (fragment.uploadDialog.isShowing) fragment.uploadDialog.dismiss()
            }
            else->{
                com.evbetor.app.util.AppUtils.showToast(
                    fragment.requireContext(),
                    fragment.getString(R.string.user_info_page_upload_complete)
                )
                // Loads the file that the crop branch last pushed into phoneSubject; the binding
                // must still exist, so this must run while the view is alive.
                com.bumptech.glide.Glide.with(
                    fragment
                ).asDrawable().load(
                    fragment.viewModel.phoneSubject.value
                ).into(
                    fragment.binding!!.avatar
                )
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when(kind){
            2->{
                // A null result, meaning nothing was picked, does nothing.
                val it=result as Uri?
                if (it != null)
                {
                    val cacheDir = fragment.requireContext().applicationContext.cacheDir
                    var destinationDirectoryPath: String? = null
                    if (cacheDir != null) {
                        // A cache directory of /x/cache gives /x/cache/boxing.
                        val path = cacheDir.absolutePath + "/boxing"
                        try {
                            if (!TextUtils.isEmpty(path)) {
                                val directory = File(path)
                                // mkdirs also creates missing parent folders; its return value is
                                // ignored, so the path is kept even when creation fails.
                                if (!directory.exists()) directory.mkdirs()
                            }
                            // Reached only when no exception was thrown above.
                            destinationDirectoryPath = path
                        } catch (e: Exception) {
                            // the directory stays unset and the error toast is shown below
                        }
                    }
                    if (!destinationDirectoryPath.isNullOrEmpty()) {
                        // The file name is the current time in milliseconds, so 1234 gives
                        // "1234.jpg" and each crop gets its own name.
                        val destinationUri =
                            Uri.Builder().scheme("file").appendPath(destinationDirectoryPath)
                                .appendPath(
                                    String.format(
                                        "%s.jpg",
                                        System.currentTimeMillis()
                                    )
                                ).build()
                        val options = UCrop.Options().apply {
                            setCompressionFormat(Bitmap.CompressFormat.JPEG)
                            setCompressionQuality(100)//jpeg compress ratio
                            setFreeStyleCropEnabled(false)//set freestyle or fixed aspect ratio
                            withAspectRatio(1f, 1f)//image crop fixed aspect ratio
                            withMaxResultSize(200, 200)//crop image max size
                            setToolbarTitle(fragment.getString(R.string.crop_avatar_page_title))
                            setHideBottomControls(true)
                        }
                        // setClass replaces UCrop's target activity with ImageUCopActivity while
                        // keeping the extras that carry the source, destination and options.
                        UCrop.of(it, destinationUri).withOptions(options)
                            .getIntent(fragment.requireContext())
                            .setClass(fragment.requireContext(), ImageUCopActivity::class.java)
                            .let(fragment.cropLauncher::launch)
                    } else {
                        // Shown when the cache directory is null or setting up the folder threw.
                        com.evbetor.app.util.AppUtils.showToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.error_reading_storage_device)
                        )
                    }
                }
            }
            else->{
                // Every kind other than 2 reaches this branch.
                val activityResult = result as ActivityResult
                // Only result code 2 counts as a finished crop; any other code, including a
                // cancelled crop, does nothing.
                if (activityResult.resultCode == 2) {
                    activityResult.data?.let {
                        // The cropped file stored here is what the completion branch later loads
                        // into the avatar.
                        fragment.viewModel.phoneSubject.onNext(File(UCrop.getOutput(it)?.path.toString()))
                        // The dialog is kept in uploadDialog so that the kind 0 consumer can
                        // dismiss it once the upload ends.
                        ProgressDialog.show(
                            fragment.context, fragment.getString(R.string.hint_text),
                            fragment.getString(R.string.user_info_page_uploading)
                        ).let { dialog ->
                            fragment.uploadDialog = dialog
                            dialog.setCancelable(true)
                        }
                    }
                }
            }
        }

    }

}
