// Stand-in for an AppCompat internal (a menu item, as merged hover code receives it).
package a0;

public class q_2 {
}
