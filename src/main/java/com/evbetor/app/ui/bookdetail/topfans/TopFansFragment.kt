/*
 * Shows a book's fan ranking in a pull-to-refresh list, with a footer describing the signed-in
 * user's own place in it. The book id arrives as a fragment argument in onAttach and is parsed
 * lazily when the view model is first built. onViewCreated wires the UI and subscribes to three
 * view-model subjects, for the ranking list, the page state and the user info, and keeps every
 * subscription in one CompositeDisposable that onDestroy disposes. onIndexSelected plays an
 * animation with the given drawable, then reloads the ranking and sets the activity result to OK.
 */
package com.evbetor.app.ui.bookdetail.topfans

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.util.SharedHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.MiscHelpers
import com.bumptech.glide.Glide
import com.evbetor.app.BasePageFragment
import com.evbetor.app.common.config.PageState
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.reader.dialog.OnIndexSelectedListener
import com.evbetor.app.widget.StatusLayoutObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.binding.GiftFanBinding
import and.legendnovel.app.R

class TopFansFragment : BasePageFragment(), OnIndexSelectedListener {

    /**
     * Filled from the book_id argument in onAttach, and must hold an integer string by the time
     * viewModel is first read.
     */
    private var bookId = ""
    /**
     * Requires bookId to be numeric: an empty or non-numeric id makes toInt() throw on first
     * access, e.g. when the activity got no book_id extra.
     */
    val viewModel: TopFansViewModel by lazy {
        ViewModelProvider(
            this,
            TopFansViewModelFactory(bookId.toInt())
        ).get(TopFansViewModel::class.java)
    }
    /**
     * Assigned in onViewCreated and also read by TopFansClickListener; any read before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stateHelper: StatusLayoutObserver
    private val disposables = CompositeDisposable()
    private val adapter by lazy { TopFansAdapter() }
    /**
     * True when the next ranking emission should jump the list back to its first row; each refresh
     * or reload sets it, and the first emission that scrolls clears it.
     */
    private var needScrollToTop = true
    /**
     * Set in onCreateView; every other access uses !!, so all of them assume the view has been
     * created.
     */
    private var binding : GiftFanBinding? = null

