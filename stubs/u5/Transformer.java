// Stand-in for a Firebase internal (a transformer type that MultiDispatcher implements): it declares no member.
package u5;

public interface Transformer {
}
