/*
 * Builds an Epoxy list for picking label preferences from a LabelList. The list holds a section
 * header, an optional loading row, a title and a tag model for each group, and an empty-state row.
 * setSection stores the section and loading values before calling setData, because setData
 * triggers buildModels, which reads those fields.
 */
package com.evbetor.app.ui.recommend

import com.airbnb.epoxy.TypedEpoxyController
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import app.settings.epoxy.EmptyStateModel
import app.settings.epoxy.LoadingModel
import app.settings.epoxy.PreferenceItemModel
import app.settings.epoxy.PreferenceTitleItem_
import app.settings.epoxy.SectionTitleItem_
import app.bookstore.model.LabelItem
import app.bookstore.model.LabelList

class BookLabelSetController : TypedEpoxyController<LabelList>() {

    companion object {
        const val TAG: String = "PreferenceListController"
    }

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    private var itemClickedListener: ((LabelItem) -> Boolean)? = null

    private var section: Int? = null
    private var loading = true

    private fun onItemClicked(action: Int, data: Any? = null, extra: String? = null) {
        epoxyOnItemClickListener?.onClick(action, data, extra)
    }

    /**
     * Returns false when no listener is set.
     */
    private fun onItemClickedListener(labelItem: LabelItem) =
        itemClickedListener?.invoke(labelItem) ?: false

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

    fun setOnItemClickedListener(itemClickedListener: ((LabelItem) -> Boolean)?) {
        this.itemClickedListener = itemClickedListener
    }

    fun setSection(section: Int, labelList: LabelList?, loading: Boolean) {
        this.section = section
        this.loading = loading
        setData(labelList)
    }


    override fun buildModels(data: LabelList?) {
        data?.let { println(it.groups.joinToString(",")) }

        SectionTitleItem_().apply {
            id("sectionTitleItem")
            // Falls back to section 1 until setSection has been called.
            sectionId(this@BookLabelSetController.section ?: 1)
            // Both header buttons send action 27 to epoxyOnItemClickListener, with data 2 for
            // listenerMan and 1 for listenerWomen.
            listenerMan {
                this@BookLabelSetController.onItemClicked(
                    27,
                    2
                )
            }
            listenerWomen {
                this@BookLabelSetController.onItemClicked(
                    27,
                    1
                )
            }
        }.also { add(it) }

        // loading starts as true, so a build before setSection shows the loading row under the
        // header.
        if (loading) LoadingModel().id("loading").also { add(it) }

        data?.groups?.forEachIndexed { index, group ->
            //分组
            PreferenceTitleItem_().id("preferenceTitleItem $index").title(group.title)
                .also { add(it) }

            //标签
            PreferenceItemModel().id("preferenceItem ${group.title}").apply {
                items(group.list)
                onItemClick { item ->
                    onItemClickedListener(item!!)
                }
            }.also { add(it) }
        }

        // The empty row appears only once loading is false and data is null or has no groups. For
        // example, loading false with zero groups gives the header followed by the empty row.
        if ((data?.groups.isNullOrEmpty()) && !loading) EmptyStateModel().id("empty").also { add(it) }
    }
}
