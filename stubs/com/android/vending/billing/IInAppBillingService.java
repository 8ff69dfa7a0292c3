/*
 * Stand-in for the Play Store's in-app billing service interface: the calls this app makes. The
 * Play Store is a host program and is not rebuilt; asInterface takes only a binder in this process
 * (such as PlayStoreStandIn) and gives null for any other, so against a real store the client
 * stays unready.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /** 0 when the store takes requests of that API version for that product type. */
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, String developerPayload) throws RemoteException;

    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String productId, String type, String developerPayload, Bundle extraParams) throws RemoteException;

    static IInAppBillingService asInterface(IBinder binder) {
        // Remote binders give null here, where AIDL's generated asInterface returns a proxy.
        return binder == null ? null : (IInAppBillingService) binder.queryLocalInterface(DESCRIPTOR);
    }
}
