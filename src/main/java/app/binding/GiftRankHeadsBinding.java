/*
 * Wraps an inflated gift-ranking header with a send-gift button, two count texts, three avatar
 * images with cards, a no-data panel and a content panel. bind looks up fifteen views under the
 * given root in a fixed order and throws on the first one absent. It casts the root to
 * LinearLayoutCompat partway through, after the first three lookups. Eleven views plus the root
 * end up in final fields; the title text, the fans-list item and the fourth avatar and card must
 * exist but are not kept.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 持有布局根视图及其子视图引用的绑定。
 * Binding that holds references to a layout's root view and its child views.
 */
public final class GiftRankHeadsBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView sendGift;

    @NonNull
    public final AppCompatTextView sendNum;

    @NonNull
    public final AppCompatTextView sendNum2;

    @NonNull
    public final CircleImageView userHead1;

    @NonNull
    public final CircleImageView userHead2;

    @NonNull
    public final CircleImageView userHead3;

    @NonNull
    public final CardView userHeadCard1;

    @NonNull
    public final CardView userHeadCard2;

    @NonNull
    public final CardView userHeadCard3;

    @NonNull
    public final ConstraintLayout userHeadNoData;

    @NonNull
    public final ConstraintLayout userHeadView;

    /**
     * Argument order is root, send button, the two counts, three avatars, three cards, then the
     * no-data and content panels. The two ConstraintLayout parameters share a type, as do the
     * avatar and card triples, so a swapped argument still compiles.
     */
    public GiftRankHeadsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView sendGift,
            @NonNull AppCompatTextView sendNum,
            @NonNull AppCompatTextView sendNum2,
            @NonNull CircleImageView userHead1, @NonNull CircleImageView userHead2,
            @NonNull CircleImageView userHead3,
            @NonNull CardView userHeadCard1,
            @NonNull CardView userHeadCard2,
            @NonNull CardView userHeadCard3,
            @NonNull ConstraintLayout userHeadNoData,
            @NonNull ConstraintLayout userHeadView) {
        this.rootView = rootView;
        this.sendGift = sendGift;
        this.sendNum = sendNum;
        this.sendNum2 = sendNum2;
        this.userHead1 = userHead1;
        this.userHead2 = userHead2;
        this.userHead3 = userHead3;
        this.userHeadCard1 = userHeadCard1;
        this.userHeadCard2 = userHeadCard2;
        this.userHeadCard3 = userHeadCard3;
        this.userHeadNoData = userHeadNoData;
        this.userHeadView = userHeadView;
    }

    /**
     * 返回此类控制的根视图。
     * Returns the root view controlled by this class.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * 将布局的视图绑定到此类。
     * Binds the views found under the given root view.
     * @param view the root view of the layout to bind
     * @return the binding
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static GiftRankHeadsBinding bind(@NonNull View view) {
        // ID of the lookup in progress; after a break it names the missing view.
        int id;
        missingId:
        {
            id = R.id.book_detail_send_gift;
            AppCompatTextView sendGift = ViewBindings.findChildViewById(view, id);
            if (sendGift == null) {
                break missingId;
            }

            // The title text must exist for bind to succeed but is not stored.
            id = R.id.book_encouragement_author_title;
            AppCompatTextView sendGiftTitle = ViewBindings.findChildViewById(view, id);
            if (sendGiftTitle == null) {
                break missingId;
            }

            // Likewise required and not stored; it is looked up as a ConstraintLayout.
            id = R.id.item_fans_list;
            ConstraintLayout itemFansList = ViewBindings.findChildViewById(view, id);
            if (itemFansList == null) {
                break missingId;
            }

            // The cast happens here, before the remaining twelve lookups, so a root of another
            // type throws ClassCastException even when a later view is also missing.
            LinearLayoutCompat viewParent = (LinearLayoutCompat) view;

            id = R.id.send_num;
            AppCompatTextView sendNum = ViewBindings.findChildViewById(view, id);
            if (sendNum == null) {
                break missingId;
            }

            id = R.id.send_num2;
            AppCompatTextView sendNum2 = ViewBindings.findChildViewById(view, id);
            if (sendNum2 == null) {
                break missingId;
            }

            // The local is named userHead12 but is passed as the userHead1 argument.
            id = R.id.user_head1;
            CircleImageView userHead12 = ViewBindings.findChildViewById(view, id);
            if (userHead12 == null) {
                break missingId;
            }

            id = R.id.user_head2;
            CircleImageView userHead2 = ViewBindings.findChildViewById(view, id);
            if (userHead2 == null) {
                break missingId;
            }

            id = R.id.user_head3;
            CircleImageView userHead3 = ViewBindings.findChildViewById(view, id);
            if (userHead3 == null) {
                break missingId;
            }

            // A fourth avatar and card (user_head4, user_head_card4) are required too, but the
            // constructor takes only three of each, so they are dropped after the check.
            id = R.id.user_head4;
            CircleImageView userHead4 = ViewBindings.findChildViewById(view, id);
            if (userHead4 == null) {
                break missingId;
            }

            id = R.id.user_head_card1;
            CardView userHeadCard1 = ViewBindings.findChildViewById(view, id);
            if (userHeadCard1 == null) {
                break missingId;
            }

            id = R.id.user_head_card2;
            CardView userHeadCard2 = ViewBindings.findChildViewById(view, id);
            if (userHeadCard2 == null) {
                break missingId;
            }

            id = R.id.user_head_card3;
            CardView userHeadCard3 = ViewBindings.findChildViewById(view, id);
            if (userHeadCard3 == null) {
                break missingId;
            }

            id = R.id.user_head_card4;
            CardView userHeadCard4 = ViewBindings.findChildViewById(view, id);
            if (userHeadCard4 == null) {
                break missingId;
            }

            id = R.id.user_head_no_data;
            ConstraintLayout userHeadNoData = ViewBindings.findChildViewById(view, id);
            if (userHeadNoData == null) {
                break missingId;
            }

            id = R.id.user_head_view;
            ConstraintLayout userHeadView = ViewBindings.findChildViewById(view, id);
            if (userHeadView == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups pass; viewParent is the root already cast
            // above.
            return new GiftRankHeadsBinding(viewParent, sendGift, sendNum, sendNum2,
                    userHead12, userHead2, userHead3,
                    userHeadCard1, userHeadCard2, userHeadCard3,
                    userHeadNoData, userHeadView);
        }
        // A layout lacking user_head_card4 breaks out with id set to it, so the message names that
        // card even though the binding never keeps it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