    override fun getPage(): String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val intent = arguments
        if (intent != null) {
            bookId = intent.getString("book_id") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GiftFanBinding.bind(inflater.inflate(R.layout.book_reward_top_fans, container, false))
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends every subscription that onViewCreated added.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onCleared()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops rows kept by the lazily created adapter from an earlier view, so a new view starts
        // empty until the first emission.
        adapter.data.clear()
        binding!!.giftListRefresh.run {
            setScollUpChild(binding!!.giftListRv)
        }
        binding!!.giftListRv.adapter = adapter
        binding!!.giftListRv.layoutManager = LinearLayoutManager(context)
        stateHelper = StatusLayoutObserver(binding!!.listStatus)
        stateHelper.setEmptyImageAndDesc(
            R.drawable.img_list_empty,
            getString(R.string.state_list_empty)
        )
        stateHelper.showErrorWithRetry(
            getString(R.string.state_error),
            TopFansClickListener(this, 1)
        )
        binding!!.toolbar.setNavigationOnClickListener(TopFansClickListener(this@TopFansFragment,0))
        binding!!.toolbar.title = getString(R.string.gift_list_rank)

        // Each pull-to-refresh gesture requests a fresh ranking and asks for a scroll to the top
        // once it arrives.
        disposables.add(MiscHelpers.refreshes(binding!!.giftListRefresh).doOnNext {
            viewModel.requestBookRewardList()
            needScrollToTop = true
        }.subscribe())
        //排行榜
        disposables.add(viewModel.rewardsSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Replaces all rows with the emitted list, and the spinner stops on every emission,
            // whether it came from a refresh or a reload.
            adapter.setNewData(it)
            if (needScrollToTop) {
                binding!!.giftListRv.scrollToPosition(0)
                needScrollToTop = false
            }
            binding!!.giftListRefresh.isRefreshing = false
            val list = adapter.data
            //排行榜最后一个显示当前登录用户名次
            val hasUser = AppInjector.getCoreStoreCount() > 0
            // The own-rank footer shows only when the ranking has entries, though the signed-out
            // branch below hides it again.
            if (list.isEmpty()) {
                binding!!.userListStatus.visibility = View.GONE
            } else {
                binding!!.userListStatus.visibility = View.VISIBLE
            }
            if (hasUser){
                // The same getCoreStoreCount() value serves both as the signed-in test above and
                // as the id matched against each entry's userId.
                val userId = AppInjector.getCoreStoreCount()
                var userInList = false
                list.forEach {
                    if (it.userId == userId) {
                        var realRank = it.ranking
                        // Ranks above 3 show text built from top_fans_list_status1, e.g. rank 15
                        // fills its format argument with 15; ranks 1 to 3 show medal and frame
                        // backgrounds instead.
                        if (realRank > 3){
                            binding!!.fanUserRank.visibility = View.INVISIBLE
                            binding!!.fanUserRankNum.visibility = View.VISIBLE
                            binding!!.fanUserRankNum.text = String.format(getString(R.string.top_fans_list_status1),realRank)
                            binding!!.fanUserAvatar.visibility = View.INVISIBLE
                        }else{
                            binding!!.fanUserRank.visibility = View.VISIBLE
                            binding!!.fanUserRankNum.visibility = View.INVISIBLE
                            binding!!.fanUserAvatar.visibility = View.VISIBLE
                            binding!!.fanUserAvatar.setBackgroundResource(if (realRank == 1) R.drawable.icon_fan_rank_one_avatar else if (realRank == 2) R.drawable.icon_fan_rank_two_avatar else R.drawable.icon_fan_rank_three_avatar)
                            binding!!.fanUserRank.setBackgroundResource(if (realRank == 1) R.drawable.icon_fan_rank_one else if (realRank == 2) R.drawable.icon_fan_rank_two else R.drawable.icon_fan_rank_three)
                        }
                        userInList = true
                        // return@forEach ends only this element's lambda, so the scan goes on, and
                        // if two entries carried the user's id the later one's rank stays shown.
                        return@forEach
                    }
                }
                // With no matching entry, the footer shows the top_fans_list_status4 text in place
                // of a rank.
                if (!userInList) {
                    binding!!.fanUserAvatar.visibility = View.INVISIBLE
                    binding!!.fanUserRank.visibility = View.INVISIBLE
                    binding!!.fanUserRankNum.visibility = View.VISIBLE
                    binding!!.fanUserRankNum.text = getString(R.string.top_fans_list_status4)
                }
            }else{
                binding!!.userListStatus.visibility = View.GONE
            }
        })
        //加载状态监听
        disposables.add(viewModel.loadingSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                when (state) {
                    PageState.ERROR -> stateHelper.showError()
                    // EMPTY shows the empty state only while no rows are loaded, so an empty
                    // reload keeps existing rows; LOADING switches to content only when the list
                    // is empty.
                    PageState.EMPTY -> if (adapter.itemCount == 0) stateHelper.showEmpty()
                    PageState.COMPLETE -> stateHelper.showContent()
                    PageState.LOADING -> if (adapter.data.isEmpty()) stateHelper.showContent()
                    else -> {
                    }
                }
            })
        // Fills the footer's avatar and nickname, and a null value leaves what was shown before.
        disposables.add(viewModel.userInfoSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            if(it != null){
                Glide.with(requireContext()).load(it.avatarUrl)
                    .apply(SharedHelpers.placeholderOptions(R.drawable.ic_top_fans_img_user).error(R.drawable.ic_top_fans_img_user))
                    .into(binding!!.fanUserHead)
                binding!!.fanUserName.text = it.nick
            }
        })
    }

    /**
     * Treats index as a drawable resource id and shows it in the overlay frame.
     */
    override fun onIndexSelected(index: Int) {
        binding!!.giftSuccessFrame.visibility = View.VISIBLE
        binding!!.giftSuccessImage.setImageResource(index)
        // Seven keyframes over 2000 ms give six equal steps of about 333 ms each: 0 to 1, down to
        // 0.75, back to 1, down to 0.85, then 1 held.
        val scaleX = ObjectAnimator.ofFloat(
            binding!!.giftSuccessImage, "scaleX", *floatArrayOf(
                0.toFloat(), 1.toFloat(), 0.75.toFloat(),
                1.toFloat(), 0.85.toFloat(), 1.toFloat(), 1.toFloat()
            )
        ).also {
            it.duration = 2000

        }
        val scaleY = ObjectAnimator.ofFloat(
            binding!!.giftSuccessImage, "scaleY", *floatArrayOf(
                0.toFloat(), 1.toFloat(), 0.75.toFloat(),
                1.toFloat(), 0.85.toFloat(), 1.toFloat(), 1.toFloat()
            )
        ).also {
            it.duration = 2000
        }
        val fadeOut = ObjectAnimator.ofFloat(binding!!.giftSuccessImage, "alpha", *floatArrayOf(1f, 0f)).also {
            it.duration = 500
        }
        // Ten values give nine steps of about 222 ms each, so alpha reaches 1 after the first step
        // and stays there for the rest of the 2000 ms.
        val fadeIn = ObjectAnimator.ofFloat(
            binding!!.giftSuccessImage, "alpha", *floatArrayOf(
                0f,
                1f,
                1f,
                1f,
                1f,
                1f,
                1f,
                1f,
                1f,
                1f
            )
        ).also {
            it.duration = 2000
        }
        AnimatorSet().apply {
            // Scale and fade-in run together for 2000 ms, and the 500 ms fade-out follows, so the
            // frame hides about 2.5 s after start.
            play(scaleX).with(scaleY).with(fadeIn).before(fadeOut)
            start()
        }.addListener(object : android.animation.AnimatorListenerAdapter() {
            // The gift image goes away once the fade-out has finished.
            override fun onAnimationEnd(animation: android.animation.Animator) {
                binding?.giftSuccessFrame?.visibility = View.GONE
            }
        })
        // Reloads the ranking with a scroll to the top when it arrives, and sets RESULT_OK so the
        // caller sees that a selection happened.
        viewModel.requestBookRewardList()
        needScrollToTop = true
        requireActivity().setResult(Activity.RESULT_OK)
    }
}
