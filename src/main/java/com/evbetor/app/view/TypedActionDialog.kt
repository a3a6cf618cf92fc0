/*
 * Presents one of four action popups, chosen by the type given at construction: 0 is a confirm
 * dialog, 1 and 2 are action layouts with a cover image, title, subtitle and button, and any other
 * value is an image with two tappable areas. inflateView inflates the matching layout into
 * mBinding and hands its root to createDialog. setupListeners and bindInfo then cast mBinding back
 * to the binding class for that same type. bindInfo stores the detail, fills the text and image,
 * and reports a popup-show event for every type except 0.
 */
package com.evbetor.app.view

import app.bookstore.model.ActionDetail
import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.ThumbnailTransformation
import and.legendnovel.app.ui.discover.ranking.RankingClickListener
import android.graphics.RectF
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbetor.app.BaseActivity
import com.evbetor.app.view.manager.BaseDialogPresenter
import com.evbetor.app.view.manager.CoverImageTarget
import com.evbetor.app.view.manager.DialogActionClickListener
import com.evbetor.app.view.manager.DialogButtonClickListener
import com.telrezo.app.analytics.SensorsAnalytics
import app.binding.AreaClickBinding
import app.binding.ConfirmDialogBinding
import app.binding.DialogActionBinding
import app.binding.UserActionDialogBinding
import image.ImageOptions
import androidx.viewbinding.ViewBinding as LayoutBinding

class TypedActionDialog(activity: BaseActivity, val type: Int) : BaseDialogPresenter(activity) {
    /**
     * Assigned only in inflateView, and reading it earlier throws
     * UninitializedPropertyAccessException. Each cast elsewhere holds only because type is a val
     * and selects the same binding class everywhere.
     */
    lateinit var mBinding: LayoutBinding

    private fun release() {
    }

    override fun setupListeners() {
        // There is no else branch, so the area-click type gets no listeners here; its view
        // receives the dialog through clickInfo in bindInfo instead.
        when (type) {
            // Negative uses code 0, which ViewClickListener sends to onConfirm; positive uses 1,
            // which it sends to onCancel.
            0 -> {
                (mBinding as ConfirmDialogBinding).negative.setOnClickListener(ViewClickListener(this, 0))
                (mBinding as ConfirmDialogBinding).positive.setOnClickListener(ViewClickListener(this, 1))
            }
            // Cancel, check and cover get codes 0, 1 and 2 on one listener class.
            1 -> {
                (mBinding as UserActionDialogBinding).dialogActionCancel.setOnClickListener(DialogButtonClickListener(this, 0))
                (mBinding as UserActionDialogBinding).dialogActionCheck.setOnClickListener(DialogButtonClickListener(this, 1))
                (mBinding as UserActionDialogBinding).userActionCover.setOnClickListener(DialogButtonClickListener(this, 2))
            }
            // Uses the same three codes as type 1, but through DialogActionClickListener.
            2 -> {
                (mBinding as DialogActionBinding).dialogActionCancel.setOnClickListener(DialogActionClickListener(this, 0))
                (mBinding as DialogActionBinding).dialogActionCheck.setOnClickListener(DialogActionClickListener(this, 1))
                (mBinding as DialogActionBinding).userActionCover.setOnClickListener(DialogActionClickListener(this, 2))
            }
        }
    }

