package com.evbetor.app.view

import action.ActionDetail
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
import executor.ImageExecutors
import image.ImageOptions
import androidx.viewbinding.ViewBinding as LayoutBinding

/**
 * type picks the layout: 0 is the font-scale confirm, 1 and 2 are action dialogs, and any other
 * value is the area-click layout. inflateView, setupListeners and bindInfo all cast mBinding by
 * this same mapping, so they must stay in step.
 */
class TypedActionDialog(activity: BaseActivity, val type: Int) : BaseDialogPresenter(activity) {
    /**
     * Must be assigned by inflateView before setupListeners or bindInfo runs. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: LayoutBinding

    private fun release() {
    }

    /**
     * Types other than 0 to 2 get no button listeners here. The area-click view receives its click
     * handler in bindInfo.
     */
    override fun setupListeners() {
        when (type) {
            0 -> {
                (mBinding as ConfirmDialogBinding).dialogFontScaleCancel.setOnClickListener(ViewClickListener(this, 0))
                (mBinding as ConfirmDialogBinding).dialogFontScaleSure.setOnClickListener(ViewClickListener(this, 1))
            }
            1 -> {
                (mBinding as UserActionDialogBinding).actionDismiss.setOnClickListener(DialogButtonClickListener(this, 0))
                (mBinding as UserActionDialogBinding).actionButton.setOnClickListener(DialogButtonClickListener(this, 1))
                (mBinding as UserActionDialogBinding).actionImage.setOnClickListener(DialogButtonClickListener(this, 2))
            }
            2 -> {
                (mBinding as DialogActionBinding).actionDismiss.setOnClickListener(DialogActionClickListener(this, 0))
                (mBinding as DialogActionBinding).actionButton.setOnClickListener(DialogActionClickListener(this, 1))
                (mBinding as DialogActionBinding).actionImage.setOnClickListener(DialogActionClickListener(this, 2))
            }
        }
    }

    override fun bindInfo(detail: ActionDetail) {
        when (type) {
            // Type 0 stores no currentDetail and reports no popup-show event.
            0 -> Unit // do nothing
            1 -> {
                currentDetail = detail
                (mBinding as UserActionDialogBinding).actionOuterTitle.text = detail.title
                (mBinding as UserActionDialogBinding).actionInnerTitle.text = detail.subtitle
                (mBinding as UserActionDialogBinding).actionButton.text = detail.buttonText
                // Only type 1 applies a ThumbnailTransformation to the image.
                Glide.with((mBinding as UserActionDialogBinding).root.context)
                    .load(detail.image)
                    .apply(
                        RequestOptions()
                            .g(R.drawable.place_holder_color)
                            .n(R.drawable.place_holder_color)
                            .y(ThumbnailTransformation(14), true)
                    )
                    .K(ImageOptions.transition())
                    .into((mBinding as UserActionDialogBinding).actionImage)

                // The show event is sent as soon as loading starts, not when the image arrives.
                // Types 1, 2 and the area-click layout send it with the same arguments.
                SensorsAnalytics.trackPopupShow(detail.id.toString(),
                    "2",
                    detail.trackType,
                    detail.trackSource,
                    detail.trackName)
            }
            2 -> {
                currentDetail = detail
                (mBinding as DialogActionBinding).actionButton.text = detail.buttonText
                (mBinding as DialogActionBinding).actionOuterTitle.text = detail.title
                (mBinding as DialogActionBinding).actionInnerTitle.text = detail.subtitle
                Glide.with((mBinding as DialogActionBinding).root.context)
                    .load(detail.image)
                    .n(R.drawable.place_holder_color)
                    .g(R.drawable.place_holder_color)
                    .K(ImageOptions.transition())
                    .into((mBinding as DialogActionBinding).actionImage)

                SensorsAnalytics.trackPopupShow(detail.id.toString(),
                    "2",
                    detail.trackType,
                    detail.trackSource,
                    detail.trackName)
            }
            else -> {
                currentDetail = detail
                (mBinding as AreaClickBinding).areaClickView.clickInfo = androidx.work.impl.model.e(7, this, detail)
                (mBinding as AreaClickBinding).areaClickView.firstArea =
                    RectF(detail.firstArea[0], detail.firstArea[1], detail.firstArea[2], detail.firstArea[3])
                (mBinding as AreaClickBinding).areaClickView.secondArea =
                    RectF(detail.secondArea[0], detail.secondArea[1], detail.secondArea[2], detail.secondArea[3])
                val request = Glide.with((mBinding as AreaClickBinding).root.context)
                    .load(detail.image)
                    .g(R.drawable.place_holder_cover)
                    .K(ImageOptions.transition())
                // The image goes to a CoverImageTarget rather than straight into a view, with
                // ImageExecutors.mainThread passed as the executor.
                request.G(CoverImageTarget(this), null, request, ImageExecutors.mainThread)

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
                // Each layout is inflated without a parent, and its root becomes the dialog
                // content.
                mBinding = ConfirmDialogBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_font_scale_change, null, false))
                createDialog((mBinding as ConfirmDialogBinding).root)
            }
            1 -> {
                mBinding = UserActionDialogBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type1, null, false))
                createDialog((mBinding as UserActionDialogBinding).root)
            }
            2 -> {
                mBinding = DialogActionBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type2, null, false))
                createDialog((mBinding as DialogActionBinding).root)
            }
            else -> {
                mBinding = AreaClickBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type3, null, false))
                createDialog((mBinding as AreaClickBinding).root)
            }
        }
    }

    override fun onBookAdded(listener: RankingClickListener) {
        lock = listener
    }

    override fun onBookRemoved(listener: RankingClickListener) {
        items = listener
    }
}
