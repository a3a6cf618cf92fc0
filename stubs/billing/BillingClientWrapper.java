// Stand-in for a Facebook SDK internal (its in-app purchase query wrapper, merged into DispatchRunnable): queries nothing.
package billing;

public class BillingClientWrapper {
    public java.util.Set<String> historyPurchaseSet = new java.util.HashSet<>();
    public void querySkuDetailsAsync(java.util.List<String> skus, Object task) {
    }
}
