// Stand-in for a Google Mobile Ads internal (an ad request merged into MultiTaskRunnable): no member is read.
package app.task;

public class t1_2 {
}
