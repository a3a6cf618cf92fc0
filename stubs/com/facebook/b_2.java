// Stand-in for a Facebook SDK internal under a shrunk name (the profile cache merged into ComponentFactory): its constructor.
package com.facebook;

public class b_2 {
    public b_2(int kind) {
    }
}
