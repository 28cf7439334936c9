/*
 * A dialog built from self_dialog that shows a message and two buttons. The setters only store the
 * message, the button texts and the callbacks, and onCreate applies them. They therefore take
 * effect only when called before the dialog is first shown, since onCreate runs then.
 */
package com.cyroren.xiaorong.www.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cyroren.xiaorong.www.R;

/**
 * 带提示文字与确定、取消按钮的对话框
 */
public class SelfDialog extends Dialog {
    private String message;
    private String yesText;
    private String noText;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public SelfDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_dialog);
        ((TextView) findViewById(R.id.message)).setText(message);
        TextView yes = findViewById(R.id.yes);
        TextView no = findViewById(R.id.no);
        yes.setText(yesText);
        no.setText(noText);
        // Neither button dismisses the dialog on its own; closing it is left to the callbacks.
        yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
        no.setOnClickListener(v -> {
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesText = text;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        noText = text;
        noOnclickListener = listener;
    }
}
