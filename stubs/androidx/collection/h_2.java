// Stand-in for a crypto library internal (key parameters merged into TaggedHolder): the sizes it checks.
package androidx.collection;

public class h_2 {
    public int a;
    public int c;
}
