/*
 * A check-in success dialog that shows the premium count earned, an optional recommendation, an
 * optional notify switch and either a confirm or an ad button. Counts, button text and flags come
 * from the fragment arguments. recommend, onConfirm and onDismiss are plain fields the caller sets
 * before the view is built. onCreateView inflates mBinding, and onViewCreated fills it: a banner
 * if one exists, otherwise a three-column book grid, otherwise no recommendation section. onStart
 * sizes the window, and banner clicks and book binds are reported to SensorsAnalyticsViewModel.
 */
package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.decoration.GridSpacing
import image.ImageOptions
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.home.SensorsViewModelFactory
import com.elritix.domain.model.DialogRecommend
import app.ui.decoration.GridSpacingDecoration
import app.bookstore.model.Book2
import app.binding.SignDialogBinding

class CheckInSuccessDialog : DialogFragment() {
    /**
     * Read once on first use. It is 0 when there are no arguments or the "PREMIUM" key is absent.
     */
    private val premiumCount by lazy {
        arguments?.getInt("PREMIUM") ?: 0
    }
    /**
     * Stays null without arguments or a "btn_tips" entry, leaving the ad button's text empty.
     */
    val btnTips by lazy {
        arguments?.getString("btn_tips")
    }
    val adReady by lazy {
        arguments?.getBoolean("missionAdReady", false) ?: false
    }
    private val showSwitcher by lazy {
        arguments?.getBoolean("showSwitcher", false) ?: false
    }
    /**
     * Read only in onViewCreated, so it must be set before the view is created.
     */
    var recommend: DialogRecommend? = null
    var onConfirm: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    /**
     * Assigned in onCreateView. Touching it earlier, for example through updateSwitcher, throws.
     */
    lateinit var mBinding: SignDialogBinding
    var switcherChecked = false
    val viewModel by lazy {
        ViewModelProvider(this, SensorsViewModelFactory()).get(SensorsAnalyticsViewModel::class.java)
    }

