/*
 * Stand-in for an obfuscated class of the app's AndroidX/billing dependencies: here it holds the
 * replacement data of a billing flow (old purchase token x, original external transaction id y_3,
 * replacement modes v and w).
 */
package androidx.activity.result;

public class i_2 {

    public Object x;
    public Object y_3;
    public int v;
    public int w;

    public i_2(Object unused) {
    }

    public int b() {
        return v;
    }

    public int d() {
        return w;
    }
}
