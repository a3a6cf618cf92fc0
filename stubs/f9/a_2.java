// Stand-in for a Play services internal (an API key merged into MultiTaskRunnable): no member is read.
package f9;

public class a_2 {
}