    override fun bindInfo(detail: ActionDetail) {
        // Runs before the first access to mBinding below.
        ensureView()
        when (type) {
            // Type 0 keeps no detail, so currentDetail stays as it was and no show event is
            // reported.
            0 -> Unit // do nothing
            1 -> {
                currentDetail = detail
                (mBinding as UserActionDialogBinding).userActionTitle.text = detail.title
                (mBinding as UserActionDialogBinding).userActionDesc.text = detail.subtitle
                (mBinding as UserActionDialogBinding).dialogActionCheck.text = detail.buttonText
                // Only type 1 applies ThumbnailTransformation(14); it uses the same drawable for
                // the placeholder and the error.
                Glide.with((mBinding as UserActionDialogBinding).root.context)
                    .load(detail.image)
                    .apply(
                        RequestOptions()
                            .error(R.drawable.place_holder_color)
                            .placeholder(R.drawable.place_holder_color)
                            .transform(ThumbnailTransformation(14))
                    )
                    .transition(ImageOptions.transition())
                    .into((mBinding as UserActionDialogBinding).userActionCover)

                // Reported as soon as the image request starts, not after the image has loaded.
                SensorsAnalytics.trackPopupShow(detail.id.toString(),
                    "2",
                    detail.trackType,
                    detail.trackSource,
                    detail.trackName)
            }
            2 -> {
                currentDetail = detail
                (mBinding as DialogActionBinding).dialogActionCheck.text = detail.buttonText
                (mBinding as DialogActionBinding).userActionTitle.text = detail.title
                (mBinding as DialogActionBinding).userActionDesc.text = detail.subtitle
                // Differs from type 1 only in skipping the transformation and in the order the
                // texts are set.
                Glide.with((mBinding as DialogActionBinding).root.context)
                    .load(detail.image)
                    .placeholder(R.drawable.place_holder_color)
                    .error(R.drawable.place_holder_color)
                    .transition(ImageOptions.transition())
                    .into((mBinding as DialogActionBinding).userActionCover)

                SensorsAnalytics.trackPopupShow(detail.id.toString(),
                    "2",
                    detail.trackType,
                    detail.trackSource,
                    detail.trackName)
            }
            else -> {
                // The area view receives the dialog and the detail as a pair, in place of the
                // listeners other types get. firstArea and secondArea are read as left, top, right
                // and bottom, and fewer than four entries makes the read throw.
                currentDetail = detail
                (mBinding as AreaClickBinding).areaClickView.clickInfo = Pair(this, detail)
                (mBinding as AreaClickBinding).areaClickView.firstArea =
                    RectF(detail.firstArea[0], detail.firstArea[1], detail.firstArea[2], detail.firstArea[3])
                (mBinding as AreaClickBinding).areaClickView.secondArea =
                    RectF(detail.secondArea[0], detail.secondArea[1], detail.secondArea[2], detail.secondArea[3])
                // No placeholder is set for this type, only an error drawable.
                val request = Glide.with((mBinding as AreaClickBinding).root.context)
                    .load(detail.image)
                    .error(R.drawable.place_holder_cover)
                    .transition(ImageOptions.transition())
                // The image goes to a CoverImageTarget rather than straight into a view.
                request.into(CoverImageTarget(this))

                SensorsAnalytics.trackPopupShow(detail.id.toString(),
                    "2",
                    detail.trackType,
                    detail.trackSource,
                    detail.trackName)
            }
        }
    }

    override fun inflateView() {
        when (type) {
            0 -> {
                // Type 0 uses the font-scale-change layout with ConfirmDialogBinding.
                mBinding = ConfirmDialogBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_font_scale_change, null, false))
                // createDialog gets the root only after mBinding is assigned, so later casts find
                // it set.
                createDialog((mBinding as ConfirmDialogBinding).rootView)
            }
            1 -> {
                mBinding = UserActionDialogBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type1, null, false))
                createDialog((mBinding as UserActionDialogBinding).rootView)
            }
            2 -> {
                mBinding = DialogActionBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type2, null, false))
                createDialog((mBinding as DialogActionBinding).rootView)
            }
            else -> {
                // Every type other than 0, 1 and 2 lands here, so an unknown type still gets the
                // area-click layout.
                mBinding = AreaClickBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type3, null, false))
                createDialog((mBinding as AreaClickBinding).rootView)
            }
        }
    }

    override fun refresh() {
    }

    override fun clearState() {
    }

    override fun getBinding(): Any? = mBinding

    override fun onBookAdded(listener: RankingClickListener) {
        lock = listener
    }

    override fun onBookRemoved(listener: RankingClickListener) {
        items = listener
    }
}
