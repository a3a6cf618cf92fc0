// Stand-in for an AppCompat internal (a menu builder, as merged hover code receives it).
package a0;

public class o_2 {
}
