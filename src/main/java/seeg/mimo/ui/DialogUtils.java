/*
 * Builds and shows modal alert dialogs with up to two buttons. showDialog gets its buttons from
 * createDialogBuilder, then adds title and message, blocks dismissal by outside touch and the Back
 * key, and returns the dialog even if showing it fails.
 */
package seeg.mimo.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import seeg.mimo.log.LogUtils;

public class DialogUtils {
    // title is not applied here; callers set it on the returned builder
    public static AlertDialog.Builder createDialogBuilder(Context context, String title,
                                                          String btnText1, DialogInterface.OnClickListener listener1,
                                                          String btnText2, DialogInterface.OnClickListener listener2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // btnText2 becomes the positive button and btnText1 the negative one; each is added only
        // when its text is non-empty and its listener is non-null, so both can be absent.
        if (!TextUtils.isEmpty(btnText2) && null != listener2) {
            builder.setPositiveButton(btnText2, listener2);
        }

        if (!TextUtils.isEmpty(btnText1) && null != listener1) {
            builder.setNegativeButton(btnText1, listener1);
        }
        return builder;
    }

    /**
     * Any Context is accepted despite the parameter name.
     */
    public static Dialog showDialog(Context activity,
                                    String title,
                                    String message,
                                    String btnText1, DialogInterface.OnClickListener listener1,
                                    String btnText2, DialogInterface.OnClickListener listener2) {
        AlertDialog.Builder builder = createDialogBuilder(activity, title, btnText1, listener1, btnText2, listener2);
        builder.setTitle(title);
        builder.setMessage(message);
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Returning true for Back consumes the key, so the dialog can only be closed through its
        // buttons; other keys keep default handling.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;// 默认返回 false
                }
            }
        });
        // Any Throwable from show is logged, and the created but possibly unshown dialog is still
        // returned.
        try {
            alertDialog.show();
        } catch (Throwable t) {

            LogUtils.e("mspl", "showDialog ", t);
        }
        return alertDialog;
    }
}
