/*
 * Defines the calls a caller uses to drive a dialog: whether it shows or cancels on an outside
 * touch, reacting to books added or removed, and filling it from an ActionDetail and a subtitle.
 */
package com.evbetor.app.view.manager;

import and.legendnovel.app.ui.discover.ranking.RankingClickListener;

import app.bookstore.model.ActionDetail;

@SuppressWarnings({ "unused", "WeakerAccess" }) public interface DialogController {

  void setCanceledOnTouchOutside(boolean touchOutsideCancelable);

  void show();

  void dismiss();

  void onBookAdded(RankingClickListener book);

  void onBookRemoved(RankingClickListener book);

  void bindInfo(ActionDetail details);

  void setSubtitle(String subtitle);
}
