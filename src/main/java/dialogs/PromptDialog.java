package dialogs;

import android.content.Context;

import com.muslimidia.kumpulan_doa.R;

/** The exit prompt: an ad frame and two buttons that the activity wires. */
public class PromptDialog extends BaseDialog {

    public PromptDialog(Context context) {
        super(context);
        // Set in the constructor, so callers can find views right after creating it.
        setContentView(R.layout.dialog_prompt);
    }
}
