package purchase;

import org.json.JSONException;
import org.json.JSONObject;

/** One product's details, as the store describes it in JSON. */
public final class ProductInfo {

    public final JSONObject json;
    public final String productId;
    /** "subs" or "inapp". */
    public final String productType;
    /** "" when absent. */
    public final String detailsToken;
    /**
     * Empty when absent, like detailsToken.
     */
    public final String serializedDocId;
    private final OneTimeOffer oneTimeOffer;

    public ProductInfo(JSONObject json) throws JSONException {
        this.json = json;
        // getString throws JSONException when productId or type is missing; the optional fields
        // below never do.
        productId = json.getString("productId");
        productType = json.getString("type");
        detailsToken = json.optString("skuDetailsToken");
        serializedDocId = json.optString("serializedDocid");
        // Present only for one-time products; a present object without offerIdToken throws.
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime == null ? null : new OneTimeOffer(oneTime.getString("offerIdToken"));
    }

    /** The offer of a one-time product; null for a subscription. */
    public OneTimeOffer oneTimeOfferDetails() {
        return oneTimeOffer;
    }

    public static final class OneTimeOffer {

        public final String offerToken;

        OneTimeOffer(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
