package purchase;

import androidx.activity.result.i_2;

import com.google.android.gms.internal.play_billing.f_2;

import java.util.ArrayList;

/** The options of one billing flow, filled field by field by the click handler. */
public final class FlowParams {

    public boolean packageNameSet;
    public String accountId;
    public String profileId;
    /** Replacement of an earlier purchase. */
    public i_2 updateParams;
    public ArrayList<Object> legacyItems;
    public boolean personalizedOffer;
    public f_2 productParamsList;

    /** The handler passes 0 and the fields start empty. */
    public FlowParams(int unused) {
    }
}
