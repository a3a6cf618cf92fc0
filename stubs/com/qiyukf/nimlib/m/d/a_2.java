// Stand-in for a QiYu SDK internal (a payload merged into DispatchRunnable).
package com.qiyukf.nimlib.m.d;

public class a_2 {
}
