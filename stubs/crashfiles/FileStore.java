// Stand-in for a Firebase Crashlytics internal (its file store merged into MultiModeHandler): the field it reads.
package crashfiles;

public class FileStore {
    public Object rootDir;
}
