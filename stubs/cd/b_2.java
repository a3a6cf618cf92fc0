// Stand-in for a ZXing internal under a shrunk name (a bit matrix returned by merged writer code).
package cd;

public class b_2 {
}
