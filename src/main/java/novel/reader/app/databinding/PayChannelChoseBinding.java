package novel.reader.app.databinding;

import and.legendnovel.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Views of pay_channel_chose.xml. */
public final class PayChannelChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payChannelChoseClose;

  @NonNull
  public final TextView payGoogleView;

  @NonNull
  public final TextView payHuaweiView;

  private PayChannelChoseBinding(@NonNull LinearLayout rootView, @NonNull ImageView payChannelChoseClose, @NonNull TextView payGoogleView, @NonNull TextView payHuaweiView) {
    this.rootView = rootView;
    this.payChannelChoseClose = payChannelChoseClose;
    this.payGoogleView = payGoogleView;
    this.payHuaweiView = payHuaweiView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayChannelChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayChannelChoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_channel_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayChannelChoseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pay_channel_chose_close;
      ImageView payChannelChoseClose = ViewBindings.findChildViewById(rootView, id);
      if (payChannelChoseClose == null) {
        break missingId;
      }

      id = R.id.pay_google_view;
      TextView payGoogleView = ViewBindings.findChildViewById(rootView, id);
      if (payGoogleView == null) {
        break missingId;
      }

      id = R.id.pay_huawei_view;
      TextView payHuaweiView = ViewBindings.findChildViewById(rootView, id);
      if (payHuaweiView == null) {
        break missingId;
      }

      return new PayChannelChoseBinding((LinearLayout) rootView, payChannelChoseClose, payGoogleView, payHuaweiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
