package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import i2.a_2;

public final class RootViewBinding implements a_2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final View view;

  public RootViewBinding(@NonNull View rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  // Root view of this binding.
  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static RootViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so null is rejected here with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold the same view object.
    return new RootViewBinding(rootView, rootView);
  }
}
