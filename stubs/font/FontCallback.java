// Stand-in for an AndroidX internal (a font load callback merged into DispatchRunnable): the member it calls.
package font;

public interface FontCallback {
    void onFontRetrieved(android.graphics.Typeface typeface);
}
