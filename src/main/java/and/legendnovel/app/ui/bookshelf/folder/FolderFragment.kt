/*
 * Shows the books of one bookshelf folder as pages of a view pager with a tab strip, and offers an
 * edit mode for selecting, moving and deleting books. On view creation the fragment reads the
 * folder name and sort type from its arguments. It then subscribes to subjects of a view model
 * shared with the hosting activity: the folder list rebuilds the pages, the refresh subject
 * toggles edit mode, and the selection status drives the select button and the bottom actions.
 * User actions go the other way, through handleFolderAction onto view model subjects, always
 * tagged with the folder of the visible page. The binding is valid only between onCreateView and
 * onDestroyView, where all subscriptions are cleared.
 */
package and.legendnovel.app.ui.bookshelf.folder

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import and.legendnovel.app.FunctionConsumer
import and.legendnovel.app.R
import app.binding.ShelfFolderBinding
import app.bookstore.model.ExtendBookShelfFolder
import app.dispatch.AppHelper
import com.evbetor.app.util.AppUtils
import com.evbetor.app.util.findIndex
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import listener.SelectFolderListener

class FolderFragment : Fragment(), SelectFolderListener {

    var binding: ShelfFolderBinding? = null
    var folderName: String? = null
    var currentFolderIndex: Int = 0
    val disposables = CompositeDisposable()
    /**
     * Built on childFragmentManager, so the page fragments belong to this fragment; its
     * folderNames list is replaced by the folder subscription below.
     */
    val mAdapter: FolderPagerAdapter by lazy { FolderPagerAdapter(childFragmentManager) }
    /**
     * Replaced in onViewCreated by the argument value, so the initial 1 is never read there.
     */
    var sortType: Int? = 1
    // 与 activity 共享
    val mViewModel: FolderViewModel2 by lazy {
        // requireActivity throws when the fragment is not attached, so the first access must come
        // after attachment.
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(FolderViewModel2::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(
            R.layout.folder_frag, container, false
        )
        binding = ShelfFolderBinding.bind(v)

        return binding!!.root

    }

    /**
     * 处理文件夹操作
     */
    fun handleFolderAction(actionCode: Int, receiver: String?, isTop: Boolean) {
        when (actionCode) {
            1 -> {
                getViewModel().renameSubject.onNext(getCurrentFolderName())
            }
            2 -> {

                // 书籍移动到其他书架
                if (receiver != null) {
                    getViewModel().moveSubject.onNext(
                        Pair(
                            getCurrentFolderName(),
                            receiver
                        )
                    )
                }
            }
            3 -> {
                getViewModel().deleteSubject.onNext(Pair(getCurrentFolderName(), true))
            }
            4 -> {
                getViewModel().deleteSubject.onNext(Pair(getCurrentFolderName(), false))
            }
            5 -> {
                getViewModel().selectSubject.onNext(Pair(getCurrentFolderName(), isTop))
            }

        }
    }

    fun getCurrentFolderName(): String {
        // Needs the folder list to have arrived already; with no names, indexing by the current
        // item fails.
        return mAdapter.folderNames[binding!!.folderViewpager.currentItem]
    }


    fun getViewModel() = mViewModel


    /**
     * Paging is switched off while editing so the selection stays within one folder. The title
     * shows the current page title in bold, and leaving edit mode clears it.
     */
    fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            binding!!.folderViewpager.setScroll(false)
            binding!!.shelfBottomActionGroup.actionBar.visibility = View.VISIBLE
            binding!!.editModeTitleBar.visibility = View.VISIBLE
            val folderName = mAdapter.getPageTitle(binding!!.folderViewpager.currentItem)
            binding!!.editModeFolderName.text = folderName
            binding!!.editModeFolderName.paint.isFakeBoldText = true
        } else {
            binding!!.folderViewpager.setScroll(true)
            binding!!.shelfBottomActionGroup.actionBar.visibility = View.GONE
            binding!!.editModeTitleBar.visibility = View.GONE
            binding!!.editModeFolderName.text = ""
        }
    }

    fun resetSelectAllButton() {

        val hint = getString(R.string.dialog_folder_select_all)
        binding!!.editModeSelect.text = hint //功能切换
        // Same label, colour and empty tag as the OTHER branch, which differs only by enabling the
        // actions.
        val color = Color.parseColor("#333333")
        binding!!.editModeSelect.setTextColor(color)
        binding!!.editModeSelect.tag = ""//设置标签
        // Nothing is selected, so move and delete stay off until cancelSubject reports ALL or
        // OTHER.
        binding!!.shelfBottomActionGroup.actionMove.isEnabled = false
        binding!!.shelfBottomActionGroup.actionDelete.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are cleared here, so no later emission reaches the binding after it
        // becomes null.
        binding = null
        disposables.clear()
    }

    // 如果本地有修改, 需要推送书架
    override fun onPause() {
        super.onPause()
        if (getViewModel().hasMore) {
            AppHelper.enqueueBookShelfPush()
            // The flag is reset after queuing, so changes are pushed once and a later pause pushes
            // only if new changes set it again.
            getViewModel().hasMore = false
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        folderName = arguments?.getString("folder_name")
        // getInt yields 0 when the key is missing, so pageIndex falls back to 1 only when there
        // are no arguments at all.
        sortType = arguments?.getInt("sort_type")
        binding!!.folderViewpager.setScroll(true)
        getViewModel().pageIndex = sortType ?: 1

        // Each button shares one listener class, told apart by codes 0 to 5.
        binding!!.btnBack.setOnClickListener(FolderClickListener(this, 0))
        binding!!.btnSelectMode.setOnClickListener(FolderClickListener(this, 1))
        binding!!.editModeCancel.setOnClickListener(FolderClickListener(this, 2))
        binding!!.editModeSelect.setOnClickListener(FolderClickListener(this, 3))

        // 底部操作按钮事件监听
        binding!!.shelfBottomActionGroup.actionMove.setOnClickListener(FolderClickListener(this, 4))
        binding!!.shelfBottomActionGroup.actionDelete.setOnClickListener(FolderClickListener(this, 5))

        // 文件夹列表变化时更新 viewpager
        disposables.add(
            mViewModel.foldersSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(
                FunctionConsumer(17) { list: Any? -> list as List<ExtendBookShelfFolder>
                    // Empty lists are ignored. The pages are rebuilt only when the folder count
                    // changes, e.g. 3 names then a list of 4; a list of 3 leaves the pager as it
                    // is.
                    if (list.isNotEmpty()) {
                        if (mAdapter.folderNames.size != list.size) {
                            val folders = list.map { item -> item.folderName }
                            mAdapter.folderNames.clear()
                            mAdapter.folderNames.addAll(folders)
                            mAdapter.notifyDataSetChanged()
                            // 重设当前viewpager
                            binding!!.folderViewpager.adapter = mAdapter
                            binding!!.folderViewpager.offscreenPageLimit = 1
                            // 定位到传入的文件夹
                            currentFolderIndex = list.findIndex { it.folderName == folderName }
                            binding!!.folderViewpager.setCurrentItem(currentFolderIndex)
                        }
                    }
                }, Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        )

        disposables.add(
            mViewModel.refreshSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(
                FunctionConsumer(18) { b: Any? -> b as Boolean
                    // true enters edit mode and false leaves it.
                    setEditMode(b)
                }, Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        )


        disposables.add(
            mViewModel.cancelSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(
                FunctionConsumer(19) { b: Any? -> b as SelectStatusEnum
                    // EMPTY disables both actions. ALL shows the cancel label in red and tags the
                    // button "select_all". OTHER keeps the select-all label but enables both
                    // actions, since some books are selected.
                    when (b) {
                        SelectStatusEnum.EMPTY -> {
                            resetSelectAllButton()
                        }
                        SelectStatusEnum.ALL -> {
                            // 全选
                            val hint = getString(R.string.dialog_folder_select_cancel)
                            binding!!.editModeSelect.text = hint //功能切换
                            val color = Color.parseColor("#DE2F2F")
                            binding!!.editModeSelect.setTextColor(color)
                            binding!!.editModeSelect.tag = "select_all"
                            binding!!.shelfBottomActionGroup.actionMove.isEnabled = true
                            binding!!.shelfBottomActionGroup.actionDelete.isEnabled = true
                        }
                        SelectStatusEnum.OTHER -> {
                            val hint = getString(R.string.dialog_folder_select_all)
                            binding!!.editModeSelect.text = hint //功能切换
                            val color = Color.parseColor("#333333")
                            binding!!.editModeSelect.setTextColor(color)
                            binding!!.editModeSelect.tag = ""
                            binding!!.shelfBottomActionGroup.actionMove.isEnabled = true
                            binding!!.shelfBottomActionGroup.actionDelete.isEnabled = true
                        }
                        else -> {
                        }
                    }
                }, Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        )

        // Linking the tabs to the pager makes them follow the page titles, and tab selection
        // events come back through this fragment's SelectFolderListener.
        binding!!.folderTab.setupWithViewPager(binding!!.folderViewpager)
        binding!!.folderTab.setSelectFolderListener(this)
    }


}
