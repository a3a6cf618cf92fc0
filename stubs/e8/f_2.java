// Stand-in for a Google Mobile Ads internal (an ad request merged into MultiTaskRunnable): the field it reads.
package e8;

public class f_2 {
    public Object a;
}
