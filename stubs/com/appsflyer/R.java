// Stand-in for the AppsFlyer SDK (attribution needs its servers, absent here): the library's R class, as in a non-namespaced build: the ids the app's binding classes read from it, with the app's values.
package com.appsflyer;

public final class R {
    public static final class id {
        public static final int container = and.legendnovel.app.R.id.container;
        public static final int content = and.legendnovel.app.R.id.content;
        public static final int icon = and.legendnovel.app.R.id.icon;
        public static final int title = and.legendnovel.app.R.id.title;
        public static final int topPanel = and.legendnovel.app.R.id.topPanel;
    }
}
