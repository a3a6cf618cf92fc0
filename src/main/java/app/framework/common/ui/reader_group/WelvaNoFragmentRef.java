package app.framework.common.ui.reader_group;

import drawer.DrawerListener;

public final class WelvaNoFragmentRef implements DrawerListener {

    public final WelvaNoFragment fragment;

    public WelvaNoFragmentRef(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }
}
