/*
 * Builds the extra pages the reader places among its text pages: error, book home, loading, login,
 * payment and bulk-unlock pages. Each builder inflates a layout detached from the given ExtraView,
 * adds its root, wires clicks to the caller's callbacks, and then sets the ExtraView hooks:
 * onRecycle removes that root, and onReDraw reapplies colors from the PageRenderer's current
 * config. The payment page also sets refreshExtraData to rebind its loading or error state and
 * channel. Theme helpers take a background from getThemeBackground and tint gradient marks from
 * its color. Price helpers fill a shared BalanceHeaderBinding through bindPriceText and
 * buildPriceSpan.
 */
package app.framework.common.ui.reader_group.extra

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import app.framework.common.ui.reader_group.payment.ReaderPaymentDialogController
import app.framework.common.ui.reader_group.unlock.ReaderUnlockBulkAdapter

import app.binding.ErrorViewBinding
import app.binding.HomePageBinding
import app.binding.LoginBinding
import app.binding.BalanceHeaderBinding
import app.binding.ProductPaymentBinding
import app.binding.RootOnlyBinding2
import app.binding.UnlockPageBinding

import com.bumptech.glide.Glide
import com.evbetor.app.util.findIndex
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.StatusLayoutObserver
import com.welvano.app.extra.ExtraView

import domain.ComponentState

import group.deny.reader.config.ReaderOption

import com.evbetor.app.util.AppUtils

import listener.ItemListener
import action.PaymentClickAction
import listener.UnlockItemListener
import androidx.lifecycle.findViewTreeLifecycleOwner

import app.bookstore.model.Book
import app.bookstore.model.ChapterDownloadItem
import app.bookstore.model.PaymentChannel

import app.bookstore.model.ProductItem

import app.chapter.state.ReaderBalance
import app.chapter.state.ReaderPaymentData
import app.chapter.state.ReaderUnlockData

import app.reader.render.PageRenderer

import app.dispatch.DensityUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The object has no fields of its own besides the main-dispatcher scope. Each builder keeps its
 * page state in local closures and Ref boxes, so one object can serve many pages at once.
 */
