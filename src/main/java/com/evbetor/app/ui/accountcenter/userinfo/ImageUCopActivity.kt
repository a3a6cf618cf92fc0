package com.evbetor.app.ui.accountcenter.userinfo

import and.legendnovel.app.R
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.support.MultiModeHandler
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream

/**
 * The avatar crop screen the UCrop request is sent to: shows the picked image and, on "OK", cuts
 * the largest centred part of the requested aspect ratio, scales it down to the maximum size and
 * writes it to the output uri. The result goes back through [MultiModeHandler]'s crop callback.
 */
class ImageUCopActivity : AppCompatActivity() {

    /** Shows the source image; targetAspectRatio is width / height of the cut, 0 for the image's own. */
    class CropView(context: Context) : ImageView(context) {
        var targetAspectRatio = 0f
    }

    lateinit var cropView: CropView
    private var source: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        title = extras.getString(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR) ?: title
        cropView = CropView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        val x = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val y = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        if (x > 0f && y > 0f) cropView.targetAspectRatio = x / y
        val done = TextView(this).apply {
            text = getString(R.string.confirm)
            setPadding(48, 32, 48, 32)
            setOnClickListener { crop() }
        }
        setContentView(FrameLayout(this).apply {
            addView(cropView, FrameLayout.LayoutParams(-1, -1))
            addView(done, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
        })
        try {
            val input: Uri = extras.getParcelable(UCrop.EXTRA_INPUT_URI)
                ?: throw IllegalArgumentException("no input uri")
            source = contentResolver.openInputStream(input).use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("cannot decode $input")
            cropView.setImageBitmap(source)
        } catch (e: Exception) {
            MultiModeHandler(this, 0).onCropFailure(e)
        }
    }

    fun crop() {
        val bitmap = source ?: return
        val extras = intent.extras ?: Bundle()
        try {
            val output: Uri = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI)
                ?: throw IllegalArgumentException("no output uri")
            val ratio = if (cropView.targetAspectRatio > 0f) cropView.targetAspectRatio
            else bitmap.width.toFloat() / bitmap.height
            var width = bitmap.width
            var height = (width / ratio).toInt()
            if (height > bitmap.height) {
                height = bitmap.height
                width = (height * ratio).toInt()
            }
            val offsetX = (bitmap.width - width) / 2
            val offsetY = (bitmap.height - height) / 2
            var cut = Bitmap.createBitmap(bitmap, offsetX, offsetY, width, height)
            val maxX = extras.getInt(UCrop.EXTRA_MAX_SIZE_X, 0)
            val maxY = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0)
            if (maxX > 0 && maxY > 0 && (cut.width > maxX || cut.height > maxY)) {
                val scale = minOf(maxX.toFloat() / cut.width, maxY.toFloat() / cut.height)
                cut = Bitmap.createScaledBitmap(cut, maxOf(1, (cut.width * scale).toInt()), maxOf(1, (cut.height * scale).toInt()), true)
            }
            val format = extras.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME)
                ?.let { Bitmap.CompressFormat.valueOf(it) } ?: Bitmap.CompressFormat.JPEG
            val quality = extras.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90)
            val stream = if (output.scheme == "file") FileOutputStream(File(output.path!!).apply { parentFile?.mkdirs() })
            else contentResolver.openOutputStream(output) ?: throw IllegalArgumentException("cannot write $output")
            stream.use { cut.compress(format, quality, it) }
            MultiModeHandler(this, 0).onBitmapCropped(output, offsetX, offsetY, cut.width, cut.height)
        } catch (e: Exception) {
            MultiModeHandler(this, 0).onCropFailure(e)
        }
    }

    /** Hands the failure back the way uCrop does: result code 96 with the error under EXTRA_ERROR. */
    fun setResultError(t: Throwable) {
        setResult(96, Intent().putExtra(UCrop.EXTRA_ERROR, t))
    }
}
