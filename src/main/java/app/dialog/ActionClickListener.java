/*
 * Handles clicks for three kinds of buttons, picked by the actionType given at construction, with
 * the three stored objects cast differently per action. Action 0 clears the ad container,
 * dismisses the prompt, opens the store page once (remembered in the sp_reviewed preferences) and
 * finishes the activity. Action 1 clears and dismisses, then finishes only when no review was
 * recorded. Any other value launches a purchase: it shows a loading view in the shared bottom
 * sheet from BillingHolder and checks the shared client's readiness and subscription support. It
 * then builds FlowParams and a request Bundle and submits a buy-intent task with a 5000 ms limit,
 * starting ProxyBillingActivity on success. Failures are logged through the client's logger and
 * posted as a ResultPoster on the client's main handler, or shown as a toast when the client is
 * not ready or lacks subscription support.
 */
package app.dialog;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.play_billing.BillingHelper;
import com.google.android.gms.internal.play_billing.BillingLogger;
import com.google.android.gms.internal.play_billing.FailureLog;
import com.google.android.gms.internal.play_billing.LogBuilder;
import com.google.android.gms.internal.play_billing.ResultLog;
import com.google.android.gms.internal.play_billing.SuccessLog;
import com.google.android.gms.internal.play_billing.TypeInfoLog;
import com.google.common.collect.ImmutableList;
import com.muslimidia.kumpulan_doa.MainActivity;
import com.muslimidia.kumpulan_doa.R;

