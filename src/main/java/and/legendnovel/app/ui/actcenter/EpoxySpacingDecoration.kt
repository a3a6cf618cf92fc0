/*
 * Computes the spacing around each RecyclerView item for many different screens, using a layout
 * rule picked by an integer type fixed at construction. RecyclerView calls getItemOffsets for each
 * child during layout, and the chosen branch writes insets into the Rect it is handed. Simple
 * branches look only at the view's adapter position. Others fetch the Epoxy model at that position
 * from an EpoxyControllerAdapter and choose insets by model class and by the model's own position
 * fields. Grid branches derive left and right insets from a column index, so outer margins and
 * inner gaps stay fixed while every cell gives up the same total width.
 */
package and.legendnovel.app.ui.actcenter

import and.legendnovel.app.ui.discover.genre.epoxy_models.GenreNewItemModel
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentBannerModel
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentChannelTitleItemModel
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentSkuDialogItemModel
import com.airbnb.epoxy.GroupModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.dalravik.app.home.epoxy_models.AudioLikeItemModel
import com.dalravik.app.home.epoxy_models.BookGridItemModel
import com.dalravik.app.home.epoxy_models.BookListLiteItemModel
import com.dalravik.app.home.epoxy_models.TitleItemModel
import com.evbetor.app.ui.bookdetail.epoxy_models.BookGridTodayItemModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentBannerModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentCarouselNoSnapModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentChannelDialogModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentChannelTitleDialogItem
import com.evbetor.app.ui.payment.epoxy_models.PaymentChannelTitleItem
import com.evbetor.app.ui.payment.epoxy_models.PaymentHorizontalScrollerModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentSkuDialogItemModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentSkuItemModel
import com.evbetor.app.ui.payment.epoxy_models.PaymentSkuListTitleDialogItem
import com.evbetor.app.ui.payment.epoxy_models.PaymentSkuListTitleItem
import util.dp
import util.dpFloat

/**
 * A single ItemDecoration whose behaviour is selected by type, which is read on every
 * getItemOffsets call, so one instance applies one layout rule for its whole life. Type values
 * without a branch fall through to a symmetric 8 dp horizontal inset.
 */
class EpoxySpacingDecoration(@JvmField val type: Int) : RecyclerView.ItemDecoration() {

