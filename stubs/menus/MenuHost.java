// Stand-in for an AppCompat internal (the menu builder, merged into MultiModeHandler's menu callback).
package menus;

public class MenuHost {
}
