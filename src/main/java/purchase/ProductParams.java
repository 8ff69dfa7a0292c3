package purchase;

/** One product of a billing flow with the offer chosen for it. */
public final class ProductParams {

    public final ProductInfo product;
    public final String offerToken;

    /**
     * Copies the builder's fields once; later changes to the builder do not reach this object.
     */
    public ProductParams(Builder builder) {
        product = builder.product;
        offerToken = builder.offerToken;
    }

    /** Holds the product and its offer token while the click handler fills them in. */
    public static final class Builder {

        public ProductInfo product;
        public String offerToken;
    }
}
