package com.evbetor.app.ui.recommend;

public abstract class RecommendBitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.a_2 {
  protected RecommendBitmapPool() {
    // Always passes 0 to the parent constructor; subclasses cannot choose a different value.
    super(0);
  }
}
