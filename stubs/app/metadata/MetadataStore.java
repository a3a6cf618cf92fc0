// Stand-in for an AndroidX emoji internal (the emoji metadata repository merged into TaskRunnable): its constructor.
package app.metadata;

public class MetadataStore {
    public MetadataStore(android.graphics.Typeface typeface, Object metadata) {
    }
}