import billing.BillingHolder;
import checks.NullChecks;
import dialogs.BaseDialog;
import dialogs.PromptDialog;
import lists.ListFactory;
import logging.LogPayloads;
import purchase.BuyIntentTask;
import purchase.FlowParams;
import purchase.LegacyBuyIntentTask;
import purchase.ProductInfo;
import purchase.ProductParams;
import purchase.PurchaseClient;
import purchase.PurchaseResult;
import purchase.PurchaseResults;
import purchase.ResultPoster;
import purchase.SubscriptionUpdateParams;
import selection.SelectedProduct;
import sheet.SheetDialog;
import support.Values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One listener type serves several buttons: the constructor stores untyped references and onClick
 * casts them by actionType, so callers must pass objects of the types each case expects, or a
 * ClassCastException ends the click.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick: 0 and 1 are the prompt buttons, and any other value runs the
     * purchase flow.
     */
    public final int actionType;
    /**
     * Cast to FrameLayout for actions 0 and 1, and to Activity for the purchase flow.
     */
    public final KeyEvent.Callback primary;
    /**
     * A PromptDialog for actions 0 and 1, otherwise the SelectedProduct whose value is the
     * ProductInfo to buy.
     */
    public final Object secondary;
    /**
     * The MainActivity for actions 0 and 1, otherwise a second SelectedProduct whose value is the
     * chosen offer token as a String.
     */
    public final Object tertiary;

    public ActionClickListener(KeyEvent.Callback primary, Object secondary, Object tertiary, int actionType) {
        this.actionType = actionType;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                ViewGroup flAds = (FrameLayout) primary;
                BaseDialog dialog = (PromptDialog) secondary;
                MainActivity mainActivity = (MainActivity) tertiary;
                NullChecks.checkParameter(dialog, "$dialog");
                NullChecks.checkParameter(mainActivity, "this$0");
                // The ad container is emptied before the dialog closes, so its views are detached
                // before the activity finishes.
                flAds.removeAllViews();
                dialog.dismiss();
                // The flag lives in the private sp_reviewed preferences, so the store page opens
                // only the first time this button is pressed until app data is cleared; apply()
                // writes the change asynchronously.
                if (!mainActivity.getSharedPreferences("sp_reviewed", Context.MODE_PRIVATE).getBoolean("already_reviewed", false)) {
                    mainActivity.getSharedPreferences("sp_reviewed", Context.MODE_PRIVATE).edit().putBoolean("already_reviewed", true).apply();
                    // ACTION_VIEW with the store URL from resources lets the system choose the
                    // handler; startActivity throws ActivityNotFoundException if no app can handle
                    // it.
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(mainActivity.getString(R.string.app_url_playstore))));
                }
                // The activity finishes on this button whether or not the store page was opened.
                mainActivity.finish();
                break;
            }
            // Same cleanup as action 0, but the review flag is only read here, never written.
            case 1: {
                ViewGroup flAds = (FrameLayout) primary;
                BaseDialog dialog = (PromptDialog) secondary;
                MainActivity mainActivity = (MainActivity) tertiary;
                NullChecks.checkParameter(dialog, "$dialog");
                NullChecks.checkParameter(mainActivity, "this$0");
                flAds.removeAllViews();
                dialog.dismiss();
                // Finishes only while no review is recorded; once the flag is set, this button
                // just closes the prompt and leaves the activity running.
                if (!mainActivity.getSharedPreferences("sp_reviewed", Context.MODE_PRIVATE).getBoolean("already_reviewed", false)) {
                    mainActivity.finish();
                }
                break;
            }
            default: {
                // Launches the billing flow for the selected product and offer
                Activity context = (Activity) primary;
                // Both selections are checked non-null before use, and their values are checked
                // again before being cast.
                SelectedProduct selectedProduct = (SelectedProduct) secondary;
                SelectedProduct selectedOfferToken = (SelectedProduct) tertiary;
                NullChecks.checkParameter(context, "$context");
                NullChecks.checkParameter(selectedProduct, "$selectedProduct");
                NullChecks.checkParameter(selectedOfferToken, "$selectedOfferToken");
                // The loading layout replaces the bottom sheet's content while the billing checks
                // run; every branch after the readiness check below dismisses the sheet again.
                View loadingView = View.inflate(context, R.layout.view_dialog_loading, null);
                // The sheet and client are static fields in BillingHolder set elsewhere; an unset
                // field ends the click with the throw, which also stops the branch if
                // throwUninitialized were to return.
                SheetDialog bottomSheetDialog = BillingHolder.bottomSheetDialog;
                if (bottomSheetDialog == null) {
                    NullChecks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                bottomSheetDialog.setContentView(loadingView);
                Object productValue = selectedProduct.value;
                NullChecks.checkNotNull(productValue);
                ProductInfo product = (ProductInfo) productValue;
                // A non-String offer token value would fail the cast on the next line with
                // ClassCastException.
                Object offerTokenValue = selectedOfferToken.value;
                NullChecks.checkNotNull(offerTokenValue);
                String selectedOfferTokenString = (String) offerTokenValue;
                // The outer readiness check decides between the purchase path and the generic
                // error toast at the end of this case.
                PurchaseClient billingClient = BillingHolder.billingClient;
                if (billingClient == null) {
                    NullChecks.throwUninitialized("billingClient");
                    throw null;
                }
                // Only the two toast branches set these; the purchase branch returns before they
                // are read.
                String message;
                String messageExpression;
                if (billingClient.isReady()) {
                    // The client is read again from BillingHolder for the feature check, so the
                    // same null guard repeats.
                    PurchaseClient featureCheckClient = BillingHolder.billingClient;
                    if (featureCheckClient == null) {
                        NullChecks.throwUninitialized("billingClient");
                        throw null;
                    }
                    // Checks whether subscriptions are supported and logs the outcome
                    PurchaseResult featureResult;
                    // If the client is no longer ready at this point, the result is
                    // SERVICE_DISCONNECTED and is logged through LogPayloads instead of the
                    // hand-built payloads below.
                    if (!featureCheckClient.isReady()) {
                        featureResult = PurchaseResults.SERVICE_DISCONNECTED;
                        if (featureResult.responseCode != BillingResponseCode.OK) {
                            featureCheckClient.logger.logFailure(LogPayloads.failure(2, 5, featureResult));
                        } else {
                            featureCheckClient.logger.logSuccess(LogPayloads.success(5));
                        }
                    } else {
                        // A flag on the client selects the result constant, and that result's
                        // response code decides both the kind of log written and whether the
                        // purchase proceeds.
                        if (featureCheckClient.subscriptionsSupported) {
                            featureResult = PurchaseResults.FEATURE_SUPPORTED;
                        } else {
                            featureResult = PurchaseResults.SUBSCRIPTIONS_UNSUPPORTED;
                        }
                        if (featureResult.responseCode != BillingResponseCode.OK) {
                            BillingLogger featureLogger = featureCheckClient.logger;
                            FailureLog failurePayload;
                            try {
                                // Each setter on the builder's message is preceded by copyOnWrite;
                                // the nested ResultLog and TypeInfoLog are built first and then
                                // attached to the outer payload.
                                LogBuilder payloadBuilder = FailureLog.newBuilder();
                                LogBuilder resultBuilder = ResultLog.newBuilder();
                                resultBuilder.copyOnWrite();
                                // The result's response code and debug message are copied into the
                                // ResultLog together with a fixed reason value.
                                ResultLog.setResponseCode((ResultLog) resultBuilder.message, featureResult.responseCode);
                                resultBuilder.copyOnWrite();
                                ResultLog.setDebugMessage((ResultLog) resultBuilder.message, featureResult.debugMessage);
                                resultBuilder.copyOnWrite();
                                ResultLog.setReason((ResultLog) resultBuilder.message, 9);
                                payloadBuilder.copyOnWrite();
                                FailureLog.setResult((FailureLog) payloadBuilder.message, (ResultLog) resultBuilder.build());
                                payloadBuilder.copyOnWrite();
                                FailureLog.setOperation((FailureLog) payloadBuilder.message, 5);
                                LogBuilder typeBuilder = TypeInfoLog.newBuilder();
                                typeBuilder.copyOnWrite();
                                TypeInfoLog.setType((TypeInfoLog) typeBuilder.message, 2);
                                TypeInfoLog typeInfo = (TypeInfoLog) typeBuilder.build();
                                payloadBuilder.copyOnWrite();
                                FailureLog.setTypeInfo((FailureLog) payloadBuilder.message, typeInfo);
                                failurePayload = (FailureLog) payloadBuilder.build();
                            } catch (Exception e) {
                                Log.w("BillingLogger", "Unable to create logging payload", e);
                                failurePayload = null;
                            }
                            featureLogger.logFailure(failurePayload);
                        } else {
                            BillingLogger featureLogger = featureCheckClient.logger;
                            SuccessLog successPayload;
                            try {
                                // Same builder sequence for success, without a ResultLog: only the
                                // operation and the type info are set.
                                LogBuilder payloadBuilder = SuccessLog.newBuilder();
                                payloadBuilder.copyOnWrite();
                                SuccessLog.setOperation((SuccessLog) payloadBuilder.message, 5);
                                LogBuilder typeBuilder = TypeInfoLog.newBuilder();
                                typeBuilder.copyOnWrite();
                                TypeInfoLog.setType((TypeInfoLog) typeBuilder.message, 2);
                                TypeInfoLog typeInfo = (TypeInfoLog) typeBuilder.build();
                                payloadBuilder.copyOnWrite();
                                SuccessLog.setTypeInfo((SuccessLog) payloadBuilder.message, typeInfo);
                                successPayload = (SuccessLog) payloadBuilder.build();
                            } catch (Exception e) {
                                Log.w("BillingLogger", "Unable to create logging payload", e);
                                successPayload = null;
                            }
                            featureLogger.logSuccess(successPayload);
                        }
                    }
                    // Only an OK feature result proceeds to the purchase; any other result falls
                    // through to the not-supported toast after the sheet is dismissed.
                    if (featureResult.responseCode == BillingResponseCode.OK) {
                        BaseDialog loadingDialog = BillingHolder.bottomSheetDialog;
                        if (loadingDialog == null) {
                            NullChecks.throwUninitialized("bottomSheetDialog");
                            throw null;
                        }
                        // The loading sheet closes before the purchase flow, so failures from here
                        // on are reported through the logger and the posted result, not by a
                        // toast.
                        loadingDialog.dismiss();
                        ProductParams.Builder productDetailsParamsBuilder = new ProductParams.Builder();
                        productDetailsParamsBuilder.product = product;
                        if (product.oneTimeOfferDetails() != null) {
                            Objects.requireNonNull(product.oneTimeOfferDetails());
                            productDetailsParamsBuilder.offerToken = product.oneTimeOfferDetails().offerToken;
                        }
                        // The params carry the token the user selected, whatever the one-time
                        // offer details held.
                        productDetailsParamsBuilder.offerToken = selectedOfferTokenString;
                        if (productDetailsParamsBuilder.product == null) {
                            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                        }
                        ProductParams productParams = new ProductParams(productDetailsParamsBuilder);
                        // The flow is built for exactly one product, but the list checks below
                        // still run in full.
                        List productDetailsParamsList = ListFactory.singleList(productParams);

                        ArrayList<ProductParams> paramsList = new ArrayList<>(productDetailsParamsList);
                        boolean hasParams = !paramsList.isEmpty();

                        if (!hasParams) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        // The first entry is the reference for both the product type check and the
                        // package name check.
                        ProductParams firstParamsInList = paramsList.get(0);
                        // Every entry after the first must share the first entry's product type
                        // unless it is play_pass_subs. For example, a subs first entry and an
                        // inapp second entry throw, while a play_pass_subs second entry passes.
                        for (int index = 0; index < paramsList.size(); index++) {
                            ProductParams currentParams = paramsList.get(index);
                            if (currentParams == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                            if (index != 0) {
                                ProductInfo currentProduct = currentParams.product;
                                if (!currentProduct.productType.equals(firstParamsInList.product.productType) && !currentProduct.productType.equals("play_pass_subs")) {
                                    throw new IllegalArgumentException("All products should have same ProductType.");
                                }
                            }
                        }
                        // The package name is read from the product's JSON; optString returns a
                        // default instead of throwing when the key is absent.
                        String packageName = firstParamsInList.product.json.optString("packageName");
                        for (ProductParams otherParams : paramsList) {
                            // Names must match unless the first or the current entry is
                            // play_pass_subs; the first entry is compared with itself and passes.
                            if (!firstParamsInList.product.productType.equals("play_pass_subs") && !otherParams.product.productType.equals("play_pass_subs")
                                    && !packageName.equals(otherParams.product.json.optString("packageName"))) {
                                throw new IllegalArgumentException("All products must have the same package name.");
                            }
                        }
                        FlowParams billingParams = new FlowParams();
                        // True only when the first product's JSON has a non-empty packageName;
                        // this later counts as an extra parameter and decides whether
                        // skuPackageName is sent.
                        billingParams.packageNameSet = hasParams && !paramsList.get(0).product.json.optString("packageName").isEmpty();
                        billingParams.accountId = null;
                        billingParams.profileId = null;
                        boolean purchasesParams = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                        boolean oldSku = !TextUtils.isEmpty(null);
                        if (purchasesParams && oldSku) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        // The update params describe no earlier subscription: no old token, zero
                        // proration and replacement modes and no external transaction id, so the
                        // matching bundle keys are left out.
                        SubscriptionUpdateParams oldSkuInfo = new SubscriptionUpdateParams();
                        oldSkuInfo.oldPurchaseToken = null;
                        oldSkuInfo.prorationMode = 0;
                        oldSkuInfo.replacementMode = 0;
                        oldSkuInfo.originalExternalTransactionId = null;
                        billingParams.updateParams = oldSkuInfo;
                        // The legacy item list starts empty, which sends bundle building down the
                        // product-details branch below.
                        billingParams.legacyItems = new ArrayList<>();
                        billingParams.personalizedOffer = false;
                        // The launch code iterates this immutable copy of the validated list.
                        billingParams.productParamsList = ImmutableList.copyOf(paramsList);
                        PurchaseClient launchClient = BillingHolder.billingClient;
                        if (launchClient == null) {
                            NullChecks.throwUninitialized("billingClient");
                            throw null;
                        }
                        // The launch proceeds only when the client's broadcast manager has a
                        // receiver with a listener to get the purchase outcome; otherwise a
                        // RECEIVER_MISSING failure is logged and the click ends with no toast.
                        if (launchClient.broadcastManager != null && launchClient.broadcastManager.receiver.listener != null) {
                            BillingLogger logger;
                            PurchaseResult result;
                            FailureLog payload;
                            // A client that disconnected by now yields SERVICE_DISCONNECTED, which
                            // is logged and posted by the shared tail after this chain.
                            if (!launchClient.isReady()) {
                                logger = launchClient.logger;
                                result = PurchaseResults.SERVICE_DISCONNECTED;
                                payload = LogPayloads.failure(2, 2, result);
                            } else {
                                // A working copy of the legacy items is used; its first item, or
                                // null when it is empty as it is here, goes to Values.check.
                                ArrayList legacyItems = new ArrayList<>();
                                legacyItems.addAll(billingParams.legacyItems);
                                ImmutableList<ProductParams> productDetailsParams = billingParams.productParamsList;
                                Iterator legacyIterator = legacyItems.iterator();
                                Values.check(legacyIterator.hasNext() ? legacyIterator.next() : null);
                                Iterator<ProductParams> productIterator = productDetailsParams.iterator();
                                ProductParams firstProductParams = productIterator.hasNext() ? productIterator.next() : null;
                                // The first product's id and type are captured once and used for
                                // the subs check, the task arguments and the version choice.
                                ProductInfo firstProduct = firstProductParams.product;
                                String productId = firstProduct.productId;
                                String productType = firstProduct.productType;
                                // A subs product on a client without subscription support fails
                                // before any request is built.
                                if (productType.equals("subs") && !launchClient.subscriptionsSupported) {
                                    Log.w("BillingClient", "Current client doesn't support subscriptions.");
                                    logger = launchClient.logger;
                                    result = PurchaseResults.SUBSCRIPTIONS_UNSUPPORTED;
                                    payload = LogPayloads.failure(9, 2, result);
                                } else {
                                    SubscriptionUpdateParams updateParams;
                                    int hasExtraParams;
                                    // Any non-default option (account or profile id, external
                                    // transaction id, a proration or replacement mode, a package
                                    // name or a personalized offer) counts as extra params; of the
                                    // values assigned above, only packageNameSet can be true.
                                    if (billingParams.accountId == null && billingParams.profileId == null
                                            && (updateParams = billingParams.updateParams).originalExternalTransactionId == null
                                            && updateParams.getProrationMode() == 0 && billingParams.updateParams.getReplacementMode() == 0 && !billingParams.packageNameSet
                                            && !billingParams.personalizedOffer) {
                                        hasExtraParams = 0;
                                    } else {
                                        hasExtraParams = 1;
                                    }
                                    int errorType;
                                    // The support checks run in a fixed order, and the first that
                                    // fails picks the logged code and posted result: extra params,
                                    // then multiple legacy items, then product-details support.
                                    if (hasExtraParams != 0 && !launchClient.extraParamsSupported) {
                                        Log.w("BillingClient", "Current client doesn't support extra params for buy intent.");
                                        logger = launchClient.logger;
                                        result = PurchaseResults.EXTRA_PARAMS_UNSUPPORTED;
                                        errorType = 18;
                                        payload = LogPayloads.failure(errorType, 2, result);
                                    } else if (legacyItems.size() > 1 && !launchClient.multiItemSupported) {
                                        Log.w("BillingClient", "Current client doesn't support multi-item purchases.");
                                        logger = launchClient.logger;
                                        result = PurchaseResults.MULTI_ITEM_UNSUPPORTED;
                                        errorType = 19;
                                        payload = LogPayloads.failure(errorType, 2, result);
                                    } else if (productDetailsParams.isEmpty() || launchClient.productDetailsSupported) {
                                        int failureType;
                                        // Errors leave through two labels. Breaking out of
                                        // withError copies errorResult into result, while breaking
                                        // out of withResult keeps result as set. Both paths then
                                        // build the failure payload from failureType.
                                        withResult: {
                                            PurchaseResult errorResult;
                                            withError: {
                                                Future buyIntentFuture;
                                                int failureCode;
                                                // Clients with extra-params support get a full
                                                // request Bundle and a BuyIntentTask, and others get
                                                // a LegacyBuyIntentTask. The failureCode each branch
                                                // sets is the log code used when no response bundle
                                                // comes back.
                                                if (launchClient.extraParamsSupported) {
                                                    boolean pendingPurchases = launchClient.pendingPurchasesEnabled;
                                                    boolean alternativeBilling = launchClient.alternativeBillingEnabled;
                                                    String libraryVersion = launchClient.libraryVersion;
                                                    Bundle params = new Bundle();
                                                    // The library version is always sent; the other keys
                                                    // are added only when their value is set.
                                                    params.putString("playBillingLibraryVersion", libraryVersion);
                                                    int prorationMode;
                                                    // A replacement mode takes precedence over a
                                                    // proration mode, and both are written under the
                                                    // prorationMode key; for example, replacement 2 and
                                                    // proration 3 send 2.
                                                    if (billingParams.updateParams.getReplacementMode() != 0) {
                                                        prorationMode = billingParams.updateParams.getReplacementMode();
                                                        params.putInt("prorationMode", prorationMode);
                                                    } else if (billingParams.updateParams.getProrationMode() != 0) {
                                                        prorationMode = billingParams.updateParams.getProrationMode();
                                                        params.putInt("prorationMode", prorationMode);
                                                    }
                                                    if (!TextUtils.isEmpty(billingParams.accountId)) {
                                                        params.putString("accountId", billingParams.accountId);
                                                    }
                                                    if (!TextUtils.isEmpty(billingParams.profileId)) {
                                                        params.putString("obfuscatedProfileId", billingParams.profileId);
                                                    }
                                                    if (billingParams.personalizedOffer) {
                                                        params.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        params.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                                    }
                                                    if (!TextUtils.isEmpty(billingParams.updateParams.oldPurchaseToken)) {
                                                        params.putString("oldSkuPurchaseToken", billingParams.updateParams.oldPurchaseToken);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        params.putString("oldSkuPurchaseId", null);
                                                    }
                                                    if (!TextUtils.isEmpty(billingParams.updateParams.originalExternalTransactionId)) {
                                                        params.putString("originalExternalTransactionId", billingParams.updateParams.originalExternalTransactionId);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        params.putString("paymentsPurchaseParams", null);
                                                    }
                                                    // The client's pending-purchase and
                                                    // alternative-billing settings become boolean flags
                                                    // in the request.
                                                    if (pendingPurchases) {
                                                        params.putBoolean("enablePendingPurchases", true);
                                                    }
                                                    if (alternativeBilling) {
                                                        params.putBoolean("enableAlternativeBilling", true);
                                                    }
                                                    // With legacy items the bundle lists come from them,
                                                    // and without them from the product details; the
                                                    // product-details branch is the one taken for the
                                                    // list built above.
                                                    boolean noLegacyItems = legacyItems.isEmpty();
                                                    String typeArgument;
                                                    String idArgument;
                                                    if (!noLegacyItems) {
                                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                        Iterator legacySkus = legacyItems.iterator();
                                                        if (legacySkus.hasNext()) {
                                                            Values.check(legacySkus.next());
                                                            throw null;
                                                        }
                                                        if (!skuDetailsTokens.isEmpty()) {
                                                            params.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                        }
                                                        if (legacyItems.size() > 1) {
                                                            ArrayList<String> additionalSkus = new ArrayList<>(legacyItems.size() - 1);
                                                            typeArgument = productType;
                                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(legacyItems.size() - 1);
                                                            int size = legacyItems.size();
                                                            idArgument = productId;
                                                            if (1 < size) {
                                                                Values.check(legacyItems.get(1));
                                                                throw null;
                                                            }
                                                            params.putStringArrayList("additionalSkus", additionalSkus);
                                                            params.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                        } else {
                                                            typeArgument = productType;
                                                            idArgument = productId;
                                                        }
                                                    } else {
                                                        typeArgument = productType;
                                                        idArgument = productId;
                                                        // Each entry after index 0 adds its id and type to
                                                        // the additional lists, so the capacity is one less
                                                        // than the product count.
                                                        ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParams.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParams.size() - 1);
                                                        ArrayList<String> detailsTokens = new ArrayList<>();
                                                        ArrayList<String> offerTokens = new ArrayList<>();
                                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                                        int index = 0;
                                                        // Every product adds its offer token, but details
                                                        // tokens and serialized doc ids are added only when
                                                        // non-empty, so those lists can be shorter. For one
                                                        // product, offerTokens has one entry and
                                                        // additionalSkus stays empty, so the additional keys
                                                        // are omitted.
                                                        while (index < productDetailsParams.size()) {
                                                            ProductParams itemParams = productDetailsParams.get(index);
                                                            ProductInfo itemProduct = itemParams.product;
                                                            if (!itemProduct.detailsToken.isEmpty()) {
                                                                detailsTokens.add(itemProduct.detailsToken);
                                                            }
                                                            offerTokens.add(itemParams.offerToken);
                                                            if (!TextUtils.isEmpty(itemProduct.serializedDocId)) {
                                                                serializedDocIds.add(itemProduct.serializedDocId);
                                                            }
                                                            if (index > 0) {
                                                                additionalSkus.add(productDetailsParams.get(index).product.productId);
                                                                additionalSkuTypes.add(productDetailsParams.get(index).product.productType);
                                                            }
                                                            index++;
                                                        }
                                                        params.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                        if (!detailsTokens.isEmpty()) {
                                                            params.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                        }
                                                        if (!serializedDocIds.isEmpty()) {
                                                            params.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                        }
                                                        if (!additionalSkus.isEmpty()) {
                                                            params.putStringArrayList("additionalSkus", additionalSkus);
                                                            params.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                        }
                                                    }
                                                    // The product-details branch always sets the offer
                                                    // token list, so a client without offer-token-list
                                                    // support reports OFFER_TOKENS_UNSUPPORTED through
                                                    // withError and nothing is submitted.
                                                    if (params.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !launchClient.offerTokenListSupported) {
                                                        logger = launchClient.logger;
                                                        errorResult = PurchaseResults.OFFER_TOKENS_UNSUPPORTED;
                                                        failureType = 21;
                                                        break withError;
                                                    }
                                                    int hasPackageName;
                                                    // hasPackageName records whether skuPackageName was
                                                    // sent, and the version choice below depends on it.
                                                    if (!TextUtils.isEmpty(firstProductParams.product.json.optString("packageName"))) {
                                                        params.putString("skuPackageName", firstProductParams.product.json.optString("packageName"));
                                                        hasPackageName = 1;
                                                    } else {
                                                        hasPackageName = 0;
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        params.putString("accountName", null);
                                                    }
                                                    // When the calling activity's intent has a
                                                    // PROXY_PACKAGE extra, that package and its
                                                    // versionName are sent; a package the PackageManager
                                                    // cannot find is reported with a fixed text instead
                                                    // of failing the launch.
                                                    Intent callerIntent = context.getIntent();
                                                    if (callerIntent == null) {
                                                        Log.w("BillingClient", "Activity's intent is null.");
                                                    } else if (!TextUtils.isEmpty(callerIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                        String proxyPackage = callerIntent.getStringExtra("PROXY_PACKAGE");
                                                        params.putString("proxyPackage", proxyPackage);
                                                        try {
                                                            params.putString("proxyPackageVersion", launchClient.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                        } catch (PackageManager.NameNotFoundException e) {
                                                            params.putString("proxyPackageVersion", "package not found");
                                                        }
                                                    }
                                                    // The request version is chosen in order: 17 when
                                                    // product details are supported and present, 15 when
                                                    // a package name is sent and supported, 9 with
                                                    // pending purchases, otherwise 6. For the single
                                                    // product here on a client supporting product
                                                    // details, the value is 17.
                                                    int buyIntentVersion = launchClient.productDetailsSupported && !productDetailsParams.isEmpty() ? 17
                                                            : launchClient.packageNameSupported && hasPackageName != 0 ? 15 : launchClient.pendingPurchasesEnabled ? 9 : 6;
                                                    // The task is submitted with a 5000 ms limit on the
                                                    // client's main handler; a null future is treated
                                                    // below as a disconnect.
                                                    buyIntentFuture = launchClient.submitTask(new BuyIntentTask(launchClient, buyIntentVersion, idArgument, typeArgument, billingParams, params), 5000L, null, launchClient.mainHandler);
                                                    failureCode = 78;
                                                } else {
                                                    // The legacy task receives only the first product's
                                                    // id and type; the request bundle and any further
                                                    // products are not passed to it.
                                                    buyIntentFuture = launchClient.submitTask(new LegacyBuyIntentTask(launchClient, productId, productType), 5000L, null, launchClient.mainHandler);
                                                    failureCode = 80;
                                                }
                                                launched: {
                                                    try {
                                                        PurchaseResult launchResult;
                                                        if (buyIntentFuture == null) {
                                                            BillingLogger futureLogger = launchClient.logger;
                                                            launchResult = PurchaseResults.SERVICE_DISCONNECTED;
                                                            futureLogger.logFailure(LogPayloads.failure(25, 2, launchResult));
                                                        } else {
                                                            // get waits up to 5000 ms on the thread running
                                                            // onClick. A timeout or cancellation goes to the
                                                            // first catch, and any other exception goes to the
                                                            // second.
                                                            Bundle response = (Bundle) buyIntentFuture.get(5000L, TimeUnit.MILLISECONDS);
                                                            int responseCode = BillingHelper.getResponseCodeFromBundle(response, "BillingClient");
                                                            String debugMessage = BillingHelper.getDebugMessageFromBundle(response, "BillingClient");
                                                            // Code OK starts the proxy activity with the returned
                                                            // PendingIntent; the purchase outcome then arrives
                                                            // through the registered listener, not here.
                                                            if (responseCode == BillingResponseCode.OK) {
                                                                // ProxyBillingActivity is started with the
                                                                // PendingIntent stored under the BUY_INTENT key of
                                                                // the response.
                                                                Intent intent = new Intent(context, ProxyBillingActivity.class);
                                                                intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                                context.startActivity(intent);
                                                                break launched;
                                                            }
                                                            // A non-OK code is logged and turned into a
                                                            // PurchaseResult; the log code is 23 when a bundle
                                                            // came back and the branch's failureCode when it did
                                                            // not.
                                                            Log.w("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                            PurchaseResult codeResult = PurchaseResults.resultOf(responseCode, debugMessage);
                                                            launchClient.logger.logFailure(LogPayloads.failure(response != null ? 23 : failureCode, 2, codeResult));
                                                            launchResult = codeResult;
                                                        }
                                                        // The result is not posted when the interrupt flag
                                                        // is set; Thread.interrupted also clears that flag.
                                                        if (Thread.interrupted()) {
                                                            return;
                                                        }
                                                        // The result reaches the app as a ResultPoster run
                                                        // on the main handler, since onClick returns
                                                        // nothing.
                                                        ResultPoster resultPoster = new ResultPoster(launchClient, launchResult);
                                                        launchClient.mainHandler.post(resultPoster);
                                                        return;
                                                    } catch (TimeoutException | CancellationException e) {
                                                        Log.w("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                        logger = launchClient.logger;
                                                        errorResult = PurchaseResults.SERVICE_TIMEOUT;
                                                        failureType = 4;
                                                        break withError;
                                                    } catch (Exception e) {
                                                        Log.w("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                                        logger = launchClient.logger;
                                                        result = PurchaseResults.SERVICE_DISCONNECTED;
                                                        failureType = 5;
                                                        break withResult;
                                                    }
                                                }
                                                // Reached only after a successful launch, which
                                                // posts nothing here.
                                                return;
                                            }
                                            result = errorResult;
                                        }
                                        payload = LogPayloads.failure(failureType, 2, result);
                                    } else {
                                        // The product list is non-empty after validation, so this
                                        // branch means the client lacks product-details support.
                                        Log.w("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                        logger = launchClient.logger;
                                        result = PurchaseResults.PRODUCT_DETAILS_UNSUPPORTED;
                                        errorType = 20;
                                        payload = LogPayloads.failure(errorType, 2, result);
                                    }
                                }
                            }
                            // Every failure in the support chain ends here: one failure log, then
                            // the result is posted unless the thread was interrupted.
                            logger.logFailure(payload);
                            if (Thread.interrupted()) {
                                return;
                            }
                            ResultPoster resultPoster = new ResultPoster(launchClient, result);
                            launchClient.mainHandler.post(resultPoster);
                            return;
                        }
                        // Without a receiver listener the failure is only logged: no result is
                        // posted and no toast is shown.
                        launchClient.logger.logFailure(LogPayloads.failure(12, 2, PurchaseResults.RECEIVER_MISSING));
                        return;
                    }
                    BaseDialog loadingDialog = BillingHolder.bottomSheetDialog;
                    if (loadingDialog == null) {
                        NullChecks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    loadingDialog.dismiss();
                    // Reached when the feature check did not return OK, so the toast shows the
                    // not-supported message.
                    message = context.getString(R.string.subscribe_message_error_not_supported);
                    messageExpression = "context.getString(R.stri\u2026sage_error_not_supported)";
                } else {
                    BaseDialog loadingDialog = BillingHolder.bottomSheetDialog;
                    if (loadingDialog == null) {
                        NullChecks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    loadingDialog.dismiss();
                    // A client that is not ready gets the generic error message instead.
                    message = context.getString(R.string.message_error);
                    messageExpression = "context.getString(R.string.message_error)";
                }
                NullChecks.checkExpression(message, messageExpression);
                // Only the two non-purchase outcomes reach this toast; every exit of the purchase
                // path returns or throws earlier.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

}
