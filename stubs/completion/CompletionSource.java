// Stand-in for a Play services internal (a task completion source merged into AppUtils).
package completion;

public class CompletionSource {
}
