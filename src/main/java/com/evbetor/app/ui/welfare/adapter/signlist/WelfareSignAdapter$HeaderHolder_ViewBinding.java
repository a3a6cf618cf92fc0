/*
 * Looks up the sign grid inside a header row's view by id and assigns it to the holder's field. It
 * keeps the holder so that unbind can be called exactly once.
 */
package com.evbetor.app.ui.welfare.adapter.signlist;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelfareSignAdapter$HeaderHolder_ViewBinding implements Unbinder {
    private WelfareSignAdapter.HeaderHolder target;

    public WelfareSignAdapter$HeaderHolder_ViewBinding(WelfareSignAdapter.HeaderHolder headerHolder, View view) {
        this.target = headerHolder;
        // Throws an exception naming the field if the view has no child with this id, or if that
        // child is not a RecyclerView.
        headerHolder.welfareSignList = Utils.findRequiredViewAsType(view, R.id.welfare_sign_list, "field 'welfareSignList'", RecyclerView.class);
    }

  @Override
  public void unbind() {
    WelfareSignAdapter.HeaderHolder target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
