// Stand-in for a Play services internal (the account accessor interface merged into MultiTaskRunnable).
package h9;

public interface g_2 {
}
