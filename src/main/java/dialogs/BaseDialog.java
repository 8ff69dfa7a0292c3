/*
 * Plain Dialog base that PromptDialog and SheetDialog extend.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
