// Stand-in for a Play Billing internal (a holder merged into MultiModeHandler): the field it reads.
package common;

public class BillingHolder {
    public Object value;
}
