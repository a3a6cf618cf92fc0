// Stand-in for a ProfileInstaller internal (its result callback, merged into the switchboards): the member they override.
package androidx.profileinstaller;

public interface c_2 {
    void b(int code, java.io.Serializable data);
}
