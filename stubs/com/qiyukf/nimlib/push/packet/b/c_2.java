// Stand-in for a QiYu SDK internal (a packet property merged into MultiDispatchHandler).
package com.qiyukf.nimlib.push.packet.b;

public class c_2 {
}
