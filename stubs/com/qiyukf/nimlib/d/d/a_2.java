// Stand-in for a QiYu SDK internal (a packet merged into DispatchRunnable).
package com.qiyukf.nimlib.d.d;

public class a_2 {
}
