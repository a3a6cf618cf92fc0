// Stand-in for a Glide internal (a disk cache provider merged into MultiListener).
package e9;

public class g_2 {
}
