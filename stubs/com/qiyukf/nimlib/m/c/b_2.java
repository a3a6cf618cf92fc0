// Stand-in for a QiYu SDK internal (a payload merged into DispatchRunnable).
package com.qiyukf.nimlib.m.c;

public class b_2 {
}
