/*
 * Empty abstract ViewModel base with no state or behaviour of its own.
 */
package and.legendnovel.app.ui.discover.ranking.more;

import androidx.lifecycle.ViewModel;

public abstract class MoreRankingViewModel extends ViewModel {
}
