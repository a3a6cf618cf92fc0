// Stand-in for a kotlinx.coroutines internal (a select clause merged into MultiTaskRunnable): no member is read.
package kotlinx.coroutines.selects;

public class a_2 {
}
