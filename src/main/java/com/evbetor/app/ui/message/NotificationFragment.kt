/*
 * Shows one type of notification message as a paged list and reports user actions on it to
 * analytics. The type comes from the arguments and selects the toolbar title, the tracked page
 * title and whether the header and result launcher are used. onViewCreated builds a
 * NotificationController whose listeners call NotificationViewModel and send tracking events, then
 * wires the RecyclerView, two status layouts and the load-more listener. It then subscribes to the
 * view model's subjects on the main thread and feeds their results back into the controller, the
 * status layouts and the load-more listener. totalMsgIds is shared between the first-page and
 * load-more handlers so that no message id is added twice.
 */
package com.evbetor.app.ui.message

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import and.legendnovel.app.ui.discover.ranking.FragmentResultListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.evbetor.app.BaseBindingFragment
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.telrezo.app.analytics.AnalyticsViewModelFactory
import com.telrezo.app.analytics.SensorsAnalyticsViewModel
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.binding.MessageBinding
import errors.ErrorMessageFormatter
import group.deny.highlight.HighlightActionHandler
import tips.HighlightGravity
import tips.HighlightTipsBuilder
import app.bookstore.model.DLMessage
import org.json.JSONException
import org.json.JSONObject
import resource.CompleteState
import resource.EmptyState
import resource.ErrorState
import resource.SuccessState
import com.evbetor.app.util.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * As a ScreenAutoTracker, the fragment supplies its own screen URL and page properties for
 * automatic page-view tracking, both taken from pageTitleLazy.
 */
class NotificationFragment : BaseBindingFragment<MessageBinding>(), ScreenAutoTracker {

    /**
     * Covers the whole page (messagePageState), while mListStateHelper covers only the list area
     * (messageListState); the two get different retry listeners.
     */
    lateinit var mStateHelper: StatusLayoutObserver
    lateinit var mListStateHelper: StatusLayoutObserver
    lateinit var controller: NotificationController
    lateinit var loadMoreListener: NotificationLoadMoreScrollListener
    lateinit var modelBuildListener: FragmentResultListener
    /**
     * Set to true on the first successful first-page load and never reset in this class.
     */
    var hasLoadedData = false
    /**
     * Stays null unless type is 2, so callers have to handle null.
     */
    var activityResultLauncher: ActivityResultLauncher<*>? = null

    /**
     * Read once on first access. Null arguments or a missing key both give 2.
     */
    private val typeLazy = lazy { arguments?.getInt("type", 2) ?: 2 }

    /**
     * Gives the same values as pageTitle: type 1 maps to "notification_system" and every other
     * type to "notification".
     */
    private val pageTitleLazy = lazy {
        if (type == 1) "notification_system" else "notification"
    }

    val type: Int get() = typeLazy.value

    override fun getScreenUrl(): String = pageTitleLazy.value

