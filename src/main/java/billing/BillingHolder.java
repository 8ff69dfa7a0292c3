package billing;

import purchase.PurchaseClient;
import sheet.SheetDialog;

/** What the subscribe button reads at each click; MainActivity sets both. */
public final class BillingHolder {

    /**
     * Static, so each onCreate overwrites both with the newest activity's objects.
     */
    public static SheetDialog bottomSheetDialog;
    public static PurchaseClient billingClient;

    private BillingHolder() {
    }
}
