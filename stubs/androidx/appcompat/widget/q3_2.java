// Stand-in for a Glide internal under a shrunk name (the engine job factory's holder, merged into MultiModeHandler): the fields it reads.
package androidx.appcompat.widget;

public class q3_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
