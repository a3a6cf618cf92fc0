// Stand-in for a Play Billing internal (a product of a details query, merged into MultiListener): the type it reads.
package com.android.billingclient.api;

public class m_2 {
    public String b;
}
