// Stand-in for an RxJava internal (a zip operator whose zipper a merged function reads).
package io.reactivex.internal.operators.single;

public class d_2 {
    public Object c;
}
