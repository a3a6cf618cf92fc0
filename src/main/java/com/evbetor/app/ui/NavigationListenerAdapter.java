/*
 * Routes navigation bar events to a MainTabHost by menu item id: choosing a different item calls
 * onTabSelected, and tapping the item that is already selected calls onTabReselected.
 */
package com.evbetor.app.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Holds one target object shared by both listener interfaces it implements.
 */
public final class NavigationListenerAdapter implements NavigationBarView.OnItemSelectedListener,
        NavigationBarView.OnItemReselectedListener {

    /**
     * Typed as Object but cast to MainTabHost on every event, so any other object fails with
     * ClassCastException on the first tap.
     */
    public final Object target;

    public NavigationListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        ((MainTabHost) target).onTabSelected(item.getItemId());
        // Returning true tells the bar to show the tapped item as selected.
        return true;
    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
        ((MainTabHost) target).onTabReselected(item.getItemId());
    }
}
