package purchase;

import com.google.android.gms.internal.measurement.l4_2;

/** One product of a billing flow with the offer chosen for it. */
public final class ProductParams {

    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(l4_2 builder) {
        product = (ProductInfo) builder.v;
        offerToken = (String) builder.w;
    }
}
