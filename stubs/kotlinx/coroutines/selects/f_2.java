// Stand-in for a kotlinx.coroutines internal (a select instance merged into MultiTaskRunnable): the member it calls.
package kotlinx.coroutines.selects;

public class f_2 {
    public void d(a_2 clause, Object value) {
    }
}
