// Stand-in for a QiYu SDK internal (a handler merged into DispatchRunnable).
package com.qiyukf.nimlib.d.d.c;

public class k_2 {
}
