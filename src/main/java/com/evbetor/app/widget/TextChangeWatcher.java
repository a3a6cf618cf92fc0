/*
 * One TextWatcher shared by several owners, chosen by kind. Kind 0 feeds an EmailCode, kind 1
 * recolours an UnderLineEditText's underline, and any other kind passes the text to a Function1.
 * Only afterTextChanged acts; the other two callbacks do nothing for any kind. owner must match
 * the kind, because it is cast without a check.
 */
package com.evbetor.app.widget;

import and.legendnovel.app.R;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangeWatcher implements TextWatcher {

    public final Object owner;
    /**
     * 0 - EmailCode
     * 1 - UnderLineEditText
     * 其他 - Function1, 接收输入的文本
     */
    public final int kind;

    public TextChangeWatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                if (s != null && s.length() > 0) {
                    EmailCode ec = (EmailCode) owner;
                    // Clearing the field fires afterTextChanged again with empty text, which the
                    // length check above ignores. Input typed after six entries is dropped but the
                    // field is still cleared.
                    ec.codeInput.setText("");
                    if (ec.codes.size() < 6) {
                        ec.codes.add(s.toString());
                        ec.refreshCodeViews();
                    }
                }
                break;

            case 1:
                final UnderLineEditText ule = (UnderLineEditText) owner;
                // Grey when the text is empty, colorAccent otherwise; invalidate makes onDraw
                // repaint the line.
                if (s.toString().isEmpty()) {
                    final int grey = Color.parseColor("#E2E2E2");
                    ule.paint.setColor(grey);
                } else {
                    final int green = ContextCompat.getColor(ule.getContext(), R.color.colorAccent);
                    ule.paint.setColor(green);
                }
                ule.invalidate();
                break;

            default:
                // A null Editable is passed on as an empty string.
                final String s1 = s != null ? s.toString() : null;
                ((Function1<String, Unit>) owner).invoke(s1 == null ? "" : s1);
                break;
        }
    }
}
