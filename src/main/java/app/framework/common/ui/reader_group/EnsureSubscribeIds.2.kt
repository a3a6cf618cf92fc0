package app.framework.common.ui.reader_group

internal class EnsureSubscribeIds(private val fragment: WelvaNoFragment) : (kotlin.Unit) -> kotlin.Unit {
    override operator fun invoke(it: kotlin.Unit) {
        val viewModel = fragment.viewModel()
        val (ids, isFree) = Pair(viewModel.loadedChapterIds, viewModel.isFreeBook)
        fragment.mAdapter.apply {
            // Adds to the existing selection without clearing it; free books hide the VIP icon.
            selectedIds.addAll(ids)
            hideVipIcon = isFree
        }
    }
}
