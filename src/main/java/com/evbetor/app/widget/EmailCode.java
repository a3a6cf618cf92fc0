/*
 * Six-box verification code entry built over a hidden EditText. TextChangeWatcher (kind 0) moves
 * each text change in codeInput into the codes list and clears the field, while
 * EmailCodeKeyListener pops the last entry on delete. Both then call refreshCodeViews, which
 * copies codes into the six TextViews, colours one divider per filled box and tells the listener
 * whether all six are filled. codes is the shared state, and those helper classes change it
 * directly.
 */
package com.evbetor.app.widget;

import and.legendnovel.app.R;
import tasks.DeferredAction;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class EmailCode extends RelativeLayout {

    public final Context context;
    public final TextView codeText1;
    public final TextView codeText2;
    public final TextView codeText3;
    public final TextView codeText4;
    public final TextView codeText5;
    public final TextView codeText6;

    public final EditText codeInput;

    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public EmailCodeInputListener inputListener;

    /**
     * Entries in typing order. Each entry is the whole text of one change, so pasting "12" adds a
     * single entry "12" that shows in the first box. The list never grows past six because the
     * watcher checks its size first.
     */
    public final ArrayList<String> codes = new ArrayList<>();

    public final InputMethodManager inputMethodManager;

    public EmailCode(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Inflates with this view as root, so the ids looked up below belong to the inflated
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.emali_code, this);
        codeText1 = view.findViewById(R.id.tv_code1);
        codeText2 = view.findViewById(R.id.tv_code2);
        codeText3 = view.findViewById(R.id.tv_code3);
        codeText4 = view.findViewById(R.id.tv_code4);
        codeText5 = view.findViewById(R.id.tv_code5);
        codeText6 = view.findViewById(R.id.tv_code6);
        codeInput = view.findViewById(R.id.et_code);

        divider1 = view.findViewById(R.id.v1);
        divider2 = view.findViewById(R.id.v2);
        divider3 = view.findViewById(R.id.v3);
        divider4 = view.findViewById(R.id.v4);
        divider5 = view.findViewById(R.id.v5);
        divider6 = view.findViewById(R.id.v6);

        codeInput.addTextChangedListener(new TextChangeWatcher(this, 0));

        codeInput.setOnKeyListener(new EmailCodeKeyListener(this));
    }

    /**
     * Rebuilds all six boxes from codes, using an empty string for positions beyond its size.
     * Every divider is reset to grey, then the first codes.size() of them turn the accent colour.
     * With three entries, dividers 1 to 3 are accent and 4 to 6 are grey. With no listener set,
     * only the views change.
     */
    public void refreshCodeViews() {
        final String code1 = codes.size() >= 1 ? codes.get(0) : "";
        final String code2 = codes.size() >= 2 ? codes.get(1) : "";
        final String code3 = codes.size() >= 3 ? codes.get(2) : "";
        final String code4 = codes.size() >= 4 ? codes.get(3) : "";
        final String code5 = codes.size() >= 5 ? codes.get(4) : "";
        final String code6 = codes.size() >= 6 ? codes.get(5) : "";

        codeText1.setText(code1);
        codeText2.setText(code2);
        codeText3.setText(code3);
        codeText4.setText(code4);
        codeText5.setText(code5);
        codeText6.setText(code6);

        final int grey = Color.parseColor("#E2E2E2");
        final int green = ContextCompat.getColor(context, R.color.colorAccent);

        divider1.setBackgroundColor(grey);
        divider2.setBackgroundColor(grey);
        divider3.setBackgroundColor(grey);
        divider4.setBackgroundColor(grey);
        divider5.setBackgroundColor(grey);
        divider6.setBackgroundColor(grey);

        if (codes.size() > 0) {
            divider1.setBackgroundColor(green);
        }
        if (codes.size() > 1) {
            divider2.setBackgroundColor(green);
        }
        if (codes.size() > 2) {
            divider3.setBackgroundColor(green);
        }
        if (codes.size() > 3) {
            divider4.setBackgroundColor(green);
        }
        if (codes.size() > 4) {
            divider5.setBackgroundColor(green);
        }
        if (codes.size() > 5) {
            divider6.setBackgroundColor(green);
        }
        // onComplete fires on each refresh while six entries are held. onIncomplete fires on every
        // other refresh, including after a delete that takes the list from six to five.
        if (inputListener != null) {
            if (codes.size() == 6) {
                EmailCodeInputListener listener = inputListener;
                getEmailCode();
                listener.onComplete();
            } else {
                inputListener.onIncomplete();
            }
        }
    }

    /**
     * Posts a DeferredAction built with this view and 17 to run 200 ms later through codeInput.
     * Nothing is posted when either field is null.
     */
    public void showKeyboardDelayed() {
        if (inputMethodManager != null && codeInput != null) {
            codeInput.postDelayed(new DeferredAction(this, 17), 200);
        }
    }

    /**
     * Concatenates the entries in order; an empty list gives an empty string.
     */
    public String getEmailCode() {
        StringBuilder sb = new StringBuilder();
        for (String c : codes) {
            sb.append(c);
        }
        return sb.toString();
    }

    public void setOnInputListener(EmailCodeInputListener listener) {
        this.inputListener = listener;
    }
}
