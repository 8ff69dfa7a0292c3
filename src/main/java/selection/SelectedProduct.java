package selection;

/** Holds what the user picked on the subscription sheet. */
public final class SelectedProduct {

    /**
     * Object-typed: MainActivity keeps a ProductInfo in one holder and a String in the other.
     */
    public Object value;
}