object ReaderAdvertisingManagement : CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /** Sets the error text and what the retry button does. */
    private fun StatusLayoutObserver.setErrorView(desc: String, retry: () -> Unit) {
        setErrorDesc(desc)
        setErrorRetryListener { retry() }
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so onRecycle can
     * remove exactly this root. errorClick gets back the same data object the page was built with.
     */
    fun readerErrorView(context: Context, data: Any?, parentView: ExtraView, errorClick: (Any?) -> Unit) {
        val errorBinding =
            ErrorViewBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.reader_error_layout, parentView, false)
            )
        errorBinding.errorBtn.setOnClickListener { errorClick(data) }
        parentView.addView(errorBinding.root)
        parentView.onRecycle = {
            parentView.removeView(errorBinding.root)
        }
        // An empty lambda still replaces any redraw hook an earlier builder set on this ExtraView.
        parentView.onReDraw = {
        }
    }

    /**
     * Expects data as a Pair of Book and Int. Other data still gives the bare home layout with its
     * hooks, while a Pair of the wrong types returns before any view or hook is added.
     */
    fun readerHomePagerView(
        context: Context, data: Any?, parentView: ExtraView, layout: PageRenderer
    ) {
            val homePageBinding =
                HomePageBinding.bind(
                    LayoutInflater.from(context)
                        .inflate(R.layout.reader_home_page_layout, parentView, false)
                )
            if (data is Pair<*, *>) {
                val (book, menu) = data
                // This early return skips addView and all three hook assignments, so the ExtraView
                // keeps whatever hooks it had before.
                if (book !is Book || menu !is Int) {
                    return
                }
                // The placeholder shows while loading and default_cover shows if the load fails. A
                // null cover URL is passed as an empty string.
                Glide.with(homePageBinding.homePageBookCover).asBitmap()
                    .load(book.cover?.vert ?: "")
                    .error(R.drawable.default_cover)
                    .placeholder(R.drawable.place_holder_cover)
                    .into(homePageBinding.homePageBookCover)
                homePageBinding.homePageBookTitle.text = book.name
                val ageClass = book.ageClass
                // An ageClass of zero or below hides both the icon and the warning text. Any
                // positive class shows both.
                if (ageClass > 0) {
                    homePageBinding.homePageAgeClass.visibility = View.VISIBLE
                    homePageBinding.homePageAgeClassStr.visibility = View.VISIBLE
                    // A class outside the four listed shows no warning text but still
                    // shows the 18+ icon.
                    homePageBinding.homePageAgeClassStr.text = when(ageClass){
                        10 -> context.getString(R.string.age_warning_10)
                        13 -> context.getString(R.string.age_warning_13)
                        17 -> context.getString(R.string.age_warning_17)
                        18 -> context.getString(R.string.age_warning_18)
                        else ->""
                    }
                    homePageBinding.homePageAgeClass.setImageResource(
                        when (ageClass) {
                            10 -> R.drawable.ic_age_class_10
                            13 -> R.drawable.ic_age_class_13
                            17 -> R.drawable.ic_age_class_17
                            else -> R.drawable.ic_age_class_18
                        }
                    )
                } else {
                    homePageBinding.homePageAgeClass.visibility = View.GONE
                    homePageBinding.homePageAgeClassStr.visibility = View.GONE
                }
                // The title color comes from the theme at build time, and onReDraw below sets it
                // again so a theme switch recolors it.
                homePageBinding.homePageBookTitle.setTextColor(layout.config.theme.textColor())
            }
            parentView.addView(homePageBinding.root)

            parentView.onRecycle = {
                parentView.removeView(homePageBinding.root)
            }
            parentView.onReDraw = {
                homePageBinding.homePageBookTitle.setTextColor(layout.config.theme.textColor())
            }
            // The home page has no data to refresh, so this hook is cleared to a no-op.
            parentView.refreshExtraData = {
            }
    }

    /**
     * The loading page is only its inflated root, so its hooks just remove it or do nothing.
     */
    fun readerLoadingView(context: Context, parentView: ExtraView) {
        val loadingBinding =
            RootOnlyBinding2.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.reader_loading_page_layout, parentView, false)
            )
        parentView.addView(loadingBinding.root)
        parentView.onRecycle = {
            parentView.removeView(loadingBinding.root)
        }
        parentView.onReDraw = {
        }
    }

    /**
     * Each button calls its own callback. The same theme routine runs at build time and again on
     * every redraw.
     */
    fun readerLoginView(
        context: Context,
        parentView: ExtraView,
        loginClick: () -> Unit,
        loginFaceBookClick: () -> Unit,
        layout: PageRenderer
    ) {
        val loginBinding =
            LoginBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.reader_login_layout, parentView, false)
            )
        loginBinding.loginBtn.setOnClickListener {
            loginClick.invoke()
        }

        loginBinding.loginFacebookBtn.setOnClickListener {
            loginFaceBookClick.invoke()
        }
        loginBinding.loginBtn.run {
            // Assigning paintFlags replaces every flag with underline alone. The next line turns
            // anti-aliasing back on, since that assignment cleared it.
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

        applyLoginTheme(loginBinding, layout.config, context)
        parentView.addView(loginBinding.root)
        parentView.onRecycle = {
            parentView.removeView(loginBinding.root)
        }
        parentView.onReDraw = {
            applyLoginTheme(loginBinding, layout.config, context)
        }
    }

    /**
     * Only a ColorDrawable has one color to derive from. The mark then gets a gradient from alpha
     * 252 down to alpha 5 of the background color, and any other drawable leaves the mark's colors
     * unchanged.
     */
    fun applyLoginTheme(loginBinding: LoginBinding, readerOption: ReaderOption, context: Context) {
        loginBinding.loginTitle.setTextColor(readerOption.theme.textColor())
        val background = getThemeBackground(context, readerOption)
        loginBinding.loginBg.background = background
        if(background is ColorDrawable) {
            loginBinding.loginMarkBg.setColors(
                ColorUtils.setAlphaComponent(background.color, 252),
                ColorUtils.setAlphaComponent(background.color, 5)
            )
        }
    }

    /**
     * Binds the product payment page. Selection state lives in Ref boxes that the purchase
     * listener, the Epoxy item listener and the hooks below all share, so they all act on one
     * selection.
     */
    fun readerPaymentView(
        context: Context,
        data: Any?,
        parentView: ExtraView,
        paymentClick: PaymentClickAction,
        paymentRefresh: () -> Unit,
        bannerVisible: ItemListener,
        bannerStartLogin: () -> Unit,
        bannerClick: () -> Unit,
        layout: PageRenderer,
        discountClick: () -> Unit,
    ) {

        val binding = ProductPaymentBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.reader_payment_layout, parentView, false)
        )

        // The observer drives the page's loading, empty, content and error states. Its retry
        // button calls paymentRefresh.
        val paymentStateLayoutObserver = StatusLayoutObserver(binding.pageState)
        paymentStateLayoutObserver.setEmptyImageAndDesc(
            R.drawable.img_list_empty_state,
            context.getString(R.string.there_is_nothing)
        )
        paymentStateLayoutObserver.setErrorView(
            context.getString(R.string.something_went_wrong)
        ) {
            paymentRefresh.invoke()
        }
        with(binding) {
            val owner = parentView.findViewTreeLifecycleOwner()
            // The observer is tied to a lifecycle only when the view tree has an owner; otherwise
            // it is left unattached.
            owner?.let { paymentStateLayoutObserver.attachLifecycle(it) }

            discountCard.root.setOnClickListener {
                discountClick.invoke()
            }

            applyPaymentTheme(context, layout, binding)

            // A new controller is made per page. It supplies the product list adapter and forwards
            // banner and item events.
            val stepController =
                ReaderPaymentDialogController(layout)

            // Shared with the click listeners so they always read the latest selection.
            val payProduct = Ref.ObjectRef<ProductItem?>()
            val selectedChannel = Ref.ObjectRef<PaymentChannel?>()
            val channelCode = Ref.ObjectRef<String?>()
            // The channel code starts as an empty string, not null. It stays that way when the
            // data has no channels.
            channelCode.element = ""
            val currentChannel = Ref.ObjectRef<String>()
            currentChannel.element = ""

            // With any other data, the page gets no listeners and no adapter, and the state
            // observer keeps its initial state.
            if (data != null && data is ReaderPaymentData) {
                if (data.paymentChannels.isNotEmpty()) {
                    // The first listed channel is preselected. An empty channel list leaves
                    // selectedChannel null.
                    selectedChannel.element = data.paymentChannels[0] as PaymentChannel
                    channelCode.element = selectedChannel.element?.code
                }
                bindPaymentState(data, paymentStateLayoutObserver, context)
                data.balance?.let { readerBalance ->
                    val isDark = (layout.config.let { config -> config.theme.isDark() || config.theme.themeKey() == "theme.5" })
                    bindPaymentPrices(context, readerBalance, this, isDark)
                }

                startPurchase.setOnClickListener(
                    ReaderPaymentClickListener(
                        payProduct, paymentClick, binding, data, selectedChannel, channelCode
                    )
                )

                stepController.updatePayProduct = ReaderPaymentProductPriceBinder(payProduct, binding, context)
                // The six banner arguments are packed into one list in a fixed order (type, id,
                // place, show, event, group) for the ItemListener.
                stepController.bannerVisibleChangeListener = { type, id, place, show, event, group ->
                    bannerVisible.onItemClick(listOf(type, id, place, show, event, group))
                }
                // The item listener receives the same selectedChannel and channelCode boxes as the
                // purchase listener, not copies.
                stepController.setOnEpoxyItemClickedListener(
                    ReaderPaymentItemClickListener().also { itemListener ->
                        itemListener.controller = stepController
                        itemListener.onOperationClick = bannerClick
                        itemListener.context = context
                        itemListener.onCloseClick = bannerStartLogin
                        itemListener.paymentClick = paymentClick
                        itemListener.binding = binding
                        itemListener.stateHolder = data
                        itemListener.channelRef = selectedChannel
                        itemListener.platformRef = channelCode
                    }
                )

                stepController.setReaderPaymentData(data)
                // currentChannel keeps the default channel from this first bind. Only this method
                // writes it, and refreshExtraData passes it to the controller again.
                currentChannel.element = data.defaultSelectChannel
                stepController.updateCurrentChannel(data.defaultSelectChannel)

                productList.run {
                    adapter = stepController.adapter
                    // Item animations are turned off for this list, and a spacing of 5 is added
                    // between items.
                    itemAnimator = null
                    addItemDecoration(EpoxySpacingDecoration(5))
                }
            }

            parentView.addView(root)
            // swapAdapter with removeAndRecycleExistingViews true detaches the controller's
            // adapter and recycles its rows before the root is removed.
            parentView.onRecycle = {
                productList.swapAdapter(null, true)
                parentView.removeView(root)
            }

            // A redraw reapplies the theme, the balance prices and the data on the controller. It
            // does not reset the chosen channel.
            parentView.onReDraw = {
                applyPaymentTheme(context, layout, binding)
                if (data != null && data is ReaderPaymentData) {
                    data.balance?.let { readerBalance ->
                        val isDark = (layout.config.let { config -> config.theme.isDark() || config.theme.themeKey() == "theme.5" })
                        bindPaymentPrices(context, readerBalance, this@with, isDark)
                    }
                    stepController.setReaderPaymentData(data)
                }
            }

            // A refresh rereads paymentState and resets the selection to the first channel. It
            // then reapplies the stored default channel, even when data is not payment data; in
            // that case it passes the empty string.
            parentView.refreshExtraData = {
                if (data != null && data is ReaderPaymentData) {
                    bindPaymentState(data, paymentStateLayoutObserver, context)
                    if (data.paymentChannels.isNotEmpty()) {
                        selectedChannel.element = data.paymentChannels[0] as PaymentChannel
                        channelCode.element = selectedChannel.element?.code
                    }
                }
                stepController.updateCurrentChannel(currentChannel.element)
            }
        }
    }

    /**
     * Binds the bulk-unlock page. The selected item is shared through a Ref box with the touch and
     * button listeners, and onReDraw reprices from it.
     */
    fun readerUnlockView(
        context: Context,
        data: Any?,
        parentView: ExtraView,
        layout: PageRenderer,
        unlockClick: UnlockItemListener,
        discountClick: () -> Unit
    ) {
        val binding = UnlockPageBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.reader_unlock_layout, parentView, false)
        ).apply {
            // The root is added inside apply, before the theme and data are bound.
            parentView.addView(root)

            unlockBalanceHeader.root.setOnClickListener { discountClick.invoke() }
        }

        applyUnlockTheme(context, layout, binding)

        // This is the index chosen at bind time, and onReDraw reads it. It falls back to 0 when
        // the list is empty.
        var selectedIndex = 0
        // Shared with the click listeners so they always read the latest selection.
        val selectedItem = Ref.ObjectRef<ChapterDownloadItem?>()
        val recyclerViewAdapter = ReaderUnlockBulkAdapter(R.layout.reader_unlock_bulk_item).apply {
            // The adapter gets the renderer as its helper here, and again on every redraw, so it
            // always sees the current config.
            bulkUnlockHelper = layout
        }
        if (data is ReaderUnlockData) {
            binding.unlockPageState.showState(
                NewStatusLayout.State.CONTENT, false
            )
            data.balance?.let { readerBalance ->
                binding.autoUnlock.isGone = readerBalance.type == 4
                val chapterList = data.downloadList
                // With an empty download list, the page gets no adapter, no listeners and no
                // button text. Only the content state is shown.
                if (chapterList.data.isNotEmpty()) {

                    // A negative result (no item whose count equals defaultSelected) is clamped to
                    // 0, so the first item becomes the default selection.
                    selectedIndex = chapterList.data.indexOfFirst { chapterDownloadItem ->
                        chapterDownloadItem.count == chapterList.defaultSelected
                    }.coerceAtLeast(0)

                    recyclerViewAdapter.setNewData(chapterList.data)

                    // The adapter is notified only when the default position differs from its
                    // current one. For example, a default at index 2 against a stored 0 moves the
                    // selection and redraws all rows.
                    if (selectedIndex != recyclerViewAdapter.selectedPosition) {
                        recyclerViewAdapter.selectedPosition = selectedIndex
                        recyclerViewAdapter.notifyDataSetChanged()
                    }

                    selectedItem.element = chapterList.data[selectedIndex]

                    val isDark = (layout.config.let { config -> config.theme.isDark() || config.theme.themeKey() == "theme.5" })
                    bindUnlockPrices(context, readerBalance, chapterList.data[selectedIndex], binding, isDark)

                    // The download options are laid out in a grid of three columns.
                    val manager = GridLayoutManager(context, 3)
                    binding.unlockList.apply {
                        layoutManager = manager
                        adapter = recyclerViewAdapter
                        addOnItemTouchListener(
                            ReaderUnlockItemClickListener(
                                selectedItem,
                                context,
                                readerBalance,
                                binding,
                                layout
                            )
                        )
                    }
                    binding.bulkUnlockButton.setOnClickListener(
                        ReaderUnlockClickListener(
                            unlockClick, selectedItem, readerBalance, binding
                        )
                    )
                }
            }
        }

        parentView.onRecycle = {
            parentView.removeView(binding.root)
        }

        // Every redraw rebinds the renderer and reprices when data allows. notifyDataSetChanged
        // runs even for non-unlock data, so the rows pick up new theme colors.
        parentView.onReDraw = {
            applyUnlockTheme(context, layout, binding)
            recyclerViewAdapter.run {
                bulkUnlockHelper = layout
                if (data is ReaderUnlockData) {
                    data.balance?.let { readerBalance ->
                        val chapterList = data.downloadList
                        if (chapterList.data.isNotEmpty()) {
                            // Reprices with the latest selected item, else the index chosen at
                            // bind time. The same non-empty guard as the first bind keeps the
                            // index inside the list.
                            val item = selectedItem.element ?: chapterList.data[selectedIndex]
                            val isDark = (layout.config.let { config -> config.theme.isDark() || config.theme.themeKey() == "theme.5" })
                            bindUnlockPrices(context, readerBalance, item, binding, isDark)
                        }
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Same pattern as the login theme, with two marks. The first fades from alpha 252 to 5 and the
     * second from 252 to 1, both in the background's color.
     */
    fun applyUnlockTheme(
        context: Context,
        layout: PageRenderer,
        binding: UnlockPageBinding
    ) = with(binding) {
        // Here the switch text follows the theme text color, while the payment page uses fixed
        // greys.
        autoUnlock.setTextColor(layout.config.theme.textColor())

        val background = getThemeBackground(context, layout.config)
        binding.paymentBg.background = background

        if(background is ColorDrawable) {

            unlockBalanceMark.setColors(
                ColorUtils.setAlphaComponent(background.color, 252),
                ColorUtils.setAlphaComponent(background.color, 5)
            )
            unlockBalanceMark1.setColors(
                ColorUtils.setAlphaComponent(background.color, 252),
                ColorUtils.setAlphaComponent(background.color, 1)
            )
        }

    }

    // A few themes use a flat color instead of the theme's own background.
    fun getThemeBackground(context: Context, config: ReaderOption): Drawable = when (config.theme.themeKey()) {
        "theme.pink" -> ColorDrawable(Color.parseColor("#F2D0E0"))
        "theme.gray" -> ColorDrawable(Color.parseColor("#F7F4F7"))
        "theme.1" -> ColorDrawable(Color.parseColor("#F5D79F"))
        else -> config.theme.background(context, false)
    }

    /**
     * The payment page's switch text uses a darker grey in dark themes, including "theme.5", and a
     * lighter grey otherwise.
     */
    fun applyPaymentTheme(
        context: Context,
        layout: PageRenderer,
        binding: ProductPaymentBinding
    ) = with(binding) {
        autoUnlock.setTextColor(
            (if (layout.config.theme.isDark() || layout.config.theme.themeKey() == "theme.5") {
                "#FF666666"
            } else {
                "#FF999999"
            }).toColorInt()
        )

        val background = getThemeBackground(context, layout.config)

        // getThemeBackground is called again instead of reusing background. For the flat-color
        // themes, this gives the header its own ColorDrawable instance.
        balanceHeader.root.background = getThemeBackground(context, layout.config)

        paymentBg.background = background
        if(background is ColorDrawable) {
            balanceMark.setColors(
                ColorUtils.setAlphaComponent(background.color, 252),
                ColorUtils.setAlphaComponent(background.color, 5)
            )
            balanceMark1.setColors(
                ColorUtils.setAlphaComponent(background.color, 252),
                ColorUtils.setAlphaComponent(background.color, 1)
            )
        }
    }

    /**
     * Maps paymentState onto the observer. Loading, Success and Empty show their states, while
     * Error sets a message built from the error's message and code before showing it. Any other
     * state leaves the observer as it is.
     */
    fun bindPaymentState(
        data: ReaderPaymentData,
        paymentStateLayoutObserver: StatusLayoutObserver,
        context: Context
    ) {
        when (data.paymentState) {
            ComponentState.Loading -> {
                paymentStateLayoutObserver.showLoading()
            }

            ComponentState.Success -> {
                paymentStateLayoutObserver.showContent()
            }

            ComponentState.Empty -> {
                paymentStateLayoutObserver.showEmpty()
            }

            is ComponentState.Error -> {
                // The explicit cast is needed because paymentState is read through data, so the
                // `is` check does not smart-cast it.
                val error = data.paymentState as ComponentState.Error
                paymentStateLayoutObserver.setErrorDesc(
                    errors.ErrorMessages.getErrorMessage(
                        context,
                        error.message,
                        error.code
                    )
                )
                paymentStateLayoutObserver.showError()
            }

            else -> {}
        }
    }

    /**
     * Fills the unlock header and the button text for one download option. The price line comes
     * from bindPriceText, and the button text from the affordability check below.
     */
    fun bindUnlockPrices(
        context: Context,
        readerBalance: ReaderBalance,
        chapterDownloadItem: ChapterDownloadItem,
        extraBinding: UnlockPageBinding,
        isDark: Boolean
    ) {
        val origin = chapterDownloadItem.realPrice.toString()
        // Prices are compared as strings. For example, realPrice 80 against originPrice 100 gives
        // showOrigin true, hides the balance header and uses the hint that shows the
        // struck-through original.
        val isSame = (origin == chapterDownloadItem.originPrice.toString())
        val showOrigin = !isSame
        val originPrice = context.getString(
            R.string.subscribe_chapter_price_origin, chapterDownloadItem.originPrice.toString()
        )
        // A downloadState of 4 uses the "all" price text. Otherwise a count of 1 picks the
        // single-chapter text and any other count the batch text, with the count as its argument.
        val price = if(chapterDownloadItem.downloadState == 4){
            context.getString(
                R.string.subscribe_chapter_price_all
            )
        }else{
            val currentCount = chapterDownloadItem.count
            context.getString(
                if(currentCount == 1) {
                    R.string.subscribe_chapter_price_next_single
                }else{
                    R.string.subscribe_chapter_price_next_batch
                }, currentCount
            )
        }
        extraBinding.unlockBalanceHeader.root.isVisible = isSame
        bindPriceText(
            price,
            origin,
            context,
            showOrigin,
            originPrice,
            readerBalance.coin,
            readerBalance.premium,
            readerBalance.dedicatedPremium,
            extraBinding.unlockBalanceHeader,
            isDark
        )
        // The button reads "continue reading" when the price is at most coin + premium + dedicated
        // premium. For example, price 30 against 10 + 15 + 5 = 30 continues, and price 31 asks to
        // pay.
        val total = readerBalance.let { it.coin + it.premium + it.dedicatedPremium }
        val buttonText = context.getString(
            if(chapterDownloadItem.realPrice <= total) {
               R.string.reader_unlock_bulk_continue_reading
            }else{
                R.string.reader_unlock_bulk_pay_now
            }
        )
        extraBinding.bulkUnlockButton.text = buttonText
    }

    /**
     * Same flow as bindUnlockPrices, but the prices come from the balance itself and the label is
     * either "all" or "this chapter".
     */
    fun bindPaymentPrices(
        context: Context,
        readerBalance: ReaderBalance,
        extraBinding: ProductPaymentBinding,
        isDark: Boolean
    ) {
        val origin = readerBalance.realPrice.toString()
        val isSame = (origin == readerBalance.originalPrice.toString())
        val showOrigin = !isSame
        val originPrice = context.getString(
            R.string.subscribe_chapter_price_origin, readerBalance.originalPrice.toString()
        )
        val price = if(readerBalance.type == 4){
            context.getString(
                R.string.subscribe_chapter_price_all
            )
        }else{
            context.getString(
                R.string.subscribe_chapter_price_this
            )
        }
        // The discount card shows only when real and original price match as strings. With a
        // discount, the card hides and the struck original appears instead.
        extraBinding.discountCard.root.run {
            isVisible = isSame
        }

        bindPriceText(
            price,
            origin,
            context,
            showOrigin,
            originPrice,
            readerBalance.coin,
            readerBalance.premium,
            readerBalance.dedicatedPremium,
            extraBinding.balanceHeader,
            isDark
        )

        // A balance type of 4 both selects the "all" text above and hides the auto-unlock switch.
        extraBinding.autoUnlock.isGone = readerBalance.type == 4
    }

    /**
     * Builds the styled price line and the three balance values. origin and originPrice must
     * appear verbatim in the formatted hint, because the spans are placed by searching for them.
     */
    fun bindPriceText(
        price: String,
        origin: String,
        context: Context,
        showOrigin: Boolean,
        originPrice: String,
        coins: Int,
        voucher: Int,
        gems: Int,
        header: BalanceHeaderBinding,
        isDark: Boolean
    ) {
        // With a discount, the hint takes the real price, the original price text and the label.
        // Without one, it takes only the real price and the label.
        val text = if(showOrigin){
             context.getString(
                R.string.subscribe_chapter_price_hint1, origin, originPrice, price
            )
        } else {
            context.getString(
                R.string.subscribe_chapter_price_hint2, origin, price
            )
        }
        val spannableString = SpannableStringBuilder(
            text
        )

        // Only the first case-sensitive match of origin is colored. If the same digits appear
        // earlier in the text, that earlier match is the one styled.
        val start = text.indexOf(origin, 0, false)
        val end = start + origin.length
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context, if (isDark) R.color.color_EEEEEE else R.color.color_333333
                )
            ),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        if (showOrigin) {
            // A shadowed start and end now bound the original price text. It is shrunk to 10dp and
            // greyed.
            val start = text.indexOf(originPrice, 0, false)
            val end = start + originPrice.length
            spannableString.setSpan(
                AbsoluteSizeSpan(
                    DensityUtils.dpToPx(10f).toInt()
                ),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The strikethrough leaves the first and last character of originPrice unstruck. For
            // example, a 7-character text is struck from index start+1 to start+6.
            spannableString.setSpan(
                StrikethroughSpan(),
                start + 1,
                end - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_999999
                    )
                ),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        header.paymentChapterPrice.text = spannableString

        // The currency codes 1, 2 and 3 pick the coin, voucher and gem formats in buildPriceSpan.
        val coinsValueSpannable = buildPriceSpan(coins, 1, isDark, context, )

        header.tvCoinValue.text = coinsValueSpannable

        val voucherValueSpannable = buildPriceSpan(voucher, 2, isDark, context)

        header.tvVoucherValue.text = voucherValueSpannable

        val gemsValueSpannable = buildPriceSpan(gems, 3, isDark, context)

        header.tvGemsValue.text =
            gemsValueSpannable
    }

    /**
     * Any currency other than 1 or 2 falls through to the gem format.
     */
    fun buildPriceSpan(price: Int, currency: Int, isDark: Boolean, context: Context): SpannableStringBuilder {
        val coinsValueSpannable = when(currency) {
            1 -> context.getString(R.string.subscribe_book_price_coins, price)
            2 -> context.getString(R.string.subscribe_book_price_voucher, price)
            else -> context.getString(R.string.subscribe_book_price_gems, price)
        }.let {
            SpannableStringBuilder(it)
        }
        // Colors as many leading characters as price has decimal digits. For example, 120 colors
        // characters 0 to 3, and -5 colors two.
        coinsValueSpannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    if (isDark) R.color.color_EEEEEE else R.color.color_333333
                )
            ), 0, price.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return coinsValueSpannable
    }
}
