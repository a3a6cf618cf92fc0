// Stand-in for a boxing internal (the picker grid fragment merged into CompositeHandler): the members it uses.
package t3;

public class h_2 extends androidx.fragment.app.Fragment {
    /** The grid's adapter; d holds the selected media. */
    public Adapter l = new Adapter();
    /** The most media that may be selected. */
    public int s = 9;

    public void Y(java.util.List<com.bilibili.boxing.model.entity.BaseMedia> selected) {
    }

    public static class Adapter {
        public java.util.List<com.bilibili.boxing.model.entity.BaseMedia> d = new java.util.ArrayList<>();
    }
}
