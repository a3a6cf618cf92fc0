// Stand-in for a Glide internal under a shrunk name (a pooled object built by merged factory code).
package com.bumptech.glide.load.engine;

public class y_2 {
}
