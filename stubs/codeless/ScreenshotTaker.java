// Stand-in for a Facebook SDK internal (the codeless view indexer's screenshot step): draws the view and returns it as a Base64 JPEG.
package codeless;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

public class ScreenshotTaker implements Callable<String> {
    private final View rootView;

    public ScreenshotTaker(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public String call() {
        int width = Math.max(1, rootView.getWidth());
        int height = Math.max(1, rootView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        rootView.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
