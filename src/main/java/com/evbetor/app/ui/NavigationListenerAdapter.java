package com.evbetor.app.ui;

/**
 * Holds one target object shared by all three listener interfaces it implements.
 */
public final class NavigationListenerAdapter implements com.google.android.material.navigation.i_2,
        com.google.android.material.navigation.h_2, com.facebook.applinks.a_2 {

    public final Object target;

    public NavigationListenerAdapter(Object obj) {
        this.target = obj;
    }
}
