package app.fragment.state;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A pager adapter that keeps one fragment a page, keyed by the page position, each in a
 * FrameLayout of its own. A page's fragment is made once and added when its view is attached.
 */
public abstract class FragmentPageAdapter extends RecyclerView.Adapter<FragmentPageHolder> {

    public final FragmentManager fragmentManager;
    public final LongSparseArray<Fragment> fragments = new LongSparseArray<>();
    public final ListUtils listUtils = new ListUtils();

    public FragmentPageAdapter(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        listUtils.listeners = new CopyOnWriteArrayList();
    }

    /** The fragment of the page at position. */
    @NonNull
    public abstract Fragment createFragment(int position);

    @NonNull
    @Override
    public FragmentPageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentPageHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentPageHolder holder, int position) {
        if (fragments.get(position) == null) {
            fragments.put(position, createFragment(position));
        }
        if (holder.itemView.isAttachedToWindow()) {
            placeFragment(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull FragmentPageHolder holder) {
        placeFragment(holder);
    }

    /** Adds the holder's fragment into its container, capped at STARTED until its page is current. */
    public void placeFragment(FragmentPageHolder holder) {
        Fragment fragment = fragments.get(holder.getBindingAdapterPosition());
        if (fragment == null) {
            return;
        }
        ViewGroup container = (ViewGroup) holder.itemView;
        if (fragment.isAdded()) {
            View view = fragment.getView();
            if (view != null && view.getParent() != container) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
            }
            return;
        }
        if (fragmentManager.isStateSaved()) {
            return;
        }
        container.removeAllViews();
        fragmentManager.beginTransaction()
                .add(holder.itemView.getId(), fragment, "f" + holder.getBindingAdapterPosition())
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .commitNow();
    }
}
