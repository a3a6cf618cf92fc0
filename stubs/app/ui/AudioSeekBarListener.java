// Stand-in for a Material components internal under another name (the side sheet's settling tracker, merged into TaskRunnable): the members it uses.
package app.ui;

public class AudioSeekBarListener {
    public boolean isPosted;
    public Object behavior;
    public int targetState;
    public void settleTo(int state) {
    }
}
