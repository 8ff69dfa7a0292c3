/*
 * Registers PlayStoreStandIn as the binder Robolectric returns for the billing bind intent, before
 * the activity is created, so PurchaseClient's bind in onCreate reaches it. The decor view is
 * walked depth first to print each visible non-empty text. It is then drawn into an ARGB_8888
 * bitmap of its laid-out size and written as a PNG. The target directory must already exist, or
 * FileOutputStream throws.
 */
package com.muslimidia.kumpulan_doa;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.PlayStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start here: MainActivity in Robolectric with the Play Store stand-in bound, its texts
 * printed and the screen saved as target/main-screen.png. Not a test: run it with
 * mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws IOException {
        // The intent must match PurchaseClient's bind intent in action and package, or Robolectric
        // will not hand this binder to bindService.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "BillingService"), new PlayStoreStandIn(RuntimeEnvironment.getApplication()));
        View screen = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        printTexts(screen);
        // Relies on setupActivity having laid the view out; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Saved target/main-screen.png");
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree, so texts inside it are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews print nothing; ViewGroups are then descended into, child by child in
        // index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
