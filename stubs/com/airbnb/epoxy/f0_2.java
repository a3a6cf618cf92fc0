// Stand-in for an Epoxy internal under a shrunk name (a callback type the switchboards implement): it declares no member.
package com.airbnb.epoxy;

public interface f0_2 {
}
