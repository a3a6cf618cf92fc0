// Stand-in for the Kotlin Android Extensions synthetic views of layout cqsc_ranking_frag (a compiler
// plugin that no registry serves any more): each view of the fragment's layout by its id.
package kotlinx.android.synthetic.main.cqsc_ranking_frag

import and.legendnovel.app.R
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evbetor.app.widget.NewStatusLayout
import net.lucode.hackware.magicindicator.MagicIndicator

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.ranking_type_tab: MagicIndicator get() = requireView().findViewById(R.id.ranking_type_tab)
val Fragment.ranking_type_pager: ViewPager get() = requireView().findViewById(R.id.ranking_type_pager)
val Fragment.ranking_status: NewStatusLayout get() = requireView().findViewById(R.id.ranking_status)
