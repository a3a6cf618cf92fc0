// Stand-in for an RxJava internal (a single observer holder merged into MultiTaskRunnable): the field it reads.
package og;

public class a_2 {
    public Object b;
}
