// Stand-in for an AndroidX internal under a shrunk name (a ViewPager2 command holder merged into the switchboards): the field they read.
package androidx.work.impl.model;

public class m_2 {
    public Object d;
}
