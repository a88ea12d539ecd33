/*
 * Shows a two-button consent dialog with the given title and text. Each button first dismisses the
 * dialog and then reports the choice to the listener, so the listener runs with the dialog already
 * closed.
 */
package seeg.mimo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlatix.sdk.R;
import com.lorlatix.sdk.listener.SeegPrivacyPolicyListener;

/**
 * Consent dialog: the player must tap agree or exit, the back key does not close it.
 */
public class PrivacyPolicyDialog extends Dialog {
    private final String title;
    private final String content;
    private final SeegPrivacyPolicyListener listener;

    public PrivacyPolicyDialog(Activity activity, String title, String content, SeegPrivacyPolicyListener listener) {
        super(activity, R.style.zs_privacy_themeDialog);
        this.title = title;
        this.content = content;
        this.listener = listener;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.zs_dialog_privacy);
        ((TextView) findViewById(R.id.tv_privacy_tips)).setText(title);
        ((TextView) findViewById(R.id.tv_note)).setText(content);
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss comes before the callback, so the dialog is already closed when onAgree
                // runs. The listener is called without a null check, so it must be non-null.
                dismiss();
                listener.onAgree();
            }
        });
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onDisagree();
            }
        });
    }
}
