package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * 持有布局根视图引用的绑定，根视图本身就是文本视图。
 * Binding whose root view is itself the text view.
 */
public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView textView;

    public SingleTextBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * 返回此类控制的根视图。
     * Returns the root view controlled by this class.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * 绑定给定的根视图。
     * Binds the given root view.
     * @param rootView the root view, which is also the text view
     * @return the binding
     * @throws NullPointerException if the root view is null
     */
    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // Checked explicitly because there is no lookup to fail. A null root throws with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is also the text view, so both fields refer to the same object. Any other view
        // type throws ClassCastException.
        AppCompatTextView rootViewSingleTextView = (AppCompatTextView) rootView;
        return new SingleTextBinding(rootViewSingleTextView, rootViewSingleTextView);
    }
}
