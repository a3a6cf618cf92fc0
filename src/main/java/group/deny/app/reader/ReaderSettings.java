package group.deny.app.reader;

/**
 * What the read-aloud panel asks of the reader screen.
 */
public interface ReaderSettings {
    /** Shows (false) or hides (true) the system bars while the panel is open. */
    void setImmersiveMode(boolean isImmersive);

    void stopReadAloud();
}
