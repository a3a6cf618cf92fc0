// Stand-in for a Firebase Crashlytics internal (a crash report merged into MultiDispatcher).
package xb;

public class Report {
}
