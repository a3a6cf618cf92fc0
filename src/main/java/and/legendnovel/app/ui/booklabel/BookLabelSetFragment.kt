/*
 * Lets a reader pick reading-preference labels before entering the main screen. The view model's
 * preferenceListSubject delivers label groups. On success they are flattened into allLabels, and
 * up to twelve, favouring the user's language, are put into selectedLabels and drawn as coloured
 * rounded tags. Tapping a tag removes it. Start sends the remaining selectedLabels to
 * viewModel.preference, and a value on saveResultSubject then opens the main screen and finishes
 * the activity. Skip leaves at once, and change clears the tags and requests a new set.
 */
package and.legendnovel.app.ui.booklabel

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import and.legendnovel.app.R
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.binding.BookLabelBinding
import com.evbetor.app.BaseBindingFragment
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.StatusLayoutObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.abs
import app.bookstore.model.LabelItem
import app.bookstore.model.LabelList
import state.ErrorState
import state.SuccessState
import util.AppNavigator
import app.dispatch.DensityUtils

class BookLabelSetFragment: BaseBindingFragment<BookLabelBinding>() {
    /**
     * Obtained through ViewModelProvider with this fragment as owner, so the same instance is
     * returned across configuration changes of the fragment.
     */
    val viewModel: BookLabelSetViewModel by lazy {
        ViewModelProvider(
            this,
            BookLabelSetViewModelFactory()
        )[BookLabelSetViewModel::class.java]
    }

    var statusLayoutHelper: StatusLayoutObserver? = null
    /**
     * The labels currently shown as tags, in tag order. The start button sends this list, and tag
     * taps remove from it.
     */
    val selectedLabels: ArrayList<LabelItem> = ArrayList()
    /**
     * Rebuilt from every successful result. Labels whose tag is tapped away are appended back to
     * it.
     */
    val allLabels: ArrayList<LabelItem> = ArrayList()
    /**
     * One colour per drawn tag, in the same order. It is cleared only by the change button.
     */
    val colorList: ArrayList<Int> = ArrayList()
    private val checkedLabels: ArrayList<Any> = ArrayList()
    val labelIdSet: HashSet<LabelItem> = HashSet()
    private val addedLabels: ArrayList<Any> = ArrayList()
    private val removedLabels: ArrayList<Any> = ArrayList()
    /** The labels the reader ticked, the labels sent on save, and the labels drawn to refill. */
    val labelBuffer: ArrayList<LabelItem> = ArrayList()
    val extraLabels: ArrayList<app.bookstore.model.PrefersList> = ArrayList()
    val pendingLabels: ArrayList<LabelItem> = ArrayList()

