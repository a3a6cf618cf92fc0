// Stand-in for a boxing internal (the picker screen's album popup state, merged into TaggedHolder): the members it reads.
package fragment;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

public class AlbumPickerFragment extends Fragment {
    public AlbumAdapter albumAdapter;
    public Presenter presenter;
    public TextView titleText;
    public PopupWindow albumPopup;

    public static class AlbumAdapter {
        public int currentAlbumPos;
        public List<Object> albums;

        public void notifyDataSetChanged() {
        }
    }

    public interface Presenter {
        void b(int page, String albumId);
    }
}
