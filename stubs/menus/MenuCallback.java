// Stand-in for an AppCompat internal (the menu builder callback merged into MultiModeHandler): the members it overrides.
package menus;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuHost menu, android.view.MenuItem item);
    void onMenuModeChange(MenuHost menu);
}