    override val pageTitle: String get() = if (type == 1) {
        "notification_system"
    } else {
        "notification"
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The escaped dollar sign makes the key the literal text "$title".
            put("\$title", pageTitleLazy.value)
        }
    }

    val viewModel: NotificationViewModel by viewModels {
        // The factory receives the type, and viewModels keeps the view model scoped to this
        // fragment, so it outlives view recreation.
        NotificationViewModelFactory(type)
    }

    private val saViewModel: SensorsAnalyticsViewModel by viewModels {
        AnalyticsViewModelFactory()
    }

    /**
     * One tracker instance that onResume attaches and onPause detaches.
     */
    internal val epoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    val visibilityRunnable by lazy {
        NotificationControllerRunnable(this)
    }

    /**
     * Holds the ids of the messages shown in the list. A non-empty first page replaces the set,
     * and load-more adds to it. The load-more handler checks against it to drop duplicates.
     */
    private val totalMsgIds: MutableSet<Int> by lazy {
        mutableSetOf()
    }

    /** Keeps the view's subscriptions until onDestroyView. */
    private fun subscribe(vararg disposables: io.reactivex.disposables.Disposable) = disposables.forEach { addDisposable(it) }

    /** The menu's "detail": opens the message's link and marks it read. */
    fun openMessageDetail(bean: DLMessage, controller: NotificationController, highlight: HighlightActionHandler) {
        // Opens bean.link without first checking whether it is empty, unlike the item click
        // listener.
        router.UrlRouter.openUrl(requireContext(), bean.link, null, 12)
        // Only unread messages (status 0) cause a read request.
        if (bean.status == 0) {
            viewModel.readMessageById(intArrayOf(bean.id))
        }
        SensorsAnalytics.trackMessageItemClick(
            bean.id.toString(), bean.sendId, controller.type.toString(), bean.book?.id?.toString(), bean.image.isNotEmpty(), bean.isFold
        )
        // Closes the popup menu once the action is done.
        highlight.remove()
    }

    /** The menu's "mark read". */
    fun markMessageRead(bean: DLMessage, controller: NotificationController, highlight: HighlightActionHandler) {
        // No status check is needed here because onViewCreated shows the mark-read menu item only
        // for unread messages.
        viewModel.readMessageById(intArrayOf(bean.id))
        val bookId = bean.book?.id?.toString()
        val props = JSONObject().apply {
            put("msg_id", bean.id.toString())
            put("send_id", bean.sendId)
            put("type", controller.type.toString())
            if (bookId != null) {
                put("book_id", bookId)
            }
            put("has_image", bean.image.isNotEmpty())
            put("is_fold", bean.isFold)
        }
        // If sensorsDataApi is null, no event is sent and no error is raised.
        SensorsAnalytics.sensorsDataApi?.track("message_item_mark", props)
        highlight.remove()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MessageBinding {
        // The view is inflated without attaching it. The container is passed only so its layout
        // params apply.
        return MessageBinding.bind(inflater.inflate(R.layout.message_list_frag, container, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment is started, which is
        // why this happens in onCreate and not in onViewCreated.
        if (type == 2) {
            activityResultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                NotificationRefreshCallback(this)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching while paused stops items from being counted as visible while the screen is in
        // the background. Like onResume, it assumes the binding still exists.
        epoxyVisibilityTracker.detach(binding!!.messageList)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(binding!!.messageList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system notification entry is only shown on the overview list (type 2)
        if (type != 2) {
            binding!!.header.layout.visibility = View.GONE
        }
        // An item counts as partially visible only once at least 75% of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        val localController = NotificationController(type).also {
            // Unlike the click and mark events, the expand event does not send is_fold.
            it.setExpandListener { bean ->
                val msgId = bean.id.toString()
                val nType = it.type.toString()
                val bookId = bean.book?.id?.toString()
                val hasImage = bean.image.isNotEmpty()
                val sendId = bean.sendId
                val props = JSONObject().apply {
                    put("msg_id", msgId)
                    put("send_id", sendId)
                    put("type", nType)
                    if (bookId != null) {
                        put("book_id", bookId)
                    }
                    put("has_image", hasImage)
                }

                SensorsAnalytics.sensorsDataApi?.track("message_item_expand", props)
            }
            it.setReadAllListener {
                // unReadCount is read right after the all-read request, so the event reports
                // whatever value the view model holds at that moment.
                viewModel.allReadMessage(it.type)
                val nType = it.type.toString()
                val unreadCount = viewModel.unReadCount
                val props = JSONObject().apply {
                    put("type", nType)
                    put("unread_count", unreadCount)
                }
                SensorsAnalytics.sensorsDataApi?.track("message_all_mark", props)
            }
            it.setClickMessageListener { bean ->
                var link = bean.link
                // An empty link skips navigation, but the message is still marked read and the
                // click is still tracked.
                if (link.isNotEmpty()) {
                    router.UrlRouter.openUrl(requireContext(), link, null, 12)
                }
                if (bean.status == 0) {
                    viewModel.readMessageById(intArrayOf(bean.id))
                }
                val msgId = bean.id.toString()
                val nType = it.type.toString()
                val bookId = bean.book?.id?.toString()
                val hasImage = bean.image.isNotEmpty()
                val sendId = bean.sendId

                SensorsAnalytics.trackMessageItemClick(msgId, sendId, nType, bookId, hasImage, bean.isFold)
            }
            it.setActionListener { bean, anchor ->
                val menuView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.message_item_more_layout, null)
                // The mark-read entry is hidden for messages that are already read (any status
                // other than 0).
                menuView.findViewById<View>(R.id.message_menu_more_read).visibility =
                    if (bean.status == 0) View.VISIBLE else View.GONE
                val highlight = HighlightActionHandler(requireActivity())
                highlight.setHighlightParameter {
                    HighlightTipsBuilder().apply {
                        highlightView = anchor
                        tipsView = menuView
                        // Clearing the constraints first leaves only these two, which place the
                        // menu under the anchor and aligned with its end edge.
                        constraints.clear()
                        constraints.addAll(listOf(HighlightGravity.BELOW, HighlightGravity.ALIGN_END))
                    }
                }
                // With highlighting off, the menu floats without dimming the list, and Back closes
                // the menu instead of the screen.
                highlight.enableHighlight(false).interceptBackPressed(true).show()
                menuView.findViewById<View>(R.id.message_menu_more_delete).setOnClickListener { _ ->
                    viewModel.delMessage(intArrayOf(bean.id), bean.status)
                    highlight.remove()
                }
                menuView.findViewById<View>(R.id.message_menu_more_detail)
                    .setOnClickListener(NotificationFragmentClickListener2(this@NotificationFragment, bean, it, highlight, 0))
                menuView.findViewById<View>(R.id.message_menu_more_read)
                    .setOnClickListener(NotificationFragmentClickListener2(this@NotificationFragment, bean, it, highlight, 1))
            }
            it.setMessageItemVisibleChangeListener { bean, isVisible ->
                val msgId = bean.id.toString()
                val nType = it.type.toString()
                val bookId = bean.book?.id?.toString()
                val hasImage = bean.image.isNotEmpty()
                val sendId = bean.sendId
                // The view model's timer is started when an item becomes visible and cancelled
                // when it is hidden.
                saViewModel.startOrCancelMessageShowTimer(
                    isVisible, msgId, sendId, nType, bookId, hasImage, bean.isFold
                )
            }
        }
        controller = localController
        modelBuildListener = FragmentResultListener(this, 5)
        localController.addModelBuildListener(modelBuildListener)
        binding!!.apply {
            toolbar.title = getString(
                when (type) {
                    1 -> R.string.notification_head_system
                    3 -> R.string.notification_head_comment
                    4 -> R.string.notification_head_follow
                    5 -> R.string.notification_head_writer
                    else -> R.string.message_list_title
                }
            )

            toolbar.setNavigationOnClickListener(NotificationFragmentClickListener(this@NotificationFragment, 3))
            messageListRefresh.setOnRefreshListener(NotificationRefreshCallback(this@NotificationFragment))
            messageList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The controller's adapter is the only adapter for this list, so every list update
                // goes through the controller.
                adapter = localController.adapter
                addItemDecoration(EpoxySpacingDecoration(16))
                // This is given the layout manager set a few lines above, so the fallback
                // LinearLayoutManager is never used on this path.
                loadMoreListener = NotificationLoadMoreScrollListener(
                    this@NotificationFragment, binding!!.messageList.layoutManager ?: LinearLayoutManager(requireContext())
                )
                addOnScrollListener(loadMoreListener)
            }
            mStateHelper = StatusLayoutObserver(messagePageState).apply {
                attachLifecycle(viewLifecycleOwner)
                setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
                // showErrorWithRetry registers the error text and retry listener here. The error
                // itself is shown later by showError.
                showErrorWithRetry(
                    getString(R.string.state_error),
                    NotificationFragmentClickListener(this@NotificationFragment, 0)
                )
            }
            mListStateHelper = StatusLayoutObserver(messageListState).apply {
                attachLifecycle(viewLifecycleOwner)
                setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
                showErrorWithRetry(
                    getString(R.string.state_error),
                    NotificationFragmentClickListener(this@NotificationFragment, 1)
                )
            }

            if (type == 2) {
                // Only the overview list (type 2) has a clickable header.
                header.layout.setOnClickListener(NotificationFragmentClickListener(this@NotificationFragment, 2))
            }
        }

        val unreadCountSubscribe = viewModel.unreadCountSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The read-all button shows only while the unread count is above zero.
                controller.setShowReadAll(it > 0)
            }
        // 0 rebuilds every item, any other value rebuilds the item with that id
        val refreshSubscribe = viewModel.refreshMessageSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it != 0) {
                    controller.refresh(it)
                } else {
                    controller.refreshAll()
                }
            }
            .subscribe()
        val messagesSubscribe = viewModel.messagesSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                loadMoreListener.hasMoreData = true
                binding!!.messageListRefresh.isRefreshing = false
                val state = resource.state
                if (state == SuccessState) {
                    hasLoadedData = true
                    val page = resource.data
                    if (page != null) {
                        if (type == 2) {
                            // Only unread entries of type 1 update the header badge. For example,
                            // 150 and 99 both show "99+", 42 shows "42", and 0 hides the badge.
                            page.unreads.filter { it.type == 1 }.forEach { unread ->
                                val unreadView = binding!!.header.unreadText
                                if (unread.unreadCount >= 99) {
                                    unreadView.text = "99+"
                                } else {
                                    unreadView.text = unread.unreadCount.toString()
                                }
                                unreadView.visibility = if (unread.unreadCount > 0) View.VISIBLE else View.GONE
                            }
                        }
                        val messages = page.messages
                        if (messages.isEmpty()) {
                            // An empty first page shows the list's empty state but leaves the
                            // controller's data and totalMsgIds as they were.
                            mListStateHelper.showEmpty()
                        } else {
                            totalMsgIds.clear()
                            totalMsgIds.addAll(messages.map { it.id })
                            mListStateHelper.showContent()
                            controller.setData(messages)
                        }
                        // The page layout shows content whenever page data is present, even if the
                        // list is empty. An ErrorState shows the page error, and any other state
                        // leaves both layouts unchanged.
                        mStateHelper.showContent()
                    }
                } else if (state is ErrorState) {
                    mStateHelper.showError()
                }
            }
            .subscribe()
        val moreMessagesSubscribe = viewModel.moreMessagesSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                loadMoreListener.setIsLoadMore(false)
                val state = resource.state
                if (state == SuccessState) {
                    val page = resource.data
                    if (page != null) {
                        // Skip messages that are already in the list
                        val newMessages = page.messages.filter { !totalMsgIds.contains(it.id) }
                        if (newMessages.isEmpty()) {
                            mStateHelper.showContent()
                            // Setting hasMoreData to false stops further load-more requests until
                            // the next first-page result sets it back to true.
                            loadMoreListener.hasMoreData = false
                            controller.showLoadMoreEnded()
                            return@doOnNext
                        }
                        totalMsgIds.addAll(newMessages.map { it.id })
                        controller.addData(newMessages)
                    }
                } else if (state is EmptyState) {
                    mStateHelper.showContent()
                    loadMoreListener.hasMoreData = false
                    controller.showLoadMoreEnded()
                } else if (state is ErrorState) {
                    // A failed page shows a toast and the failed footer but leaves hasMoreData
                    // unchanged, so scrolling can try again.
                    val message = ErrorMessageFormatter.format(requireContext(), state.desc, state.code)
                    ToastUtil.show(requireContext(), message)
                    controller.showLoadMoreFailed()
                } else if (state == CompleteState) {
                    // CompleteState shows the end footer without changing hasMoreData.
                    controller.showLoadMoreEnded()
                }
            }
            .subscribe()
        val errorSubscribe = viewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Skips the toast when the fragment is detached, because requireContext would
                // throw without a host.
                if (isDetached) {
                    return@doOnNext
                }
                val message = ErrorMessageFormatter.format(requireContext(), it.desc, it.code)
                ToastUtil.show(requireContext(), message)
            }
            .subscribe()
        val deletedSubscribe = viewModel.deletedIdsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ids ->
                if (isDetached) {
                    return@doOnNext
                }
                // Reload once the last message has been deleted
                if (controller.deleteData(ids) == 0) {
                    viewModel.disposables.clear()
                    viewModel.fetchMessages(false)
                }
            }
            .subscribe()
        // All six subscriptions are added in one call, after the controller and loadMoreListener
        // they use have been assigned.
        subscribe(unreadCountSubscribe, refreshSubscribe, messagesSubscribe, moreMessagesSubscribe, errorSubscribe, deletedSubscribe)
    }
}
