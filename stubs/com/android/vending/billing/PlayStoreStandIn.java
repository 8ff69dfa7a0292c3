/*
 * Stand-in for the Play Store's billing service, which is a host program and is not rebuilt. It
 * answers from the request: requests up to API_LEVEL for inapp and subs are supported, and a buy
 * intent is a PendingIntent for the store's purchase screen, carrying the product, its type and the
 * offer tokens asked for. That screen is not rebuilt either, and nothing here grants a purchase.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public class PlayStoreStandIn extends Binder implements IInAppBillingService {

    public static final int API_LEVEL = 17;

    private final Context context;

    public PlayStoreStandIn(Context context) {
        this.context = context;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && apiVersion <= API_LEVEL && (type.equals("inapp") || type.equals("subs")) ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, String developerPayload) {
        return getBuyIntentExtraParams(apiVersion, packageName, productId, type, developerPayload, new Bundle());
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String productId, String type, String developerPayload, Bundle extraParams) {
        Bundle response = new Bundle();
        int responseCode = isBillingSupported(apiVersion, packageName, type);
        response.putInt("RESPONSE_CODE", responseCode);
        if (responseCode == BillingResponseCode.OK) {
            // productId and packageName are never checked, so any product gets a buy intent; the
            // real store answers unknown products with ITEM_UNAVAILABLE.
            Intent purchase = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                    .putExtra("productId", productId)
                    .putExtra("type", type)
                    .putStringArrayListExtra("offerTokens", extraParams.getStringArrayList("SKU_OFFER_ID_TOKEN_LIST"));
            response.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        return response;
    }
}