    /**
     * Shows the switch group only when checked is true and always resets the notify toggle to
     * unselected.
     */
    fun updateSwitcher(checked: Boolean) {
        switcherChecked = checked
        mBinding.dialogSignSwitchGroup.visibility = if (switcherChecked) View.VISIBLE else View.GONE
        mBinding.dialogSignNotifySwitch.isSelected = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Tapping outside the dialog cancels it.
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).also {
            it.setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        SignDialogBinding.bind(
            inflater.inflate(
                R.layout.dialog_sign_success,
                container,
                false
            )
        ).also {
            mBinding = it
        }
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = requireContext().resources.displayMetrics
        // The width is 75% of the screen, for example 1080 px gives 810 px. The height wraps the
        // content.
        val width = (0.75 * displayMetrics.widthPixels).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.with(requireContext())
            .load(R.raw.gif_sign_success)
            .transition(ImageOptions.transition())
            .into(mBinding.titleIcon)

        // A banner takes priority. let returns Unit here, so the run branch executes only when
        // recommend or its banner is null.
        recommend?.banner?.let { banner ->
            mBinding.dialogRecommendTitle.text = banner.title
            Glide.with(requireContext())
                .load(banner.image)
                .transition(ImageOptions.transition())
                .into(mBinding.dialogBannerCover)
            // A banner click is reported with the image as recommendId, or "" if it is null, and
            // the target as bookId. It then calls onConfirm.
            val onClickListener = View.OnClickListener {
                viewModel.startOrCancelBookShowTimer(
                    true,
                    "checkin_popup",
                    ItemSensorData(
                        indexInPage = 0,
                        recommendId = banner.image ?: "",
                        indexInGroup = 0,
                        bookId = banner.target.toString(), traceId = null
                    )
                )
                this.onConfirm?.invoke()
            }
            mBinding.dialogBannerCover.setOnClickListener(onClickListener)
            mBinding.dialogBannerCover.isVisible = true
            mBinding.dialogRecommendTitleGroup.isVisible = true
        } ?: run {
            recommend?.recommends?.also { recommends ->
                mBinding.dialogRecommendTitle.text = recommends.title
                // Three books per row.
                val layoutManager = GridLayoutManager(context, 3)
                mBinding.dialogRecommendList.layoutManager = layoutManager
                val adapter = object : BaseQuickAdapter<Book2, BaseViewHolder>(
                    R.layout.dialog_recommend_item_book,
                ) {
                    // The item id comes from the book id. It is 0 when no item exists at that
                    // position.
                    override fun getItemId(position: Int): Long {
                        return (getItem(position)?.id ?: 0).toLong()
                    }

                    override fun convert(helper: BaseViewHolder, book: Book2) {
                        // A missing vertical image becomes "", and place_holder_cover and
                        // default_cover cover the loading and error states.
                        val cover = book.image?.vert ?: ""
                        Glide.with(helper.itemView.context)
                            .load(cover)
                            .apply(
                                com.evbetor.app.util.SharedHelpers.placeholderOptions(R.drawable.place_holder_cover)
                                    .error(R.drawable.default_cover)
                            )
                            .transition(ImageOptions.transition())
                            .into(helper.getView<View>(R.id.item_book_cover) as AppCompatImageView)
                        helper.setText(R.id.item_book_name, book.name)

                        // This runs on every bind, so a re-bound item is reported again. The
                        // adapter position fills both indexInPage and indexInGroup.
                        viewModel.startOrCancelBookShowTimer(
                            true,
                            "checkin_popup",
                            ItemSensorData(
                                indexInPage = helper.bindingAdapterPosition,
                                recommendId = recommends.id.toString(),
                                indexInGroup = helper.bindingAdapterPosition,
                                bookId = book.id.toString(), traceId = book.traceId
                            )
                        )
                    }
                }

                mBinding.dialogRecommendList.addItemDecoration(
                    GridSpacingDecoration(
                        GridSpacing().apply {
                            // The gaps are 16 between columns, 8 above rows and 16 at the edges.
                            columnGap = 16
                            rowTop = 8
                            edge = 16
                        }
                    )
                )
                adapter.setNewData(recommends.books)
                mBinding.dialogRecommendList.adapter = adapter
                // Taps on grid items are handled by BookItemClickListener with this dialog, the
                // adapter and recommends.
                mBinding.dialogRecommendList.addOnItemTouchListener(
                    BookItemClickListener(
                        this@CheckInSuccessDialog,
                        0,
                        adapter,
                        recommends
                    )
                )
                mBinding.dialogRecommendList.isVisible = true
                mBinding.dialogRecommendTitleGroup.isVisible = true
            } ?: kotlin.run {
                // This runs when recommend is null or has neither a banner nor recommends.
                mBinding.dialogRecommendTitleGroup.isVisible = false
            }
        }

        // For example, a premiumCount of 5 shows "+5".
        mBinding.dialogCoinNum.text = String.format("+%s", premiumCount)
        mBinding.dialogSignTips.text = recommend?.signTips

        mBinding.dialogSignSwitchGroup.isVisible = showSwitcher
        // The notify switch always starts unselected and flips its selected state on each tap.
        mBinding.dialogSignNotifySwitch.isSelected = false
        mBinding.dialogSignNotifySwitch.setOnClickListener {
            mBinding.dialogSignNotifySwitch.isSelected = !mBinding.dialogSignNotifySwitch.isSelected
        }

        // When an ad is ready, the positive button is made invisible but keeps its space, and the
        // ad button shows btnTips.
        mBinding.dialogCommonButtonPositive.isInvisible = adReady
        mBinding.dialogSignAdButton.isVisible = adReady
        mBinding.dialogSignAdButton.text = btnTips
        mBinding.dialogSignAdButton.setOnClickListener {
            onConfirm?.invoke()
        }

        mBinding.dialogCommonButtonPositive.setOnClickListener {
            // With the switch unselected, only onConfirm runs and the dialog is not dismissed
            // here. With it selected, the dialog dismisses first and then onDismiss runs.
            if (!mBinding.dialogSignNotifySwitch.isSelected) {
                onConfirm?.invoke()
                return@setOnClickListener
            }
            dismiss()
            onDismiss?.invoke()
        }
    }
}
