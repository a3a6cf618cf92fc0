/*
 * When run, it reads the fragment's feedback text, type and attached images, and posts them with
 * the OS release through the view model's repository. Each image is decoded and shrunk to JPEG
 * bytes before the request is built. The Single's success value, or a resolved error's code and
 * description, is wrapped in a MessageResult and pushed into the view model's resultSubject. The
 * subscription is registered with the view model so it can be disposed with it.
 */
package and.legendnovel.app.ui.feedback.submit

import app.bookstore.model.MessageResult
import errors.toResolvedError
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import io.reactivex.functions.Action
import java.io.ByteArrayOutputStream

class PostFeedRunnable(val fragment: SubmitFeedBackFragment) : Action {
    override fun run() {
        val viewModel = fragment.viewModel.value
        val binding = fragment.binding!!
        val content = binding.feedBackEditInput.text.toString().trim()
        // A feedId is sent only when replying; a new post sends 0.
        val feedId = if (fragment.isReply) fragment.feedId else 0
        val feedType = fragment.feedType
        val system = Build.VERSION.RELEASE
        // Entries that are not ImageItem are dropped before decoding.
        val image = fragment.imgAdapter.data.mapNotNull {
            it as? ImageItem
        }.map {
            val inputStream =
                fragment.requireContext().contentResolver.openInputStream(it.imageUri)
            val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) {
                var options = 90
                val outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream)

                // Lower the JPEG quality in steps of 10 until the image fits in 50 KB.
                while (true) {
                    // Integer division rounds down, so 52,000 bytes counts as 50 KB and passes.
                    if (outputStream.toByteArray().size / 1024 <= 50) {
                        break
                    }


                    outputStream.reset()
                    options -= 10
                    // Quality runs 90, 80, …, 20. When it reaches 10, it compresses once more and
                    // stops, even if the result is still over 50 KB.
                    if (options <= 10) {
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            options,
                            outputStream
                        )
                        break
                    }
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        options,
                        outputStream
                    )
                }
                outputStream.toByteArray()
            } else {
                // An image that cannot be opened or decoded is still sent, as an empty array, so
                // the list keeps its length.
                ByteArray(0)
            }
        }
        val single = viewModel.repository.postFeed(content, feedId, feedType, system, ArrayList(image))
        val errorHandled = single.map { MessageResult(it, "") }
            .onErrorReturn { e -> e.toResolvedError().let { MessageResult(it.code, it.desc) } }
        val callback = FunctionCallbackAdapter(5) { result ->
            viewModel.resultSubject.onNext(result!!)
        }
        viewModel.addDisposable(errorHandled.doOnSuccess(callback).subscribe())
    }


}
