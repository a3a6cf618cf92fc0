// Stand-in for an AppCompat internal (the delayed submenu task merged into MultiDispatcher): runs nothing.
package a0;

public class g_2 implements Runnable {
    public g_2(Object owner, h_2 next, androidx.appcompat.view.menu.MenuItemImpl item, androidx.appcompat.view.menu.MenuBuilder menu, int kind) {
    }
    public void run() {
    }
}
