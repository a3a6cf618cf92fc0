package and.legendnovel.app.ui.bookshelf.shelf

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.evbetor.app.view.LoadingDialog
import io.reactivex.disposables.CompositeDisposable

/**
 * Base class for shelf manager pages. It declares the edit and selection hooks the parent shelf
 * screen calls.
 */
abstract class AbsBookShelfManagerFragment : Fragment() {
    abstract fun onDataLoaded()
    /** Drags shelf rows to reorder them; built with the page's adapter in onViewCreated. */
    lateinit var callback: ShelfItemTouchCallback
    lateinit var mHelper: ItemTouchHelper
    /**
     * The view model is scoped to the parent fragment, so sibling pages share one ShelfViewModel.
     * First access needs an attached fragment inside a parent, or requireParentFragment throws.
     */
    val viewModel by lazy {
        val fragment = requireParentFragment()
        val context = requireContext()
        // Falls back to the current time when the package info cannot be read
        val firstInstallTime = try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            System.currentTimeMillis()
        }
        ViewModelProvider(
            fragment,
            ShelfViewModelFactory(firstInstallTime)
        ).get(ShelfViewModel::class.java)
    }
    abstract fun getSelectedCount(): Int
    abstract fun selectAll()
    val disposables = CompositeDisposable()
    lateinit var loadingDialog: LoadingDialog

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * Notify editing status
     *
     * @param editMode Enable/Disable edit mode, enable when true, disable when false
     */
    abstract fun setEditMode(editMode: Boolean)

    /**
     * 当选中状态发生改变时调用
     *
     * @param isChecked 选中是否是选中状态
     */
    abstract fun onSelectionToggled(isChecked: Boolean)

    abstract fun onSelectionCleared()
}
