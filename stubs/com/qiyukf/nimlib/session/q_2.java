// Stand-in for a QiYu SDK internal (a session record merged into MultiDispatchHandler).
package com.qiyukf.nimlib.session;

public class q_2 {
}
