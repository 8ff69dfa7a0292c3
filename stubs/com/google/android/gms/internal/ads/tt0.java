/* Stand-in for an obfuscated type of the Google Mobile Ads SDK: only its name is used. */
package com.google.android.gms.internal.ads;

public class tt0 {
}
