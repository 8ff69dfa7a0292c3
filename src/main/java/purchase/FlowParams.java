package purchase;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

/** The options of one billing flow, filled field by field by the click handler. */
public final class FlowParams {

    public boolean packageNameSet;
    public String accountId;
    public String profileId;
    /** Replacement of an earlier purchase. */
    public SubscriptionUpdateParams updateParams;
    public ArrayList<Object> legacyItems;
    public boolean personalizedOffer;
    /**
     * Immutable once set, so the products cannot change after the flow is assembled.
     */
    public ImmutableList<ProductParams> productParamsList;
}
