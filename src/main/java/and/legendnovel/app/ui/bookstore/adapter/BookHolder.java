/*
 * Holds the views of one book card in the store list. ButterKnife fills the public fields from the
 * row view, so adapters elsewhere can set the cover, title, tag, status, description, category,
 * word count and author directly.
 */
package and.legendnovel.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BookHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.store_item_book_cover)
    public ImageView cover;
    @BindView(R.id.store_item_book_name)
    public TextView name;
    @BindView(R.id.store_item_book_tag)
    public TextView tag;
    @BindView(R.id.store_item_book_status)
    public TextView status;
    @BindView(R.id.store_item_book_desc)
    public TextView desc;
    @BindView(R.id.store_item_book_category)
    public TextView category;
    @BindView(R.id.store_item_book_words)
    public TextView words;
    @BindView(R.id.store_item_book_author_name)
    public TextView authorName;

    public BookHolder(View itemView) {
        super(itemView);
        // Must run after super so itemView is set; it fills every annotated field or throws if the
        // layout lacks one of the ids.
        ButterKnife.bind(this, itemView);
    }
}
