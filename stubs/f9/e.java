// Stand-in for a Play services internal (the API manager merged into MultiTaskRunnable): the client map it reads.
package f9;

public class e {
    public java.util.Map<Object, Object> j = new java.util.HashMap<>();
}
