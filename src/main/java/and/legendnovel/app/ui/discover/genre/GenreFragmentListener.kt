package and.legendnovel.app.ui.discover.genre

class GenreFragmentListener(private val fragment: GenreFragment) : qf.e, qf.d_2 {

    override fun b(refreshLayout: nf.d_2) {
        fragment.apply {
            val binding = requireBinding()
            binding.refreshLayout.j()
            discoverViewModel.refreshGenre(
                leftPos ?: 0,
                section?.toInt() ?: 1
            )
        }
    }

    override fun a(refreshLayout: nf.d_2) {
        fragment.apply {
            genreViewModel.requestGenreTypeList()
        }
    }

}
