/*
 * Glide bitmap transformation whose behaviour is fixed by the constructor used. The no-argument
 * form makes an opaque greyscale copy of the source at the same size. The int form centre-crops
 * the source to the requested size and redraws it through a bitmap shader with rounded top
 * corners. transform switches only on mode, radius is read only on the crop path, and the source
 * bitmap's pixels are only read, never written.
 */
package and.legendnovel.app.ui.actcenter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ThumbnailUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

import app.dispatch.DensityUtils;

public final class ThumbnailTransformation extends BitmapTransformation {
    /**
     * Each instance keeps the radius of its own int constructor call. The no-arg constructor leaves
     * it 0, which mode 0 does not read.
     */
    public float radius;
    /**
     * 0 selects the greyscale path; transform sends every other value, including the 1 set by the
     * int constructor, to the crop path.
     */
    public final int mode;

    public ThumbnailTransformation() {
        this.mode = 0;
    }

    public ThumbnailTransformation(int cornerRadius) {
        this.mode = 1;
        // Stored as both the x and y corner radius that the crop path passes to drawRoundRect.
        radius = DensityUtils.dpToPx(cornerRadius);
    }

    private final void addSizeToDigest(MessageDigest messageDigest) {
    }

    private final void addVersionToDigest(MessageDigest messageDigest) {
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int mode = this.mode;
    }

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The greyscale path never reads pool, outWidth or outHeight and keeps the source size;
        // the crop path sizes its result to the centre-cropped bitmap.
        switch (this.mode) {
            case 0:
                int width = toTransform.getWidth();
                int height = toTransform.getHeight();
                int[] pixels = new int[width * height];
                toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
                // replace every pixel by its weighted grey value
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // Row-major index: at width 4, the pixel at x 1, y 2 is index 2*4+1 = 9.
                        int index = (y * width) + x;
                        int pixel = pixels[index];
                        int blue = (pixel & 255) >> 0;
                        int green = (pixel & 0xff00) >> 8;
                        int red = ((pixel & 16711680) >> 16) >> 0;
                        // Weighted sum truncated to int: red 200, green 100, blue 50 gives 60 + 59
                        // + 5.5 = 124.5, stored as 124.
                        int gray = (int) ((blue * 0.11d) + ((green * 0.59d) + (red * 0.3d)));
                        // The same grey goes into the red, green and blue channels, and alpha is
                        // forced to 0xFF, so any transparency in the source is dropped.
                        pixels[index] = (gray << 8) | 0xff000000 | (gray << 16) | (gray << 0);
                    }
                }
                // RGB_565 has no alpha and keeps 5 or 6 bits per colour, so the grey levels
                // written here are quantised.
                Bitmap grayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                grayBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                // The target size equals the grey bitmap's own size, so no cropping or scaling is
                // requested.
                return ThumbnailUtils.extractThumbnail(grayBitmap, width, height);
            default:
                // Glide's centerCrop scales the source to cover outWidth by outHeight and trims
                // whatever extends past it.
                Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
                int croppedWidth = cropped.getWidth();
                int croppedHeight = cropped.getHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // Reuses a pooled bitmap of this size when one is available and allocates one
                // otherwise; ARGB_8888 keeps the transparent pixels outside the rounded corners.
                Bitmap result = pool.get(croppedWidth, croppedHeight, config);
                if (result == null) {
                    result = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), config);
                }
                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                paint.setShader(new BitmapShader(cropped, tileMode, tileMode));
                paint.setAntiAlias(true);
                // All four corners are rounded first. The drawRect that follows repaints from y
                // 100 down with the same shader, so on a 300 px crop rows 100 to 300 become square
                // and only the top corners stay round. The 100 is in pixels and is not scaled by
                // density.
                canvas.drawRoundRect(new RectF(0.0f, 0.0f, cropped.getWidth(), cropped.getHeight()), radius, radius, paint);
                // square off the lower part so only the top corners stay rounded
                canvas.drawRect(new RectF(0.0f, 100.0f, cropped.getWidth(), cropped.getHeight()), paint);
                return result;
        }
    }
}
