// Stand-in for the Kotlin Android Extensions synthetic views of layout ranking_list_frag (a compiler
// plugin that no registry serves any more): each view of the fragment's layout by its id.
package kotlinx.android.synthetic.main.ranking_list_frag

import and.legendnovel.app.R
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout

val Fragment.ranking_list_refresh: ScrollChildSwipeRefreshLayout get() = requireView().findViewById(R.id.ranking_list_refresh)
val Fragment.ranking_list_view: RecyclerView get() = requireView().findViewById(R.id.ranking_list_view)
val Fragment.ranking_list_status: NewStatusLayout get() = requireView().findViewById(R.id.ranking_list_status)
