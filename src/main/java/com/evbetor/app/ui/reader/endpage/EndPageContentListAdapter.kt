/*
 * Binds reader end-page items into list rows by setting a title and a content text, clearing the
 * content when it is empty so a recycled row shows no old text.
 */
package com.evbetor.app.ui.reader.endpage

import android.content.Context
import bi.EndPageItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.R
import group.deny.reader.widget.PlainTextView

class EndPageContentListAdapter(context: Context?) : BaseQuickAdapter<EndPageItem, BaseViewHolder>(
    R.layout.item_reader_end_contents
) {
    override fun convert(holder: BaseViewHolder, item: EndPageItem) {
        holder.setText(R.id.tv_item_reader_end_contents_title, item.title)
        val content = holder.getView<PlainTextView>(R.id.tv_item_reader_end_contents_content)
        if (item.content.isNotEmpty()) {
            content.text = item.content
        } else {
            content.text = ""
        }
    }

    override fun getItemId(position: Int): Long {
        // Positions count header rows, so the header count is subtracted; with one header,
        // position 3 reads data[2].
        return data[position - headerLayoutCount].id
    }
}
