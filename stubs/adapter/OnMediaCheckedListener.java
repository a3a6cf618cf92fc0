// Stand-in for a boxing internal (the media grid's check listener, merged into TaggedHolder): the member it overrides.
package adapter;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.view.MediaItemLayout;

public interface OnMediaCheckedListener {
    void onChecked(MediaItemLayout layout, BaseMedia media);
}
