// Stand-in for an AppCompat internal under a shrunk name (a menu item hover listener merged into MultiDispatcher): the members it overrides.
package androidx.appcompat.widget;

public interface w1_2 {
    void c(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item);
    void g(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item);
}
