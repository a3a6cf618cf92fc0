package and.legendnovel.app;

/** The class whose crash state CrashGuard keeps for MultiDispatcher's instrumentation entry (type 28). */
public class InstrumentationCrashKey {
}
