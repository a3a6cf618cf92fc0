// Stand-in for an AndroidX internal (an accessibility node under a shrunk name, merged into CompositeHandler).
package w0;

public class g_2 {
}
