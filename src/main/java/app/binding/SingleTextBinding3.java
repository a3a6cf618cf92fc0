/*
 * Wraps a layout whose root is itself an AppCompatTextView. There are no child views to look up,
 * so bind only casts the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding3 implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView textView;

    public SingleTextBinding3(@NonNull AppCompatTextView rootView,
                              @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding3 bind(@NonNull View rootView) {
        // Throws an exception carrying the parameter name when given null; the NonNull annotation
        // alone is not checked at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView textView = (AppCompatTextView) rootView;

        // Both fields reference one view, so binding.rootView == binding.textView is true.
        return new SingleTextBinding3((AppCompatTextView) rootView, textView);
    }
}
