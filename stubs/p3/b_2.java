// Stand-in for a boxing internal (the album loader merged into MultiTaskRunnable): the members it uses.
package p3;

public class b_2 {
    public int a;
    public androidx.collection.ArrayMap b;
    public com.bilibili.boxing.model.entity.AlbumEntity c;
    public Object d;
    public com.bilibili.boxing.model.entity.AlbumEntity b(String name, String bucketId) {
        return null;
    }
    public void a(android.content.ContentResolver resolver, String bucketId, com.bilibili.boxing.model.entity.AlbumEntity album) {
    }
    public static void c(Object callback, java.util.List albums) {
    }
}
