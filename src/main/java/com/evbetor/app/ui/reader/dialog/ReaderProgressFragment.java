/*
 * Shows a bottom sheet about reading progress for a chapter id passed in through newInstance's
 * arguments. onCreateView inflates the layout and binds the hint and two buttons, and
 * onViewCreated wires the buttons and writes the formatted hint with a coloured middle part. The
 * positive button reports to the public listener before calling f(), while the negative button
 * only calls f(). On dismissal the separately held dialog field is dismissed as well.
 */
package com.evbetor.app.ui.reader.dialog;

import and.legendnovel.app.R;

import android.content.DialogInterface;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ReaderProgressFragment extends BottomSheetDialogFragment {
  /**
   * Set by the caller and dismissed together with this sheet in onDismiss; it may stay null.
   */
  public DialogInterface dialog;
  /**
   * Optional; it is checked for null before a positive click is reported.
   */
  public ProgressClickListener listener;
  @BindView(R.id.reader_progress_hint) TextView mProgressHint;
  @BindView(R.id.reader_progress_negative) View mNegativeButton;
  @BindView(R.id.reader_progress_positive) View mPositiveButton;

  public static ReaderProgressFragment newInstance(String chapterId) {
    ReaderProgressFragment fragment = new ReaderProgressFragment();
    Bundle args = new Bundle();
    args.putString("chapter_id", chapterId);
    fragment.e(args);
    return fragment;
  }

  private void onPositiveClick(View v) {
    if (listener != null) {
      listener.onClick();
    }
    f();
  }

  private void onNegativeClick(View v) {
    f();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_reader_progress, container, false);
    // Binding must happen before onViewCreated, which uses the three bound views.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mNegativeButton.setOnClickListener(this::onNegativeClick);
    mPositiveButton.setOnClickListener(this::onPositiveClick);

    // A missing chapter_id falls back to an empty string, so the format still gets its argument.
    // The span runs from index 8 to length minus 11: a 40-character text colours indices 8 to 28,
    // and text shorter than 19 characters would put the end before the start, which setSpan
    // rejects.
    SpannableString spannableString = new SpannableString(
        getString(R.string.dialog_text_read_progress, getArguments().getString("chapter_id", "")));

    // Colour the hint text between its fixed leading and trailing parts
    spannableString.setSpan(new ForegroundColorSpan(0xFFFFCE90), 8, spannableString.length() - 11,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    mProgressHint.setText(spannableString);
  }

  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (this.dialog != null) {
      this.dialog.dismiss();
    }
  }

  public interface ProgressClickListener {
    void onClick();
  }
}
