package banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import and.legendnovel.app.ui.accountcernter.ActItem
import com.bumptech.glide.Glide

/**
 * The cards of an ActOperationBannerView: one image per ActItem, repeated without end so the row
 * can loop. A tap hands the card's ActOperation to [itemClickListener].
 */
class CardSectionData : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: ArrayList<ActItem> = ArrayList()

    @JvmField
    var itemClickListener: ActOperationListener? = null

    override fun getItemCount(): Int = if (items.size > 1) Int.MAX_VALUE else items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position % items.size]
        val image = holder.itemView as ImageView
        Glide.with(image).load(item.getImage()).into(image)
        image.setOnClickListener { itemClickListener?.onClick(item.act) }
    }
}
