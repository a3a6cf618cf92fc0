// Stand-in for an Epoxy internal under a shrunk name (a model attach callback merged into ComponentFactory): the member it overrides.
package com.airbnb.epoxy;

public interface s_2 {
    void j(com.airbnb.epoxy.EpoxyModel model, com.airbnb.epoxy.EpoxyViewHolder holder, int position);
}
