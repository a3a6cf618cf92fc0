// Stand-in for a QiYu SDK internal (a value transform merged into MultiDispatchHandler): the member it overrides.
package com.qiyukf.nimlib.r.d_2;

public interface a_2 {
    Object transform(Object value);
}
