// Stand-in for an ExoPlayer internal (a progressive media period merged into DispatchRunnable): the members it uses.
package media;

public class MediaLoader {
    public java.util.List<SampleQueue> sampleQueues = new java.util.ArrayList<>();
    public ExtractorHolder extractorHolder = new ExtractorHolder();
    public static class Session { public void release(Object eventDispatcher) { } }
    public static class SampleQueue { public Session session; public Object eventDispatcher; public Object format; public void reset(boolean resetUpstream) { } }
    public static class ExtractorHolder { public Object c; public Object d; }
}
