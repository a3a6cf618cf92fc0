/*
 * Dispatches clicks for many unrelated screens through one listener: the mode picks a branch, and
 * first and second carry whatever objects that branch casts them to. The casts run only on click,
 * so a mismatched pair throws ClassCastException when the view is tapped rather than when the
 * listener is built. Several branches dismiss a dialog and route a link, and others forward a
 * holder's current adapter position to a delegate's listener.
 */
package and.legendnovel.app.ui.coupon

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductPaymentBinding
import banner.CardSectionData
import router.LoginAndReaderLauncher
import com.linecorp.linesdk.widget.LoginButton
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.ui.rewards.mission.CheckInSuccessDialog
import com.evbetor.app.ui.rewards.mission.domain.AdsItem
import com.evbetor.app.ui.rewards.mission.epoxy.MissionAdsGroupItem
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.RechargeSuccessDialog
import com.evbetor.app.view.TypedActionDialog
import com.evbetor.app.widget.NewStatusLayout
import com.qiyukf.unicorn.ui.viewholder.MsgViewHolderCardFloatMessage
import app.grid.RecommendGridDelegate
import app.grid.RecommendThreeColumnDelegate
import app.grid.RecommendTopicDelegate
import app.grid.TopicBannerDelegate
import app.grid.TopicCardItem
import app.grid.TopicTagItem
import app.bookstore.model.Banner
import app.bookstore.model.CouponPopupInfo
import router.UrlRouter
import app.ui.viewholder.TopicViewHolder

/**
 * The mode is fixed for each instance, and first and second are read only inside onClick.
 */
class MultiClickListener(
    val mode: Int,
    val first:Any?,val second:Any?):View.OnClickListener{
    override fun onClick(view: View?) {
        when(mode){
            // Mode 0 dismisses the popup first, then routes a non-empty action; if the router
            // declines it, the login screen opens.
            0->{
                val this_=(first as CouponPopupDialog)
                val info=second as CouponPopupInfo
                this_.dismiss()
                if (info.action.isNotEmpty()) {
                    if (!UrlRouter.handleAction(this_.context, info.action, null, 12))
                        LoginAndReaderLauncher.openLogin(this_.context)
                }
            }
            // Mode 1 calls first as a one-argument function with second and drops the result.
            1->(first as (Any?)->Any?)(second)
            // Mode 2 puts the payment page into its loading state before invoking second as a
            // no-argument function.
            2->{
                (first as ProductPaymentBinding).pageState.setState(NewStatusLayout.State.LOADING, false)
                (second as ()->Any?)()
            }
            // Modes 3, 8, 9 and 10 pass first, second and the clicked view on unchanged.
            3->LoginButton.j(first as LoginButton, second as View.OnClickListener, view)
            // Mode 4 reapplies the font scale derived from the activity's saved scale, then
            // dismisses the dialog.
            4->{
                val this_ = second as TypedActionDialog
                val  main= (first as MainActivity)
                main.applyFontScale(AppUtils.getFontScaleFactor(main, main.savedFontScale))
                this_.dismiss()
            }
            // Mode 5 opens the banner link with empty extra arguments, using the check-in dialog's
            // context.
            5->(second as CheckInSuccessDialog).run {
                val banner_ = first as Banner
                UrlRouter.openLink(requireContext(), banner_.link, "", "")
            }
            // Mode 6 does nothing when the ad item or the group's click callback is null.
            6->{
                val adsGroup = second as MissionAdsGroupItem
                (first as AdsItem?)?.let {
                    adsGroup.adClickedListener?.invoke(it)
                }
            }
            // Mode 7 opens the banner target using the dialog's context, and dismisses the dialog
            // only afterwards.
            7->{
                val this_=first as RechargeSuccessDialog
                val banner_ = second as app.bookstore.model.DialogRecommendBanner
                UrlRouter.openLink(this_.context,banner_.target, "", "")
                this_.dismiss()
            }
            8->MsgViewHolderCardFloatMessage.CardFloatButtonItemView.a(
                first as MsgViewHolderCardFloatMessage.CardFloatButtonItemView,
                second as com.qiyukf.unicorn.h.a.d.c_2.b_2, view)
            9->MsgViewHolderCardFloatMessage.CardFloatProductItemView.a(
                first as MsgViewHolderCardFloatMessage.CardFloatProductItemView,
                second as com.qiyukf.unicorn.h.a.d.c_2.b_2, view)
            10->com.qiyukf.unicorn.ui.viewholder.b_2.d(
                first as com.qiyukf.unicorn.ui.viewholder.b_2,
                second as com.qiyukf.unicorn.h.a.d.c_2.b_2, view)
            // Modes 11 to 22 forward an index and the holder's adapter position read at click
            // time, so a row that moved since binding still opens the right entry.
            11->(first as RecommendTopicDelegate).listener.openItem(
                1,
                (second as TopicViewHolder).adapterPosition
            )
            12->(first as RecommendTopicDelegate).listener.openItem(
                4,
                (second as RecyclerView.ViewHolder).adapterPosition
            )
            13->(first as RecommendGridDelegate).listener.openItem(
                0,
                (second as RecyclerView.ViewHolder).adapterPosition
            )
            14->(first as RecommendGridDelegate).listener.openItem(
                1,
                (second as RecyclerView.ViewHolder).adapterPosition
            )
            15->(first as RecommendThreeColumnDelegate).listener.openItem(
                0,
                (second as RecyclerView.ViewHolder).adapterPosition
            )
            16->(first as RecommendThreeColumnDelegate).listener.openItem(
                1,
                (second as RecyclerView.ViewHolder).adapterPosition
            )
            17->(first as TopicBannerDelegate).listener.openItem(
                4,
                (second as RecyclerView.ViewHolder).adapterPosition
            )
            18->(first as TopicCardItem).listener.openItem(
                0,
                (second as RecyclerView.ViewHolder).adapterPosition
            )
            19->(first as TopicCardItem).listener.openItem(
                1,
                (second as RecyclerView.ViewHolder).adapterPosition
            )
            20->(first as TopicTagItem).listener.openItem(
                0,
                (second as RecyclerView.ViewHolder).adapterPosition
            )
            21->(first as TopicTagItem).listener.openItem(
                1,
                (second as RecyclerView.ViewHolder).adapterPosition
            )
            22->(first as TopicTagItem).listener.openItem(
                1,
                (second as RecyclerView.ViewHolder).adapterPosition
            )
            else->{
                // The fallback does nothing when there is no item click listener.
                val item= first as CardSectionData
                item.itemClickListener?.let {
                    // The list must not be empty, because a remainder by zero throws; with 3
                    // items, position 7 picks index 1.
                    val pos = (second as RecyclerView.ViewHolder).adapterPosition
                    // positions wrap around the item list
                    val op = item.items[pos % item.items.size].act
                    it.onClick(op)
                }

            }

        }
    }
}
