// Stand-in for an SDK internal (a callback type that MultiModeHandler implements): it declares no member.
package callbacks;

public interface ResultListener {
}
