/*
 * Hosts a GenreFragment as the whole screen content and caches views that are looked up by id.
 * onCreate puts a new GenreFragment into android.R.id.content on every call. findCachedView
 * answers repeated lookups from a HashMap that is built on first use.
 */
package and.legendnovel.app.ui.genre;

import android.os.Bundle;
import android.view.View;

import com.evbetor.app.BaseActivity;

import java.util.HashMap;

public final class GenreActivity extends BaseActivity {

    public static final Companion companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, GenreFragment.newInstance()).commit();
    }


    /**
     * Keys are boxed view ids and values are the views found for them.
     */
    private HashMap viewCache;

    @Override
    public final View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById = (View) this.viewCache.get(Integer.valueOf(i));
        // A null result is stored as null, so an id that is not in the layout is searched again on
        // every call.
        if (findViewById == null) {
            findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

}
