// Stand-in for a Google Mobile Ads internal (AES parameters merged into SocialLoginManager): its constructor.
package com.google.android.gms.internal.ads;

public class mm0 {
    public mm0(Integer keySize, int ivSize, int tagSize, kl0 variant) {
    }
}
