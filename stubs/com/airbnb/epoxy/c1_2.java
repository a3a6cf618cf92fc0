// Stand-in for an Epoxy internal under a shrunk name (a model binder merged into SdkAdapter): the member it overrides.
package com.airbnb.epoxy;

public interface c1_2 {
    void j(com.airbnb.epoxy.EpoxyModel model, com.airbnb.epoxy.EpoxyViewHolder holder, int position);
}
