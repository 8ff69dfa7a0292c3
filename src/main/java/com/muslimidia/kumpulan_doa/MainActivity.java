/*
 * Sets up the main screen and creates one PurchaseClient whose listener shows an error toast for
 * every response code other than OK. It publishes that client and the bottom sheet through
 * BillingHolder before binding the store. Each click on the premium button reloads the plans from
 * a raw JSON resource into radio buttons. Checking a button stores its product and offer token in
 * two SelectedProduct holders, which the subscribe button's ActionClickListener reads. Back shows
 * a PromptDialog whose two buttons get ActionClickListeners that differ only in their last
 * argument.
 */
package com.muslimidia.kumpulan_doa;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Scanner;

import app.dialog.ActionClickListener;
import billing.BillingHolder;
import dialogs.PromptDialog;
import purchase.ProductInfo;
import purchase.PurchaseClient;
import selection.SelectedProduct;
import sheet.SheetDialog;

/** The main screen: the subscription sheet behind its button, and the exit prompt on back. */
public class MainActivity extends Activity {

    /**
     * Created once and shared by every sheet this activity opens, so a click reads whatever the
     * most recently checked button stored.
     */
    private final SelectedProduct selectedProduct = new SelectedProduct();
    private final SelectedProduct selectedOfferToken = new SelectedProduct();
    private PurchaseClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BillingHolder.bottomSheetDialog = new SheetDialog(this);
        // The listener hears both launch failures and the store's broadcast answer; any non-OK
        // code, such as 1 for a cancelled purchase, shows the same toast.
        billingClient = new PurchaseClient(this, result -> {
            if (result.responseCode != BillingResponseCode.OK) {
                Toast.makeText(this, getString(R.string.message_error), Toast.LENGTH_SHORT).show();
            }
        });
        BillingHolder.billingClient = billingClient;
        // Binding is asynchronous: isReady stays false until onServiceConnected has finished its
        // probes.
        billingClient.startConnection();
        findViewById(R.id.btn_premium).setOnClickListener(view -> showPlans());
    }

    @Override
    protected void onDestroy() {
        // endConnection dereferences broadcastManager, so it relies on startConnection having run
        // in onCreate.
        billingClient.endConnection();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        PromptDialog dialog = new PromptDialog(this);
        FrameLayout flAds = dialog.findViewById(R.id.fl_ads);
        // The last argument selects the action: 0 here for review, 1 for exit, and 2 in showPlans
        // for subscribe.
        dialog.findViewById(R.id.btn_review).setOnClickListener(new ActionClickListener(flAds, dialog, this, 0));
        dialog.findViewById(R.id.btn_exit).setOnClickListener(new ActionClickListener(flAds, dialog, this, 1));
        dialog.show();
    }

    /** Opens the sheet with one choice per plan of res/raw/plans.json, the first one chosen. */
    private void showPlans() {
        View sheet = View.inflate(this, R.layout.sheet_plans, null);
        RadioGroup choices = sheet.findViewById(R.id.rg_plans);
        // The delimiter \A (start of input) makes next() return the whole file as one token. An
        // empty file throws NoSuchElementException rather than JSONException.
        try (Scanner reader = new Scanner(getResources().openRawResource(R.raw.plans), "UTF-8")) {
            JSONArray plans = new JSONArray(reader.useDelimiter("\\A").next());
            for (int i = 0; i < plans.length(); i++) {
                ProductInfo plan = new ProductInfo(plans.getJSONObject(i));
                // A one-time product uses its offer's token; otherwise the offerIdToken of the
                // first subscriptionOfferDetails entry is taken. A plan with neither throws
                // JSONException.
                String offerToken = plan.oneTimeOfferDetails() != null ? plan.oneTimeOfferDetails().offerToken
                        : plan.json.getJSONArray("subscriptionOfferDetails").getJSONObject(0).getString("offerIdToken");
                RadioButton choice = new RadioButton(this);
                choice.setText(plan.json.getString("name"));
                // Captures this iteration's plan and token, so each button writes its own pair
                // when it becomes checked.
                choice.setOnCheckedChangeListener((button, checked) -> {
                    if (checked) {
                        selectedProduct.value = plan;
                        selectedOfferToken.value = offerToken;
                    }
                });
                choices.addView(choice);
            }
        } catch (JSONException e) {
            // Turned into an unchecked exception, so a malformed file ends the click before the
            // sheet is shown.
            throw new IllegalStateException("res/raw/plans.json is not valid product details", e);
        }
        ((RadioButton) choices.getChildAt(0)).setChecked(true);
        sheet.findViewById(R.id.btn_subscribe).setOnClickListener(new ActionClickListener(this, selectedProduct, selectedOfferToken, 2));
        BillingHolder.bottomSheetDialog.setContentView(sheet);
        BillingHolder.bottomSheetDialog.show();
    }
}
