// Stand-in for a Firebase transport internal (its priority mapping, merged into MultiDispatchHandler).
package priority;

public class PriorityMapping {
    public static Object fromValue(int value) {
        return null;
    }
}