    override fun getTitle(): String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =   BookLabelBinding.bind(inflater.inflate(R.layout.fragment_book_label_set, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statusLayoutHelper = StatusLayoutObserver(binding.labelState).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error)) {
                // 网络加载失败时的重试方法
                viewModel.requestContent()
            }
        }

        // Start stays disabled until a tag tap leaves more than two distinct labels, since that
        // click handler is the only place that enables it.
        binding.startMainText.isEnabled = false
        binding.startMainText.setOnClickListener {
            viewModel.preference(selectedLabels)
        }
        binding.jumpText.setOnClickListener {
            // Skipping also writes the choice flag as false before opening the main screen.
            viewModel.userRepo.setPreferenceIsChoice(false)
            AppNavigator.openMain(requireContext())
            requireActivity().finish()
        }
        binding.changeText.setOnClickListener {
            binding.tagContainer.removeAllViews()
            // Must be cleared here, because the success handler adds to selectedLabels without
            // clearing it. Otherwise a new result would be appended after the old labels.
            selectedLabels.clear()
            colorList.clear()
            viewModel.requestContent()
        }

        // Each load state is handled on the main thread. Success fills the tags, and both
        // ErrorState and any other state show the error view with its retry.
        addDisposable(viewModel.preferenceListSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                when(result.state) {
                    SuccessState -> {
                        statusLayoutHelper!!.showContent()
                        result.data?.let { data ->
                            allLabels.clear()
                            data.list.forEach { itemList ->
                                itemList.list.forEach { item ->
                                    allLabels.add(item)
                                }
                            }
                        }
                        // Only labels whose language equals the user's language code count as
                        // current-language labels.
                        val currentLanguageLabels: ArrayList<LabelItem> = ArrayList()
                        allLabels.forEach { label ->
                            if (label.language == viewModel.userRepo.getLanguageCode()) {
                                currentLanguageLabels.add(label)
                            }
                        }
                        // With more than twelve current-language labels, twelve distinct positions
                        // are sampled from them. Otherwise all are kept and the rest are filled
                        // from other languages.
                        if (currentLanguageLabels.size > 12) {

                            // The loop below reads the first twelve entries, so the result must
                            // hold at least twelve indices. For example, with 20 labels, twelve
                            // positions are chosen from 0 to 19.
                            val randomIndices = AppUtils.pickRandomIndices(sampleSize = 12,
                                listSize = currentLanguageLabels.size)!!

                            for (i in 0 until 12) {
                                selectedLabels.add(currentLanguageLabels[randomIndices[i]])
                            }
                            binding.tagContainer.removeAllViews()
                            selectedLabels.forEachIndexed { index, item ->
                                val tag = LayoutInflater.from(context).inflate(R.layout.item_book_label_set, binding.tagContainer, false)
                                tag.findViewById<TextView>(R.id.book_label_tv).apply {
                                    text = item.name
                                    val background = GradientDrawable()
                                    // The tag's position as a string is hashed, and the remainder
                                    // by 7 picks one of seven colour entries. For example, index 0
                                    // hashes "0" to 48, and 48 % 7 = 6. The result only depends on
                                    // position, so each refill colours the same slots alike.
                                    Color.parseColor(AppUtils.emptyStrings[abs(index.toString().hashCode() % 7)]).let {
                                        colorList.add(it)
                                        background.setColor(it)
                                    }
                                    background.cornerRadius = DensityUtils.dp2px(21F).toFloat()
                                    setBackgroundDrawable(background)
                                    setOnClickListener {
                                        // The label itself is removed, as indices shift once
                                        // a tag goes. The TextView's parent is the inflated tag
                                        // root, so removing it drops the whole tag.
                                        selectedLabels.remove(item)
                                        allLabels.add(item)
                                        this.parent.let {
                                            binding.tagContainer.removeView(it as View)
                                        }

                                        // Zero remaining labels disables start and more than two
                                        // enables it. With one or two left, the button keeps its
                                        // current state.
                                        when (selectedLabels.distinct().size) {
                                            0 -> binding.startMainText.isEnabled = false
                                            else -> {
                                                if (selectedLabels.distinct().size > 2) binding.startMainText.isEnabled = true
                                            }
                                        }
                                    }
                                }
                                binding.tagContainer.addView(tag)
                            }
                        } else {
                            // Every current-language label is shown, and the remaining slots are
                            // filled at random from other languages. For example, with 5
                            // current-language labels, 7 others are sampled. With exactly 12, the
                            // sample size is 0 and nothing is added.
                            selectedLabels.addAll(currentLanguageLabels)

                            val nonCurrentLanguageLabels: ArrayList<LabelItem> = ArrayList()
                            allLabels.forEach { label ->
                                if (label.language != viewModel.userRepo.getLanguageCode()) {
                                    nonCurrentLanguageLabels.add(label)
                                }
                            }

                            // The loop below reads 12 minus the current-language count entries, so
                            // the sampled list must hold that many.
                            val randomIndices = AppUtils.pickRandomIndices(sampleSize = 12 - currentLanguageLabels.size,
                            listSize = nonCurrentLanguageLabels.size)!!


                            for (i in 0 until 12 - currentLanguageLabels.size) {
                                selectedLabels.add(nonCurrentLanguageLabels[randomIndices[i]])
                            }
                            binding.tagContainer.removeAllViews()
                            selectedLabels.forEachIndexed { index, item ->
                                val tag = LayoutInflater.from(context).inflate(R.layout.item_book_label_set, binding.tagContainer, false)
                                tag.findViewById<TextView>(R.id.book_label_tv).apply {
                                    text = item.name
                                    val background = GradientDrawable()
                                    Color.parseColor(AppUtils.emptyStrings[abs(index.toString().hashCode() % 7)]).let {
                                        colorList.add(it)
                                        background.setColor(it)
                                    }
                                    background.cornerRadius = DensityUtils.dp2px(21F).toFloat()
                                    setBackgroundDrawable(background)
                                    setOnClickListener {
                                        // Removes this tag's label and returns it to allLabels,
                                        // then drops the tag's root view from the container.
                                        selectedLabels.remove(item)
                                        allLabels.add(item)
                                        this.parent.let {
                                            binding.tagContainer.removeView(it as View)
                                        }

                                        // Same rule as the first branch: none disables start, more
                                        // than two enables it, and one or two leaves it as it is.
                                        when (selectedLabels.distinct().size) {
                                            0 -> binding.startMainText.isEnabled = false
                                            else -> {
                                                if (selectedLabels.distinct().size > 2) binding.startMainText.isEnabled = true
                                            }
                                        }
                                    }
                                }
                                binding.tagContainer.addView(tag)
                            }
                        }
                    }
                    is ErrorState -> {
                            statusLayoutHelper!!.showError()
                    }
                    else -> statusLayoutHelper!!.showError()
                }
            }.subscribe())

        addDisposable(viewModel.saveResultSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Any value on saveResultSubject counts as done. The flag is written as false and
                // the main screen replaces this activity.
                viewModel.userRepo.setPreferenceIsChoice(false)
                val context = requireContext()
                AppNavigator.openMain(context)
                requireActivity().finish()
            }.subscribe())
    }
}