    /**
     * Branches that call super start from a Rect that the default implementation has reset to
     * zero, so any side they do not assign stays zero. Branches 3, 4, 6, 10, 13 and 15 skip super,
     * so sides they leave alone keep whatever values the Rect arrived with.
     * getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that has no adapter
     * position, which is why the model-based branches test the position before asking the adapter
     * for a model.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the item at adapter position 0 gets the 14 dp top inset. The 14 dp bottom
                // on every item then keeps a single 14 dp gap between consecutive rows rather than
                // 28.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 14.dp
                }
                outRect.bottom = 14.dp
                outRect.left = 20.dp
                outRect.right = 20.dp
            }
            // Horizontal-only inset of 20 dp on both sides; top and bottom stay at the zero set by
            // super.
            1 -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 20.dp
                outRect.right = 20.dp
            }
            // Every item, the first included, gets a 12 dp top gap, so the list also starts 12 dp
            // below its top edge.
            2 -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = 12.dp
            }
            3 -> {
                val position = parent.getChildAdapterPosition(view)
                val epoxyAdapter = parent.adapter
                // The position check comes first so that getModelAtPosition is never asked for
                // index -1. A non-Epoxy adapter or an unbound view leaves the Rect untouched.
                if (position >= 0 && epoxyAdapter is EpoxyControllerAdapter) {
                    val model = epoxyAdapter.getModelAtPosition(position)
                    if (model is GenreNewItemModel) {
                        // A two-column layout keyed on the model's realPos_Int rather than on the
                        // adapter position, so rows placed before the grid do not flip left and
                        // right. Even values sit on the left with a 20 dp outer margin and 4 dp
                        // toward the centre, and odd values mirror that, giving an 8 dp gap
                        // between the pair. A negative odd value yields a remainder of -1 in
                        // Kotlin and so also lands on the right-hand branch.
                        if (model.realPos_Int % 2 == 0) {
                            outRect.set(20f.dpFloat.toInt(), 12f.dpFloat.toInt(), 4f.dpFloat.toInt(), 0)
                        } else {
                            outRect.set(4f.dpFloat.toInt(), 12f.dpFloat.toInt(), 20f.dpFloat.toInt(), 0)
                        }
                    }
                }
            }
            // Same shape as type 14 but without calling super, so only top (for position 0), left
            // and right are written here.
            4 -> {
                if (parent.getChildAdapterPosition(view) == 0) { // 只有第一个加顶部距离
                    outRect.top = 7f.dpFloat.toInt()
                }
                outRect.left = 20f.dpFloat.toInt()
                outRect.right = 20f.dpFloat.toInt()
            }
            // Payment list laid out by model class. The checks run in order, and the first
            // matching class decides the insets.
            5 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // NO_POSITION (-1) skips the whole block and keeps the zero Rect from super.
                if (position >= 0) {
                val epoxyAdapter = parent.adapter
                if (epoxyAdapter is EpoxyControllerAdapter) {
                    val model = epoxyAdapter.getModelAtPosition(position)
                    if (model is ReaderPaymentBannerModel) {
                        outRect.left = 20f.dpFloat.toInt()
                        outRect.right = 20f.dpFloat.toInt()
                        outRect.bottom = 6f.dpFloat.toInt()
                    } else if (model is ReaderPaymentSkuDialogItemModel) {
                        // The SKU row at adapter position 0 gets 6 dp above it, while later SKU
                        // rows get only 2 dp, so the rows stack tightly under a wider top margin.
                        // Both cases use 16 dp sides.
                        if (position == 0) {
                            outRect.top = 6f.dpFloat.toInt()
                            outRect.left = 16f.dpFloat.toInt()
                            outRect.right = 16f.dpFloat.toInt()
                        } else {
                            outRect.top = 2f.dpFloat.toInt()
                            outRect.left = 16f.dpFloat.toInt()
                            outRect.right = 16f.dpFloat.toInt()
                        }
                    } else if (model is PaymentHorizontalScrollerModel || model is PaymentCarouselNoSnapModel) {
                        // Horizontal scrollers get only a bottom gap, and their sides stay at
                        // zero.
                        outRect.bottom = 6f.dpFloat.toInt()
                    } else if (model is ReaderPaymentChannelTitleItemModel) {
                        // Channel titles get 20 dp sides, with 4 dp above and 8 dp below.
                        outRect.top = 4f.dpFloat.toInt()
                        outRect.left = 20f.dpFloat.toInt()
                        outRect.right = 20f.dpFloat.toInt()
                        outRect.bottom = 8f.dpFloat.toInt()
                    } else if (model is PaymentChannelDialogModel) {
                        // Channel rows use an uneven inset of 20 dp on the left and 14 dp on the
                        // right.
                        outRect.left = 20f.dpFloat.toInt()
                        outRect.right = 14f.dpFloat.toInt()
                    } else {
                        // Any other model in this list falls back to 20 dp sides, an 8 dp top and
                        // a 10 dp bottom.
                        outRect.left = 20f.dpFloat.toInt()
                        outRect.right = 20f.dpFloat.toInt()
                        outRect.top = 8f.dpFloat.toInt()
                        outRect.bottom = 10f.dpFloat.toInt()
                    }
                } else {
                    // Reached when the adapter is not an EpoxyControllerAdapter.
                    outRect.setEmpty()
                }
            }
            }
            // Mixed list in which the adapter position is used only to look up the model;
            // placement within rows comes from each model's realPos.
            6 -> {
                val position = parent.getChildAdapterPosition(view)
                val epoxyAdapter = parent.adapter
                // position > 0 excludes adapter position 0 as well as NO_POSITION, so the first
                // item always gets empty insets here whatever its model is.
                if (epoxyAdapter is EpoxyControllerAdapter && position > 0) {
                    val model = epoxyAdapter.getModelAtPosition(position)
                    if (model is TitleItemModel) {
                        outRect.set(20f.dpFloat.toInt(), 18f.dpFloat.toInt(), 20f.dpFloat.toInt(), 0f.dpFloat.toInt())
                    } else if (model is BookListLiteItemModel) {
                                // realPos indexes the item inside its two-column block: 0 and 1
                                // form the first row, which gets 16 dp above it, and later rows
                                // get 10 dp. Even indices sit on the left (20 dp outer, 6 dp
                                // inner) and odd ones on the right, so two neighbours leave a 12
                                // dp gap.
                                val pos = model.realPos
                                if (pos < 2) { // it is the first row item
                                    if (pos % 2 == 0) {
                                        // left
                                        outRect.set(20f.dpFloat.toInt(), 16f.dpFloat.toInt(), 6f.dpFloat.toInt(), 0f.dpFloat.toInt())
                                    } else {
                                        // right
                                        outRect.set(6f.dpFloat.toInt(), 16f.dpFloat.toInt(), 20f.dpFloat.toInt(), 0f.dpFloat.toInt())
                                    }
                                } else {
                                    if (pos % 2 == 0) {
                                        // left
                                        outRect.set(20f.dpFloat.toInt(), 10f.dpFloat.toInt(), 6f.dpFloat.toInt(), 0f.dpFloat.toInt())
                                    } else {
                                        // right
                                        outRect.set(6f.dpFloat.toInt(), 10f.dpFloat.toInt(), 20f.dpFloat.toInt(), 0f.dpFloat.toInt())
                                    }
                                }
                    } else if (model is AudioLikeItemModel) {
                        // Audio items take 20 dp side insets and are spaced by a 16 dp bottom gap
                        // instead of a top one.
                        outRect.set(20f.dpFloat.toInt(), 0, 20f.dpFloat.toInt(), 16f.dpFloat.toInt())
                    } else if (model is BookGridItemModel) { // Grid
                        val space = 18f.dpFloat // 每个item间距=18
                        val startSpace = 20f.dpFloat // 起始间距=20
                        // fullSpace is the total horizontal inset of one three-column row: two 20
                        // dp edges plus two 18 dp gaps, or 76 dp. Each cell gives up fullSpace / 3
                        // ≈ 25.33 dp of it, split between left and right according to its column.
                        val fullSpace = startSpace * 2 + space * 2
                        val column = 3
                        val columnPos = model.realPos % column
                        // Taking the values in dp units with realPos % 3: column 0 gets left 20
                        // and right ≈5.33, column 1 gets ≈12.67 and ≈12.67, and column 2 gets
                        // ≈5.33 and 20. Each pair of neighbours sums to 18 (5.33 + 12.67), and the
                        // outer edges stay 20. toInt then truncates each float result toward zero.
                        outRect.left = (startSpace + (space - fullSpace / column) * columnPos).toInt()
                        outRect.right = ((columnPos + 1) * fullSpace / column - columnPos * space - startSpace).toInt()
                        outRect.top = 12f.dpFloat.toInt()
                    } else {
                        // Models not listed here get no inset at all.
                        outRect.setEmpty()
                    }
                } else {
                    // Covers position 0, NO_POSITION and a non-Epoxy adapter alike.
                    outRect.setEmpty()
                }
            }
            // Slightly uneven side insets, 19 dp left and 21 dp right, with no vertical spacing.
            7 -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 19.dp
                outRect.right = 21.dp
            }
            // Same side insets as type 7, plus a 10 dp gap under every item.
            8 -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 19.dp
                outRect.right = 21.dp
                outRect.bottom = 10.dp
            }
            9 -> {
                super.getItemOffsets(outRect, view, parent, state)

                // This guard means the itemCount read below, which uses !!, never runs on a null
                // adapter.
                if (parent.adapter == null) return
                // The first item gets a 2 dp bottom gap, the last an 8 dp one, and items in
                // between keep zero. With a single item both checks match, and the later
                // assignment leaves 8 dp.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.bottom = 2.dp
                }
                if (parent.getChildAdapterPosition(view) == (parent.adapter!!.itemCount - 1)) {
                    outRect.bottom = 8.dp
                }
            }
            // Four-column grids for two model classes with identical arithmetic. Position 0,
            // NO_POSITION and other models leave the Rect as it arrived, since neither setEmpty
            // nor super is called.
            10 -> {
                val position = parent.getChildAdapterPosition(view)
                val epoxyAdapter = parent.adapter
                if (epoxyAdapter is EpoxyControllerAdapter && position > 0) {
                    val model = epoxyAdapter.getModelAtPosition(position)
                    if (model is com.evbetor.app.ui.bookdetail.epoxy_models.BookGridItemModel) {
                        val space = 10f.dpFloat // 每个item间距=10
                        val startSpace = 17f.dpFloat // 起始间距=17
                        // Four columns with 17 dp edges and 10 dp gaps give fullSpace = 34 + 30 =
                        // 64 dp, so each cell gives up 16 dp in total.
                        val fullSpace = startSpace * 2 + space * 3
                        val column = 4
                        val columnPos = model.realPos % column
                        // Worked through realPos % 4: column 0 gets left 17 and right -1, column 1
                        // gets 11 and 5, column 2 gets 5 and 11, and column 3 gets -1 and 17.
                        // Adjacent pairs sum to 10 (-1 + 11, 5 + 5, 11 - 1), and both outer edges
                        // stay 17.
                        outRect.left = (startSpace + (space - fullSpace / column) * columnPos).toInt()
                        outRect.right = ((columnPos + 1) * fullSpace / column - columnPos * space - startSpace).toInt()
                    } else if (model is BookGridTodayItemModel) {
                        // Same column arithmetic as the branch above, applied to the today grid
                        // model.
                        val space = 10f.dpFloat // 每个item间距=10
                        val startSpace = 17f.dpFloat // 起始间距=17
                        val fullSpace = startSpace * 2 + space * 3
                        val column = 4
                        val columnPos = model.realPos % column
                        outRect.left = (startSpace + (space - fullSpace / column) * columnPos).toInt()
                        outRect.right = ((columnPos + 1) * fullSpace / column - columnPos * space - startSpace).toInt()
                    }
                }
            }
            // Adds an 11 dp gap below each item and nothing else; type 12 does the same.
            11 -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = 11.dp
            }
            12 -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = 11.dp
            }
            // Each home-feed model class gets its own fixed inset, and NO_POSITION or a non-Epoxy
            // adapter yields empty insets. Type 15 repeats these rules.
            13-> {
                val position = parent.getChildAdapterPosition(view)
                val epoxyAdapter = parent.adapter
                if (epoxyAdapter is EpoxyControllerAdapter && position >= 0) {
                    val model = epoxyAdapter.getModelAtPosition(position)
                    if (model is com.evbetor.app.ui.home.epoxy_models.TitleItemModel) {
                        // A title at adapter position 0 gets 8 dp above it, while later titles get
                        // 16 dp to separate them from the section before. The right inset is 24 dp
                        // against a 20 dp left.
                        outRect.set(20f.dpFloat.toInt(), (if (position == 0) 8f else 16f).dpFloat.toInt(), 24f.dpFloat.toInt(), 4f.dpFloat.toInt())
                    } else if (model is com.evbetor.app.ui.home.epoxy_models.HomeBannerItemModel) {
                        // Banners have zero side insets, a 20 dp top and a 4 dp bottom.
                        outRect.set(0f.dpFloat.toInt(), 20f.dpFloat.toInt(), 0f.dpFloat.toInt(), 4f.dpFloat.toInt())
                    } else if (model is com.evbetor.app.ui.home.epoxy_models.BookListLiteItemModel) {
                        // Even realPos values sit left with 17 dp outside and 3 dp inside. Odd
                        // ones sit right with 6 dp inside and 14 dp outside and sit 1 dp lower,
                        // with a 9 dp top. Only a right-hand item flagged isLast adds the 12 dp
                        // bottom, so a last item at an even realPos gets no such gap.
                        val pos = model.realPos
                        if (pos % 2 == 0) {
                            // left
                            outRect.set(17f.dpFloat.toInt(), 8f.dpFloat.toInt(), 3f.dpFloat.toInt(), 0)
                        } else {
                            if (model.isLast) {
                                // right last
                                outRect.set(6f.dpFloat.toInt(), 9f.dpFloat.toInt(), 14f.dpFloat.toInt(), 12f.dpFloat.toInt())
                            } else {
                                // right normal
                                outRect.set(6f.dpFloat.toInt(), 9f.dpFloat.toInt(), 14f.dpFloat.toInt(), 0)
                            }
                        }
                    } else if (model is com.evbetor.app.ui.home.epoxy_models.BookLikeListItemModel) {
                        // Like-list rows are spaced only by a 9 dp bottom gap, with 17 dp left and
                        // 20 dp right.
                        outRect.set(17f.dpFloat.toInt(), 0, 20f.dpFloat.toInt(), 9f.dpFloat.toInt())
                    } else if (model is com.evbetor.app.ui.home.epoxy_models.BookLikeGridItemModel) {
                        // Same four-column split as type 10 (64 dp fullSpace, 16 dp per cell),
                        // plus an 8 dp gap under each cell.
                        val space = 10f.dpFloat // 每个item间距=10
                        val startSpace = 17f.dpFloat // 起始间距=17
                        val fullSpace = startSpace * 2 + space * 3
                        val column = 4
                        val columnPos = model.realPos % column
                        outRect.left = (startSpace + (space - fullSpace / column) * columnPos).toInt()
                        outRect.right = ((columnPos + 1) * fullSpace / column - columnPos * space - startSpace).toInt()
                        outRect.bottom = 8f.dpFloat.toInt()
                    } else if (model is com.evbetor.app.ui.home.epoxy_models.BookListItemModel) {
                        // The row flagged isLast gets 7 dp beneath it instead of the usual 3 dp.
                        if (model.isLast) {
                            outRect.set(17f.dpFloat.toInt(), 0, 20f.dpFloat.toInt(), 7f.dpFloat.toInt())
                        } else {
                            outRect.set(17f.dpFloat.toInt(), 0, 20f.dpFloat.toInt(), 3f.dpFloat.toInt())
                        }
                    } else if (model is com.evbetor.app.ui.home.epoxy_models.BookGridItemModel) {
                        // Four-column split as in type 10. Only realPos 0 to 3, the first row, get
                        // a 4 dp top gap, so later rows sit directly under the ones above.
                        val space = 10f.dpFloat // 每个item间距=10
                        val startSpace = 17f.dpFloat // 起始间距=17
                        val fullSpace = startSpace * 2 + space * 3
                        val column = 4
                        val columnPos = model.realPos % column
                        outRect.left = (startSpace + (space - fullSpace / column) * columnPos).toInt()
                        outRect.right = ((columnPos + 1) * fullSpace / column - columnPos * space - startSpace).toInt()
                        if (model.realPos < 4) {
                            outRect.top = 4f.dpFloat.toInt()
                        }
                    } else {
                        // Models not handled here get no inset.
                        outRect.setEmpty()
                    }
                } else {
                    outRect.setEmpty()
                }
            }
            // Same insets as type 4, but starting from super's zeroed Rect and using dp rather
            // than dpFloat for the sides.
            14-> {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) { // 只有第一个加顶部距离
                    outRect.top = 7f.dpFloat.toInt()
                }
                outRect.left = 20.dp
                outRect.right = 20.dp
            }
            // Same rules as type 13, model for model; see the comments there for the values.
            15 -> {
                val position = parent.getChildAdapterPosition(view)
                val epoxyAdapter = parent.adapter
                if (epoxyAdapter is EpoxyControllerAdapter && position >= 0) {
                    val model = epoxyAdapter.getModelAtPosition(position)
                    if (model is com.evbetor.app.ui.home.epoxy_models.TitleItemModel) {
                        outRect.set(20f.dpFloat.toInt(), (if (position == 0) 8f else 16f).dpFloat.toInt(), 24f.dpFloat.toInt(), 4f.dpFloat.toInt())
                    } else if (model is com.evbetor.app.ui.home.epoxy_models.HomeBannerItemModel) {
                        outRect.set(0f.dpFloat.toInt(), 20f.dpFloat.toInt(), 0f.dpFloat.toInt(), 4f.dpFloat.toInt())
                    } else if (model is com.evbetor.app.ui.home.epoxy_models.BookListLiteItemModel) {
                        val pos = model.realPos
                        if (pos % 2 == 0) {
                            // left
                            outRect.set(17f.dpFloat.toInt(), 8f.dpFloat.toInt(), 3f.dpFloat.toInt(), 0)
                        } else {
                            if (model.isLast) {
                                // right last
                                outRect.set(6f.dpFloat.toInt(), 9f.dpFloat.toInt(), 14f.dpFloat.toInt(), 12f.dpFloat.toInt())
                            } else {
                                // right normal
                                outRect.set(6f.dpFloat.toInt(), 9f.dpFloat.toInt(), 14f.dpFloat.toInt(), 0)
                            }
                        }
                    } else if (model is com.evbetor.app.ui.home.epoxy_models.BookLikeListItemModel) {
                        outRect.set(17f.dpFloat.toInt(), 0, 20f.dpFloat.toInt(), 9f.dpFloat.toInt())
                    } else if (model is com.evbetor.app.ui.home.epoxy_models.BookLikeGridItemModel) {
                        val space = 10f.dpFloat // 每个item间距=10
                        val startSpace = 17f.dpFloat // 起始间距=17
                        val fullSpace = startSpace * 2 + space * 3
                        val column = 4
                        val columnPos = model.realPos % column
                        outRect.left = (startSpace + (space - fullSpace / column) * columnPos).toInt()
                        outRect.right = ((columnPos + 1) * fullSpace / column - columnPos * space - startSpace).toInt()
                        outRect.bottom = 8f.dpFloat.toInt()
                    } else if (model is com.evbetor.app.ui.home.epoxy_models.BookListItemModel) {
                        if (model.isLast) {
                            outRect.set(17f.dpFloat.toInt(), 0, 20f.dpFloat.toInt(), 7f.dpFloat.toInt())
                        } else {
                            outRect.set(17f.dpFloat.toInt(), 0, 20f.dpFloat.toInt(), 3f.dpFloat.toInt())
                        }
                    } else if (model is com.evbetor.app.ui.home.epoxy_models.BookGridItemModel) {
                        val space = 10f.dpFloat // 每个item间距=10
                        val startSpace = 17f.dpFloat // 起始间距=17
                        val fullSpace = startSpace * 2 + space * 3
                        val column = 4
                        val columnPos = model.realPos % column
                        outRect.left = (startSpace + (space - fullSpace / column) * columnPos).toInt()
                        outRect.right = ((columnPos + 1) * fullSpace / column - columnPos * space - startSpace).toInt()
                        if (model.realPos < 4) {
                            outRect.top = 4f.dpFloat.toInt()
                        }
                    } else {
                        outRect.setEmpty()
                    }
                } else {
                    outRect.setEmpty()
                }
            }
            16 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item except adapter position 0 gets 20 dp sides and a 14 dp top gap,
                // leaving the first item with no inset. NO_POSITION is not 0, so an unbound view
                // also receives these insets.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = 20f.dpFloat.toInt()
                    outRect.right = 20f.dpFloat.toInt()
                    outRect.top = 14f.dpFloat.toInt()
                }
            }
            // As in type 5, the checks run in order and the first match wins. GroupModel is tested
            // after the banner and SKU classes, so it only empties the insets of models that match
            // neither of those.
            17 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position >= 0) {
                val epoxyAdapter = parent.adapter
                if (epoxyAdapter is EpoxyControllerAdapter) {
                    val model = epoxyAdapter.getModelAtPosition(position)
                    if (model is PaymentBannerModel) {
                        outRect.top = 13f.dpFloat.toInt()
                        outRect.bottom = 7f.dpFloat.toInt()
                        outRect.left = 16f.dpFloat.toInt()
                        outRect.right = 16f.dpFloat.toInt()
                    } else if (model is PaymentSkuItemModel) {
                        // The SKU at adapter position 0 gets a 4 dp top and later SKU rows get 10
                        // dp, with 15 dp sides in both cases.
                        if (position == 0) {
                            outRect.top = 4f.dpFloat.toInt()
                            outRect.left = 15f.dpFloat.toInt()
                            outRect.right = 15f.dpFloat.toInt()
                        } else {
                            outRect.top = 10f.dpFloat.toInt()
                            outRect.left = 15f.dpFloat.toInt()
                            outRect.right = 15f.dpFloat.toInt()
                        }
                    } else if (model is GroupModel) {
                        outRect.setEmpty()
                    } else if (model is PaymentChannelTitleItem) {
                        // Channel titles get 16 dp sides, 17 dp above and 14 dp below.
                        outRect.top = 17f.dpFloat.toInt()
                        outRect.left = 16f.dpFloat.toInt()
                        outRect.right = 16f.dpFloat.toInt()
                        outRect.bottom = 14f.dpFloat.toInt()
                    } else if (model is PaymentSkuListTitleItem) {
                        // The SKU list title has no side insets, only 15 dp above and 1 dp below.
                        outRect.top = 15f.dpFloat.toInt()
                        outRect.bottom = 1f.dpFloat.toInt()
                    } else {
                        // Fallback for other models: 16 dp on the sides and bottom, with a 10 dp
                        // top.
                        outRect.top = 10f.dpFloat.toInt()
                        outRect.left = 16f.dpFloat.toInt()
                        outRect.right = 16f.dpFloat.toInt()
                        outRect.bottom = 16f.dpFloat.toInt()
                    }
                } else {
                    // Reached when the adapter is not an EpoxyControllerAdapter.
                    outRect.setEmpty()
                }
            }
            }
            // Dialog form of the payment list. There is no final else, so models matching none of
            // the four checks keep the zero insets from super.
            18 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position >= 0) {
                val epoxyAdapter = parent.adapter
                if (epoxyAdapter is EpoxyControllerAdapter) {
                    val model = epoxyAdapter.getModelAtPosition(position)
                    // SKU rows in the dialog get no side insets here, only 6 dp above the row at
                    // adapter position 0 and 2 dp above the others.
                    if (model is PaymentSkuDialogItemModel) {
                        if (position == 0) {
                            outRect.top = 6f.dpFloat.toInt()
                        } else {
                            outRect.top = 2f.dpFloat.toInt()
                        }
                    } else if (model is GroupModel) {
                        outRect.setEmpty()
                    } else if (model is PaymentChannelTitleDialogItem) {
                        // Channel titles in the dialog get 20 dp sides, 10 dp above and 15 dp
                        // below.
                        outRect.top = 10f.dpFloat.toInt()
                        outRect.left = 20f.dpFloat.toInt()
                        outRect.right = 20f.dpFloat.toInt()
                        outRect.bottom = 15f.dpFloat.toInt()
                    } else if (model is PaymentSkuListTitleDialogItem) {
                        // SKU list titles in the dialog get 20 dp sides and 16 dp above and below.
                        outRect.top = 16f.dpFloat.toInt()
                        outRect.left = 20f.dpFloat.toInt()
                        outRect.right = 20f.dpFloat.toInt()
                        outRect.bottom = 16f.dpFloat.toInt()
                    }
                } else {
                    outRect.setEmpty()
                }
            }
            }
            19 -> {
                super.getItemOffsets(outRect, view, parent, state)

                // One value serves the first item's top gap and both side insets, so they stay
                // equal if it changes.
                val tagItemSpace = 15.dp
                if (parent.getChildAdapterPosition(view) == 0) { // 第一头部间距15
                    outRect.top = tagItemSpace
                } else { // 内部间距10
                    outRect.top = 10.dp
                }
                outRect.left = tagItemSpace
                outRect.right = tagItemSpace

            }
            // Same insets as type 7.
            20 -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 19.dp
                outRect.right = 21.dp
            }
            // Same insets as type 8.
            21 -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 19.dp
                outRect.right = 21.dp
                outRect.bottom = 10.dp
            }
            else -> {
                // Any type without its own branch gets 8 dp on both sides and no vertical spacing.
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = 8.dp
                outRect.left = 8.dp
            }
        }
    }
}
