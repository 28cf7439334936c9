/*
 * Shows one app-wide, non-cancelable alert whose two buttons both call the static ExitListener
 * registered through setExitListener. The dialog lives in a static field, so calls made while it
 * is showing reuse it instead of stacking copies. Its dismiss callback clears the field, so the
 * next call builds a new dialog for the caller's Activity.
 */
package com.cyroren.xiaorong.www.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogV7Utils {
    private static AlertDialog dialog;

    public static void showDialog(final Activity context, String title, String content) {
        // While a dialog is already showing, the new title and content are ignored and the
        // existing dialog is shown again.
        if (dialog == null || !dialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setTitle(title);
            builder.setMessage(content);
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (exitListener != null) {
                        exitListener.exitApp();
                    }
                }
            });
            builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (exitListener != null) {
                        exitListener.exitApp();
                    }
                }
            });
            dialog = builder.create();
            // let go of the activity once the dialog is closed
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface closed) {
                    dialog = null;
                }
            });
        }
        // Both branches leave dialog non-null here: either it was just created or the showing one
        // is reused.
        dialog.show();

    }

    public interface ExitListener {
        void exitApp();
    }

    /**
     * With no listener set, either button only closes the dialog.
     */
    public static ExitListener exitListener;

    public static void setExitListener(ExitListener listener) {
        exitListener = listener;
    }
}
