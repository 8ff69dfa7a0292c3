package support;

public final class Values {

    private Values() {
    }

    /** Legacy SKU items are not supported: only null, the absent item, passes. */
    public static void check(Object legacyItem) {
        // Any non-null item throws, whatever its type.
        if (legacyItem != null) {
            throw new IllegalArgumentException("Legacy SKU items are not supported.");
        }
    }
}
