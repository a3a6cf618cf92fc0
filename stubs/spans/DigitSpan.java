// Stand-in for the digit span that DispatchRunnable's countdown role sets (no caller reaches that role; the bookstore countdown formats itself): leaves the text as it is.
package spans;

public class DigitSpan extends android.text.style.CharacterStyle {
    public DigitSpan(int kind) {
    }
    public void updateDrawState(android.text.TextPaint paint) {
    }
}
