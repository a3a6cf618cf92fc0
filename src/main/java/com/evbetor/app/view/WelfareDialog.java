/*
 * Shows a promotion as a DialogFragment: a cover image, an optional title and description, and a
 * button that opens the promotion's url in ActWebActivity and then closes the dialog. Callers go
 * through showWelfare, which stores the info before showing. onCreateDialog supplies a dialog that
 * closes on an outside touch, onCreateView inflates and binds the layout, onViewCreated fills it,
 * and onStart stretches the window to full width.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.ui.common.ActWebActivity;
import com.elritix.domain.model.WelfareInfo;
import com.bumptech.glide.Glide;

public class WelfareDialog extends DialogFragment {

    /**
     * Set only through showWelfare and not through fragment arguments. When it is null,
     * onViewCreated leaves the views as inflated and sets no click listener on the button.
     */
    private WelfareInfo welfare;

    @BindView(R.id.dialog_welfare_button)
    TextView mWelfareButton;

    @BindView(R.id.dialog_welfare_cover)
    AppCompatImageView mWelfareCover;

    @BindView(R.id.dialog_welfare_desc)
    TextView mWelfareDesc;

    @BindView(R.id.dialog_welfare_title)
    TextView mWelfareTitle;

    private void onButtonClick(View view) {
        ActWebActivity.launch(requireContext(), welfare.url);
        dismiss();
    }

    public static WelfareDialog newInstance() {
        return new WelfareDialog();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_welfare, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    public final void showWelfare(FragmentManager fragmentManager, WelfareInfo welfareInfo) {
        welfare = welfareInfo;
        // The field is assigned before show because onViewCreated runs later, once the fragment is
        // added, and reads it.
        super.show(fragmentManager, "welfare_dialog");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (welfare != null) {
            // Glide loads the cover into the image view, tied to the current context.
            Glide.with(requireContext()).load(welfare.cover).into(mWelfareCover);
            // An empty title or description hides its view (8 is GONE); otherwise the text is set
            // and the view is shown (0 is VISIBLE).
            if (welfare.title.isEmpty()) {
                mWelfareTitle.setVisibility(8);
            } else {
                mWelfareTitle.setText(welfare.title);
                mWelfareTitle.setVisibility(0);
            }
            if (welfare.desc.isEmpty()) {
                mWelfareDesc.setVisibility(8);
            } else {
                mWelfareDesc.setText(welfare.desc);
                mWelfareDesc.setVisibility(0);
            }
            mWelfareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WelfareDialog.this.onButtonClick(view);
                }
            });
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if (dialog.getWindow() != null) {
                // -1 makes the window full width and -2 makes its height wrap the content. This is
                // done in onStart because the dialog's window exists by then.
                dialog.getWindow().setLayout(-1, -2);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog here so that it uses this style and closes when the user touches
        // outside it.
        Dialog dialog = new Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
