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

import layoutbinding.LayoutBinding;
import viewlookup.ViewFinder;

/**
 * Holds the views of the gift fan screen, looked up once by bind. Only the views callers need are
 * stored, but more than these must exist for bind to succeed.
 */
public final class GiftFanBinding implements LayoutBinding {
    public final CoordinatorLayout root;

    public final AppCompatImageView fanUserAvatar;

    public final CircleImageView fanUserHead;

    public final AppCompatTextView fanUserName;

    public final AppCompatImageView fanUserRank;

    public final AppCompatTextView fanUserRankNum;

    public final ScrollChildSwipeRefreshLayout giftListRefresh;

    public final RecyclerView giftListRv;

    public final FrameLayout giftSuccessFrame;

    public final AppCompatImageView giftSuccessImage;

    public final NewStatusLayout listStatus;

    public final Toolbar toolbar;

    public final CardView userListStatus;

    /**
     * Arguments are positional. Several neighbouring parameters share a type (AppCompatImageView,
     * AppCompatTextView), so a swapped argument compiles and wires the wrong view. Keep the order
     * of the bind call.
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
        // Set before each lookup, so the exception names the first view that was not found.
        int id;
        missingId: {
            id = R.id.fan_user_avatar;
            AppCompatImageView fanUserAvatar = ViewFinder.findChildViewById(R.id.fan_user_avatar, rootView);
            if (fanUserAvatar != null) {
                id = R.id.fan_user_head;
                CircleImageView fanUserHead = ViewFinder.findChildViewById(R.id.fan_user_head, rootView);
                if (fanUserHead != null) {
                    id = R.id.fan_user_level;
                    // fan_user_level is required but not stored. Callers that need it must find it
                    // again under getRoot().
                    AppCompatImageView fanUserLevel = ViewFinder.findChildViewById(R.id.fan_user_level, rootView);
                    if (fanUserLevel != null) {
                        id = R.id.fan_user_name;
                        AppCompatTextView fanUserName = ViewFinder.findChildViewById(R.id.fan_user_name, rootView);
                        if (fanUserName != null) {
                            id = R.id.fan_user_rank;
                            AppCompatImageView fanUserRank = ViewFinder.findChildViewById(R.id.fan_user_rank, rootView);
                            if (fanUserRank != null) {
                                id = R.id.fan_user_rank_num;
                                AppCompatTextView fanUserRankNum = ViewFinder.findChildViewById(R.id.fan_user_rank_num, rootView);
                                if (fanUserRankNum != null) {
                                    id = R.id.fan_user_rank_view;
                                    // fan_user_rank_view is also required and not stored.
                                    ConstraintLayout fanUserRankView = ViewFinder.findChildViewById(R.id.fan_user_rank_view, rootView);
                                    if (fanUserRankView != null) {
                                        id = R.id.gift_list_refresh;
                                        ScrollChildSwipeRefreshLayout giftListRefresh = ViewFinder.findChildViewById(R.id.gift_list_refresh, rootView);
                                        if (giftListRefresh != null) {
                                            id = R.id.gift_list_rv;
                                            RecyclerView giftListRv = ViewFinder.findChildViewById(R.id.gift_list_rv, rootView);
                                            if (giftListRv != null) {
                                                id = R.id.gift_success_frame;
                                                FrameLayout giftSuccessFrame = ViewFinder.findChildViewById(R.id.gift_success_frame, rootView);
                                                if (giftSuccessFrame != null) {
                                                    id = R.id.gift_success_image;
                                                    AppCompatImageView giftSuccessImage = ViewFinder.findChildViewById(R.id.gift_success_image, rootView);
                                                    if (giftSuccessImage != null) {
                                                        id = R.id.list_status;
                                                        NewStatusLayout listStatus = ViewFinder.findChildViewById(R.id.list_status, rootView);
                                                        if (listStatus != null) {
                                                            id = R.id.send_gift;
                                                            // send_gift must be present for bind to succeed, but
                                                            // there is no field for it.
                                                            AppCompatTextView sendGift = ViewFinder.findChildViewById(R.id.send_gift, rootView);
                                                            if (sendGift != null) {
                                                                id = R.id.toolbar;
                                                                Toolbar toolbar = ViewFinder.findChildViewById(R.id.toolbar, rootView);
                                                                if (toolbar != null) {
                                                                    // id and lookup use the same constant, so if this
                                                                    // view is missing the message names it. The view
                                                                    // itself is checked for presence only.
                                                                    id = com.appsflyer.R.id.topPanel;
                                                                    AppBarLayout bookInfoTopPanel = ViewFinder.findChildViewById(com.appsflyer.R.id.topPanel, rootView);
                                                                    if (bookInfoTopPanel != null) {
                                                                        id = R.id.user_list_status;
                                                                        CardView userListStatus = ViewFinder.findChildViewById(R.id.user_list_status, rootView);
                                                                        if (userListStatus != null) {
                                                                            // The cast runs after all thirteen lookups succeed.
                                                                            // A root that is not a CoordinatorLayout throws
                                                                            // ClassCastException here.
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
            // Reached only when a lookup returned null. The success path returns from inside the
            // nested checks.
            break missingId;
        }
        // Throws Resources.NotFoundException instead if these resources cannot resolve the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
