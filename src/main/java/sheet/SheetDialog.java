package sheet;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import dialogs.BaseDialog;

/** A dialog that sits at the bottom of the screen, full width. */
public class SheetDialog extends BaseDialog {

    public SheetDialog(Context context) {
        super(context);
        // The window exists once the dialog is constructed, so its placement can be set before any
        // content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
