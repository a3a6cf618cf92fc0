/*
 * Glide bitmap transformation that center-crops the source to the target size, halves it, shrinks
 * it so its longer side is at most 100 px, and blurs that small copy with RenderScript's intrinsic
 * blur at radius 12. The returned bitmap is the small blurred copy, not one of size w by h. Every
 * instance is equal to every other and they share one disk cache key, so Glide treats any two of
 * them as the same transform. transform reads context, and only the Context constructor sets it.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class BlurTransformation extends BitmapTransformation {

    /**
     * Application context passed to RenderScript.create; the no-argument constructor leaves it
     * null.
     */
    public Context context;

    public BlurTransformation() {

    }

    public BlurTransformation(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap inBitmap, int w, int h) {
        final Bitmap result = TransformationUtils.centerCrop(pool, inBitmap, w, h);
        // Worked example: w=400 and h=300 give 200 by 150. Width is larger and over 100, so e=0.5
        // and the size becomes 100 by 75. Equal sides take the else branch.
        int mWidth = (int) (w * 0.5);
        int mHeight = (int) (h * 0.5);

        if (mWidth > mHeight) {
            if (mWidth > 100) {
                float e = (float) 100 / mWidth;
                mWidth = 100;
                mHeight = (int) (mHeight * e);
            }
        } else {
            if (mHeight > 100) {
                float e = (float) 100 / mHeight;
                mHeight = 100;
                mWidth = (int) (mWidth * e);
            }
        }

        // The RenderScript context is torn down by destroy below. Any exception there is
        // swallowed, so the blurred bitmap is still returned.
        final RenderScript rs = RenderScript.create(context.getApplicationContext());
        //利用Allocation创建输入和输出内存
        final Bitmap inputAsset = Bitmap.createScaledBitmap(result, mWidth, mHeight, false);
        final Bitmap out = Bitmap.createBitmap(inputAsset);
        final Allocation input = Allocation.createFromBitmap(rs, inputAsset);
        final Allocation output = Allocation.createFromBitmap(rs, out);

        //创建ScriptIntrinsicBlur类，设置模糊度
        final ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // 模糊半径
        scriptIntrinsicBlur.setRadius(12f);
        //设置输入内存
        scriptIntrinsicBlur.setInput(input);
        //执行处理，结果存入输出内存
        scriptIntrinsicBlur.forEach(output);
        //将数据拷贝到out Bitmap中
        output.copyTo(out);
        try {
            rs.destroy();
        } catch (Exception ignore) {
        }
        return out;
    }

    private static final String ID = "com.evbetor.app.widget.BlurTransformation";

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key depends only on ID, which matches equals treating all instances alike, so cached
        // results are shared between them.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
