// Stand-in for a boxing internal (the picker screen's selection state, merged into TaggedHolder): the members it reads.
package picker;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerFragment extends Fragment {
    public MediaAdapter mediaAdapter;
    public int maxCount;

    public static class MediaAdapter {
        public List<BaseMedia> selectedMedias = new ArrayList<>();
    }

    public void onSelectionChanged(List<BaseMedia> medias) {
    }
}
