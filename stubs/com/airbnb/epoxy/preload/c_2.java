// Stand-in for an Epoxy internal under a shrunk name (a preload callback type SdkAdapter implements): it declares no member.
package com.airbnb.epoxy.preload;

public interface c_2 {
}
