// Stand-in for a Facebook SDK internal (a purchase history task merged into DispatchRunnable).
package purchase;

public class PurchaseHistoryTask {
}
