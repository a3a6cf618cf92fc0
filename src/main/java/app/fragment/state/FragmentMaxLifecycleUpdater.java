/*
 * Keeps the fragments of a ViewPager2 in step with the selected page. The page at the current item
 * is capped at RESUMED with its menu shown. Every other added fragment is capped at STARTED with
 * its menu hidden. updateFragmentMaxLifecycle returns early unless state is unsaved, scrolling is
 * idle and the target fragment is added. fragmentAdapter.fragments is keyed by page position, and
 * selectedItemId remembers the last page handled, so repeat calls are skipped unless forced.
 * ScrollStateObserver drives unforced updates from lifecycle events.
 */
package app.fragment.state;

import and.legendnovel.app.ui.bookshelf.shelf.BookShelfPageListener;

import android.view.ViewParent;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class FragmentMaxLifecycleUpdater {


    public final FragmentPageAdapter fragmentAdapter;
    /**
     * NO_ID is negative and positions are never negative, so the first update cannot return early
     * through the equality check.
     */
    public long selectedItemId = RecyclerView.NO_ID;
    public BookShelfPageListener adapter;
    public ViewPager2 viewPager;
    public RecyclerView.AdapterDataObserver epoxyController;
    public ScrollStateObserver observer;

    public FragmentMaxLifecycleUpdater(FragmentPageAdapter fragmentAdapter) {
        this.fragmentAdapter = fragmentAdapter;
    }

    /**
     * The RecyclerView must sit directly inside a ViewPager2; any other parent throws
     * IllegalStateException naming that parent.
     */
    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    public final void updateFragmentMaxLifecycle(boolean force) {
        if (fragmentAdapter.fragmentManager.isStateSaved()) {
            return;
        }

        // Caps are changed only once scrolling is idle, so a page passed through mid-swipe is not
        // resumed.
        if (viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }

        LongSparseArray fragments = fragmentAdapter.fragments;
        if (fragments.size() == 0 || fragmentAdapter.getItemCount() == 0) {
            return;
        }

        int currentItem = viewPager.getCurrentItem();
        if (currentItem >= fragmentAdapter.getItemCount()) {
            return;
        }

        // The current position is used as the key into fragments, so page 2 looks up the fragment
        // stored under 2.
        long itemId = currentItem;
        if (itemId == selectedItemId && !force) {
            return;
        }

        Fragment scrollToFragment = (Fragment) fragments.get(itemId);
        if (scrollToFragment == null || !scrollToFragment.isAdded()) {
            return;
        }

        // The page is recorded before the commit, so later unforced calls for the same page return
        // early.
        selectedItemId = itemId;
        FragmentManager fragmentManager = fragmentAdapter.fragmentManager;

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment currentFragment = null;

        ArrayList<List> finishListeners = new ArrayList<>();

        for (int ix = 0; ix < fragments.size(); ix++) {
            long entryItemId = fragments.keyAt(ix);
            Fragment entryFragment = (Fragment) fragments.valueAt(ix);

            if (!entryFragment.isAdded()) {
                continue;
            }

            // With currentItem 2 and fragments under keys 1, 2 and 3, fragments 1 and 3 are capped
            // at STARTED with hidden menus, and fragment 2 is resumed after the loop.
            if (entryItemId != selectedItemId) {
                transaction.setMaxLifecycle(entryFragment, Lifecycle.State.STARTED);
                ArrayList stateListeners = new ArrayList<>();
                Iterator iterator = fragmentAdapter.listUtils.listeners.iterator();
                if (iterator.hasNext()) {
                    throw com.evbetor.app.util.SharedHelpers.unexpectedElement(iterator);
                }
                finishListeners.add(stateListeners);
            } else {
                currentFragment = entryFragment;
            }

            entryFragment.setMenuVisibility(entryItemId == selectedItemId);
        }

        if (currentFragment != null) {
            transaction.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED);
            ArrayList stateListeners = new ArrayList<>();
            Iterator iterator = fragmentAdapter.listUtils.listeners.iterator();
            if (iterator.hasNext()) {
                throw com.evbetor.app.util.SharedHelpers.unexpectedElement(iterator);
            }
            finishListeners.add(stateListeners);
        }

        // If the loop added no operations, nothing is committed.
        if (transaction.isEmpty()) return;

        // commitNow applies the caps synchronously, so the lifecycles have changed by the time
        // this method returns.
        transaction.commitNow();
        Collections.reverse(finishListeners);
        for (List list : finishListeners) {
            ListUtils.requireEmpty(list);
        }
    }
}
