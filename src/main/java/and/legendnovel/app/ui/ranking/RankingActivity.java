/*
 * Sets the ranking layout, places a RankingFragment in android.R.id.content, and caches views
 * looked up by id in a HashMap built on first use. The fragment is added only on a fresh start.
 * When savedInstanceState is non-null, the fragment manager restores the earlier fragment itself,
 * and replacing it would throw that instance away.
 */
package and.legendnovel.app.ui.ranking;

import and.legendnovel.app.R;

import android.os.Bundle;
import android.view.View;

import com.evbetor.app.BaseActivity;

import java.util.HashMap;

public final class RankingActivity extends BaseActivity {



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cqsc_ranking_act);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new RankingFragment()).commit();
        }
    }


    public static final RankingCompanion companion = new RankingCompanion((byte) 0);


    public static final class RankingCompanion {
        private RankingCompanion() {
        }

        public RankingCompanion(byte b) {
            this();
        }
    }

    private HashMap viewCache;

    public final View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById = (View) this.viewCache.get(Integer.valueOf(i));
        // An id that is not found is stored as null and is searched again on the next call.
        if (findViewById == null) {
            findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

}
