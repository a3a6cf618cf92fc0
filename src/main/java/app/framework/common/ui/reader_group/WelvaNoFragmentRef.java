package app.framework.common.ui.reader_group;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerLayout.DrawerListener;

/**
 * Follows the catalog drawer: it can be swiped shut while open, and is locked shut otherwise so a
 * page swipe never opens it.
 */
public final class WelvaNoFragmentRef implements DrawerListener {

    public final WelvaNoFragment fragment;

    public WelvaNoFragmentRef(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        fragment.mBinding.readerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        fragment.mBinding.readerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
