/*
 * Abstract base whose only constructor passes 0 to the DisposableViewModel constructor.
 */
package com.evbetor.app.ui.recommend;

import com.evbetor.app.DisposableViewModel;

public abstract class RecommendBitmapPool extends DisposableViewModel {
  protected RecommendBitmapPool() {
    super(0);
  }
}
