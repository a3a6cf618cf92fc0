// Stand-in for the holder of a login screen that MultiDispatcher's Facebook role reads (nothing builds that role): the field it reads.
package app.dispatch;

public class FragmentHolder {
    public androidx.fragment.app.Fragment fragment;
}
