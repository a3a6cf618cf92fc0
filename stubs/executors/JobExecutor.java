// Stand-in for a Glide internal (an executor type merged into MultiModeHandler).
package executors;

public class JobExecutor {
}
