// Stand-in for a Play services internal (an object wrapper merged into MultiTaskRunnable).
package u9;

public interface a_2 {
}
