/*
 * Drives the feedback or reply submission screen. onCreate copies the reply flag, feed id and feed
 * type from the arguments, and onCreateView inflates the binding and forces the view model into
 * existence. onViewCreated then subscribes to resultSubject and builds the toolbar, type options,
 * image grid and 200-character counter. SubmitFeedBackClickListener shares disposables and
 * mLoadingDialog: it shows the dialog and posts in the background, and the result observer here
 * dismisses it. onDestroyView nulls the binding and clears the subscriptions.
 */
package and.legendnovel.app.ui.feedback.submit

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import and.legendnovel.app.ui.feedback.detail.FeedBackDetailChildClickListener
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat.LayoutParams
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import com.evbetor.app.util.SharedHelpers
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FeedBackBinding
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.LoadingDialog
import app.dispatch.DensityUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.android.schedulers.AndroidSchedulers
import app.bookstore.model.MessageResult
import app.tasks.AppPreferences
import app.ui.textevents.TextChangeEvent
import app.ui.textevents.TextViewChangeObservable

class SubmitFeedBackFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads here and in the click
     * listener throw NullPointerException outside that window.
     */
    var binding: FeedBackBinding? = null
    /**
     * The Lazy itself is public while mViewModel delegates to it; as a plain field, a new view
     * model is built with each fragment instance.
     */
    val viewModel = lazy {
        SubmitFeedBackViewModel(AppInjector.createAccountRepository())
    }
    private val mViewModel by viewModel
    /**
     * clear() rather than dispose() in onDestroyView keeps this container usable, so subscriptions
     * added for a new view still run.
     */
    val disposables = CompositeDisposable()
    var isReply = false
    var feedId: Int = 0
    var feedType: Int = DEFAULT_CODE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the field defaults stay: not a reply, id 0, type 1.
        arguments?.let {
            isReply = it.getBoolean("reply", false)
            feedId = it.getInt("feed_id", 0)
            feedType = it.getInt("feed_type", DEFAULT_CODE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FeedBackBinding.bind(
            inflater.inflate(
                R.layout.cqsc_feed_back_frag,
                container,
                false
            )
        )
        // Creates the view model before the view is set up
        mViewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mViewModel.clearDisposables()
        disposables.clear()
    }

    internal lateinit var mLoadingDialog: LoadingDialog

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resultSubject = mViewModel.resultSubject
        // The post runs on Schedulers.io(), so results move to the main thread before touching
        // views; hide() keeps the subject's onNext out of subscribers' reach.
        val observable = resultSubject.hide().observeOn(AndroidSchedulers.mainThread())
        val dismissCallback: (MessageResult) -> Unit = {
            mLoadingDialog.dismiss()
        }
        val resultCallback: (MessageResult) -> Unit = {
            if (it.code == 200) {
                AppUtils.showToast(
                    requireContext(), getString(
                        if (isReply) R.string.feed_back_reply_success else R.string.feed_back_success
                    )
                )
                requireActivity().finish()
            } else {
                AppUtils.showToast(requireContext(), AppPreferences.errorMessage(requireContext(), it.desc, it.code))
            }
        }
        // doOnNext runs before the subscriber, so the loading dialog is already dismissed when the
        // toast appears or the activity finishes.
        disposables.add(
            observable.doOnNext(RxFunctionWrapper(0, dismissCallback))
                .subscribe(RxFunctionWrapper(1, resultCallback))
        )
        binding!!.toolbar.apply {
            title = getString(if (isReply) R.string.feed_back_reply_title else R.string.feed_back_title)
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener(SubmitFeedBackClickListener(this@SubmitFeedBackFragment, 0))
        }
        val typeTitle = getString(R.string.feed_back_type_title)
        val spannableStringBuilder = SpannableStringBuilder(typeTitle)
        val color = Color.parseColor("#D0021B")
        // Colours only the last character; for a 5-character title the span covers index 4 to 5.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(color),
            typeTitle.length - 1,
            typeTitle.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding!!.typeTitle.text = spannableStringBuilder
        // The click listener shows this dialog before posting, with this upload message whether or
        // not images are attached.
        mLoadingDialog = LoadingDialog(requireContext()).apply {
            message = getString(R.string.feed_back_img_uploading)
        }
        binding!!.feedBackSubmit.text = getString(
            if (isReply) {
                R.string.feed_back_commit_reply
            } else {
                R.string.feed_back_commit
            }
        )
        // Replies have no type choice, so the whole group is hidden.
        binding!!.typeGroup.visibility = if (isReply) View.GONE else View.VISIBLE
        binding!!.imgGrid.layoutManager = GridLayoutManager(requireContext(), 4)
        binding!!.imgGrid.adapter = mViewImgAdapter
        binding!!.imgGrid.addOnItemTouchListener(
            FragmentItemClickListener(
                this,
                9
            )
        )
        binding!!.imgGrid.addOnItemTouchListener(
            FeedBackDetailChildClickListener(
                this,
                1
            )
        )
        // The same listener class also receives the image picker results.
        binding!!.typeGridGroup.setItemClickListener(SubmitFeedBackListener(this))
        binding!!.feedBackSubmit.setOnClickListener(SubmitFeedBackClickListener(this, 1))

        binding!!.typeGridGroup.apply {
            // Dropping existing children leaves exactly one TextView per use_feed_items entry.
            removeAllViews()
            this@SubmitFeedBackFragment.resources.getStringArray(R.array.use_feed_items).forEachIndexed { index, s ->
                addView(
                    TextView(
                        requireContext()
                    ).apply {
                        gravity = Gravity.CENTER
                        setPadding(
                            0,
                            DensityUtils.dpToPx(7f).toInt(),
                            0,
                            DensityUtils.dpToPx(7f).toInt()
                        )
                        // The first entry starts in the selected style, with accent text and the
                        // selected background.
                        if (index == 0) {
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorAccent
                                )
                            )
                            setBackgroundResource(R.drawable.bg_feed_back_item_type)
                        } else {
                            setTextColor(Color.parseColor("#000000"))
                            setBackgroundResource(R.drawable.bg_feed_back_item_type_other)
                        }
                        // Each option is a fixed 90dp wide.
                        layoutParams = LayoutParams(
                            DensityUtils.dpToPxInt(
                                90
                            ), ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        text = s
                    }
                )
            }
        }
        // Every change updates the counter, and only text longer than 200 characters reaches the
        // trimming step: pasting up to 230 characters shows 230/200, then characters 200 to 230
        // are deleted and the counter reads 200/200.
        binding!!.feedBackEditInput.let { editInput ->
            val countCallback: (TextChangeEvent) -> Unit = {
                binding!!.feedBackEditCount.text = "%s/200".format(it.editable?.length ?: 0)
            }
            val overLimit: (TextChangeEvent) -> Boolean = {
                (it.editable?.length ?: 0) > 200
            }
            val trimCallback: (TextChangeEvent) -> Unit = {
                binding!!.feedBackEditCount.text = "200/200"
                it.editable?.let { editable -> editable.delete(200, editable.length) }
            }
            val counted = TextViewChangeObservable(editInput, 0).doOnNext(RxFunctionWrapper(2, countCallback))
            val filtered = counted.filter(RxFunctionWrapper(3, overLimit))
            disposables.add(filtered.doOnNext(RxFunctionWrapper(4, trimCallback)).subscribe())
        }
    }


    /**
     * Created on first use, normally when onViewCreated attaches it to the grid.
     */
    private val mViewImgAdapter by lazy {
        SubmitFeedBackImgAdapter()
    }

    val imgAdapter: SubmitFeedBackImgAdapter get() = mViewImgAdapter

    fun updateImageCount() {
        val count = imgAdapter.data.filterIsInstance<ImageItem>().size
        // Only ImageItem entries count, so the add tile is left out: with 3 images the label is
        // 3/4 with its first character in the accent colour, and with none it is a plain 0/4.
        if (count > 0) {
            val text = "$count/4"
            val builder = SpannableStringBuilder(text)
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)),
                0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding!!.imgGridCount.text = builder
        } else {
            binding!!.imgGridCount.text = "0/4"
        }
    }

    init {
        // Storage permission list; the result is not used
        arrayOf("android.permission.READ_EXTERNAL_STORAGE").toList()
    }

    /**
     * Registered during construction because registerForActivityResult must be called before the
     * fragment is created; results go to SubmitFeedBackListener.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(), SubmitFeedBackListener(
            this
        )
    )

    companion object {
        // Must match the activity's DEFAULT_CODE so a missing feed_type means the same type in
        // both places.
        private const val DEFAULT_CODE = 1
    }
}
