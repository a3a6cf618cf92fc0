// Stand-in for SmartRefreshLayout's spinner styles under a shrunk name: the library's styles.
package of;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public final class b_2 {
    public static final SpinnerStyle d = SpinnerStyle.Translate;
    public static final SpinnerStyle e = SpinnerStyle.Scale;
}
