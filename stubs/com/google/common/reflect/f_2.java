// Stand-in for a Guava internal (a guarded type visitor merged into MultiDispatcher).
package com.google.common.reflect;

public class f_2 {
}
