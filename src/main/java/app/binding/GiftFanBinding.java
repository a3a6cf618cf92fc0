/*
 * Binds a screen whose root is a CoordinatorLayout. It holds a toolbar, a fan user's avatar, head,
 * name and rank views, a refreshable gift list with its status views, and a gift-success frame
 * with its image. bind performs sixteen child lookups in a fixed order, each nested inside the
 * success of the one before, so the first absent child ends the search and becomes the subject of
 * a NullPointerException. Twelve of the found views go to the constructor; the level image, rank
 * container, send-gift text and top panel are only required to exist.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftFanBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; bind fills it by casting rootView to
     * CoordinatorLayout.
     */
    public final CoordinatorLayout root;

    public final AppCompatImageView fanUserAvatar;

    public final CircleImageView fanUserHead;

    public final AppCompatTextView fanUserName;

    public final AppCompatImageView fanUserRank;

    public final AppCompatTextView fanUserRankNum;

    public final ScrollChildSwipeRefreshLayout giftListRefresh;

    public final RecyclerView giftListRv;

    /**
     * Frame paired with giftSuccessImage; both must be present for bind to succeed.
     */
    public final FrameLayout giftSuccessFrame;

    public final AppCompatImageView giftSuccessImage;

    public final NewStatusLayout listStatus;

    public final Toolbar toolbar;

    public final CardView userListStatus;

    /**
     * Each argument is assigned to the field of the same name, and the parameter order matches the
     * field declaration order, so positional calls line up with the fields above.
     */
    public GiftFanBinding(CoordinatorLayout root, AppCompatImageView fanUserAvatar, CircleImageView fanUserHead, AppCompatTextView fanUserName, AppCompatImageView fanUserRank,
            AppCompatTextView fanUserRankNum, ScrollChildSwipeRefreshLayout giftListRefresh, RecyclerView giftListRv, FrameLayout giftSuccessFrame, AppCompatImageView giftSuccessImage,
            NewStatusLayout listStatus, Toolbar toolbar, CardView userListStatus) {
        this.root = root;
        this.fanUserAvatar = fanUserAvatar;
        this.fanUserHead = fanUserHead;
        this.fanUserName = fanUserName;
        this.fanUserRank = fanUserRank;
        this.fanUserRankNum = fanUserRankNum;
        this.giftListRefresh = giftListRefresh;
        this.giftListRv = giftListRv;
        this.giftSuccessFrame = giftSuccessFrame;
        this.giftSuccessImage = giftSuccessImage;
        this.listStatus = listStatus;
        this.toolbar = toolbar;
        this.userListStatus = userListStatus;
    }

    @NonNull
    public static GiftFanBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below sets id first. A null result falls through the closing braces to the
        // break, so id records exactly which child could not be found.
        missingId: {
            id = R.id.fan_user_avatar;
            AppCompatImageView fanUserAvatar = ViewBindings.findChildViewById(rootView, R.id.fan_user_avatar);
            if (fanUserAvatar != null) {
                id = R.id.fan_user_head;
                CircleImageView fanUserHead = ViewBindings.findChildViewById(rootView, R.id.fan_user_head);
                if (fanUserHead != null) {
                    // The level image is checked for presence only and is not stored. If it is
                    // removed from the layout, bind throws even though no field refers to it.
                    id = R.id.fan_user_level;
                    AppCompatImageView fanUserLevel = ViewBindings.findChildViewById(rootView, R.id.fan_user_level);
                    if (fanUserLevel != null) {
                        id = R.id.fan_user_name;
                        AppCompatTextView fanUserName = ViewBindings.findChildViewById(rootView, R.id.fan_user_name);
                        if (fanUserName != null) {
                            id = R.id.fan_user_rank;
                            AppCompatImageView fanUserRank = ViewBindings.findChildViewById(rootView, R.id.fan_user_rank);
                            if (fanUserRank != null) {
                                id = R.id.fan_user_rank_num;
                                AppCompatTextView fanUserRankNum = ViewBindings.findChildViewById(rootView, R.id.fan_user_rank_num);
                                if (fanUserRankNum != null) {
                                    id = R.id.fan_user_rank_view;
                                    ConstraintLayout fanUserRankView = ViewBindings.findChildViewById(rootView, R.id.fan_user_rank_view);
                                    if (fanUserRankView != null) {
                                        id = R.id.gift_list_refresh;
                                        ScrollChildSwipeRefreshLayout giftListRefresh = ViewBindings.findChildViewById(rootView, R.id.gift_list_refresh);
                                        if (giftListRefresh != null) {
                                            id = R.id.gift_list_rv;
                                            RecyclerView giftListRv = ViewBindings.findChildViewById(rootView, R.id.gift_list_rv);
                                            if (giftListRv != null) {
                                                id = R.id.gift_success_frame;
                                                FrameLayout giftSuccessFrame = ViewBindings.findChildViewById(rootView, R.id.gift_success_frame);
                                                if (giftSuccessFrame != null) {
                                                    id = R.id.gift_success_image;
                                                    AppCompatImageView giftSuccessImage = ViewBindings.findChildViewById(rootView, R.id.gift_success_image);
                                                    if (giftSuccessImage != null) {
                                                        id = R.id.list_status;
                                                        NewStatusLayout listStatus = ViewBindings.findChildViewById(rootView, R.id.list_status);
                                                        if (listStatus != null) {
                                                            id = R.id.send_gift;
                                                            AppCompatTextView sendGift = ViewBindings.findChildViewById(rootView, R.id.send_gift);
                                                            if (sendGift != null) {
                                                                id = R.id.toolbar;
                                                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    // The top panel is looked up as an AppBarLayout and,
                                                                    // like the level image, is required but not kept.
                                                                    id = and.legendnovel.app.R.id.topPanel;
                                                                    AppBarLayout bookInfoTopPanel = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.topPanel);
                                                                    if (bookInfoTopPanel != null) {
                                                                        id = R.id.user_list_status;
                                                                        CardView userListStatus = ViewBindings.findChildViewById(rootView, R.id.user_list_status);
                                                                        if (userListStatus != null) {
                                                                            // Reached only when all sixteen lookups succeeded;
                                                                            // the cast throws ClassCastException if the root is
                                                                            // not a CoordinatorLayout.
                                                                            return new GiftFanBinding((CoordinatorLayout) rootView, fanUserAvatar, fanUserHead, fanUserName, fanUserRank, fanUserRankNum, giftListRefresh, giftListRv, giftSuccessFrame, giftSuccessImage, listStatus, toolbar, userListStatus);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if every child is present except send_gift, the twelve checks before it pass
        // and id is R.id.send_gift. The exception text is then the prefix followed by that id's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
