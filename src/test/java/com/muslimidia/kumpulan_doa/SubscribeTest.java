/*
 * Robolectric tests of the subscribe flow from click to listener. Each test binds a
 * PlayStoreStandIn or none, creates MainActivity, opens the plans sheet, picks a plan and clicks
 * subscribe. It then idles the main looper so that posted results arrive. The tests check the
 * launched ProxyBillingActivity and the extras of its buy intent. They also check which toast
 * appears for a cancelled answer, a refused buy intent, a missing service and a store without
 * subscriptions.
 */
package com.muslimidia.kumpulan_doa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.PlayStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Must run before setupActivity, because onCreate binds at once; without it the bind finds no
     * service and the client never becomes ready.
     */
    private void bindStore(PlayStoreStandIn store) {
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "BillingService"), store);
    }

    /** Starts the app, opens the plans, chooses the plan at planIndex and subscribes; returns the sheet. */
    private Dialog subscribe(MainActivity activity, int planIndex) {
        activity.findViewById(R.id.btn_premium).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RadioGroup plans = sheet.findViewById(R.id.rg_plans);
        // res/raw/plans.json is expected to hold exactly two plans, with the first one checked by
        // showPlans.
        assertEquals(2, plans.getChildCount());
        assertTrue(((RadioButton) plans.getChildAt(0)).isChecked());
        // performClick on a RadioButton checks it, which fires the listener that stores the plan
        // and its offer token.
        plans.getChildAt(planIndex).performClick();
        sheet.findViewById(R.id.btn_subscribe).performClick();
        // Runs the tasks already due on the main looper, so results the flow posted reach the
        // listener before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void subscribeLaunchesTheStoreFlowAndAnUnpaidAnswerShowsTheError() {
        bindStore(new PlayStoreStandIn(application));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Plan 1 is expected to be the yearly subscription, as the extras checked below show.
        Dialog sheet = subscribe(activity, 1);
        assertFalse(sheet.isShowing());

        Intent proxy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        // The PendingIntent travels under BUY_INTENT; getSavedIntent exposes the Intent it wraps,
        // so its extras can be read.
        PendingIntent buyIntent = proxy.getParcelableExtra("BUY_INTENT");
        Intent purchase = shadowOf(buyIntent).getSavedIntent();
        assertEquals("premium_yearly", purchase.getStringExtra("productId"));
        assertEquals("subs", purchase.getStringExtra("type"));
        // Plan 1's offer token reaches the store as a one-item offerTokens list.
        assertEquals(Arrays.asList("premium-yearly-offer"), purchase.getStringArrayListExtra("offerTokens"));

        // No toast yet: launching the flow by itself reports nothing to the listener.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        ProxyBillingActivity proxyActivity = Robolectric.buildActivity(ProxyBillingActivity.class, proxy).setup().get();
        // Code 1 comes back as the activity result and is broadcast to PurchaseReceiver as a
        // non-OK result, which shows the error toast after the looper idles.
        shadowOf(proxyActivity).receiveResult(purchase, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.message_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBuyIntentRefusedByTheStoreReachesTheListener() {
        bindStore(new PlayStoreStandIn(application) {
            @Override
            public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String productId, String type, String developerPayload, Bundle extraParams) {
                Bundle response = new Bundle();
                // A non-OK code with no BUY_INTENT: the store refuses, so no activity starts and
                // the failure goes straight to the listener.
                response.putInt("RESPONSE_CODE", 4);
                return response;
            }
        });
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        subscribe(activity, 0);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.message_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutABillingServiceTheSheetClosesWithTheError() {
        // Without bindStore, the bind finds no service, so the client is never ready and the click
        // reports the error without starting the store.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog sheet = subscribe(activity, 0);
        assertFalse(sheet.isShowing());
        assertEquals(activity.getString(R.string.message_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoreWithoutSubscriptionsShowsNotSupported() {
        bindStore(new PlayStoreStandIn(application) {
            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                // Answers non-OK only for subs, so the in-app probes pass and the client connects
                // with subscriptionsSupported false.
                return type.equals("subs") ? 3 : super.isBillingSupported(apiVersion, packageName, type);
            }
        });
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog sheet = subscribe(activity, 0);
        assertFalse(sheet.isShowing());
        // A separate not-supported message, unlike the generic error the other cases show.
        assertEquals(activity.getString(R.string.subscribe_message_error_not_supported), ShadowToast.getTextOfLatestToast());
    }
}
