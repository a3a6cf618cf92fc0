// Stand-in names: reflective access to SmartRefreshLayout's protected fields and methods, for RefreshLayoutNames.kt (values keep the library's nullability unchecked).
package shrunk;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

final class RefreshLayoutFields {
    private RefreshLayoutFields() {
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object layout, String name) {
        try {
            java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object layout, String name, Object value) {
        try {
            java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(layout, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T call(Object layout, String name, Class<?>[] types, Object... args) {
        try {
            java.lang.reflect.Method m = SmartRefreshLayout.class.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return (T) m.invoke(layout, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static com.scwang.smart.refresh.layout.api.RefreshComponent component(Object layout, String name) {
        return get(layout, name);
    }

    static com.scwang.smart.refresh.layout.api.RefreshContent content(Object layout) {
        return get(layout, "mRefreshContent");
    }

    static com.scwang.smart.refresh.layout.api.RefreshKernel kernel(Object layout) {
        return get(layout, "mKernel");
    }

    static com.scwang.smart.refresh.layout.constant.RefreshState state(Object layout, String name) {
        return get(layout, name);
    }

    static android.graphics.Paint paint(Object layout) {
        return get(layout, "mPaint");
    }

    static android.view.animation.Interpolator interpolator(Object layout) {
        return get(layout, "mReboundInterpolator");
    }

    static android.view.ViewGroup.MarginLayoutParams defaultMargins() {
        return get(null, "sDefaultMarginLP");
    }
}
