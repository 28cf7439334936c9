/*
 * An EditText whose right compound drawable is a clear icon, shown only while the text is
 * non-empty; a text watcher keeps the icon in step with the text. An ACTION_UP inside the right
 * padding strip while the icon shows clears the text and calls the optional DeleteIconListener.
 * The left, top and bottom drawables are passed back unchanged whenever the icon is toggled.
 */
package com.cyroren.xiaorong.www.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;

/**
 * 有文字时右边显示清除图标，点它清空并通知监听
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearIcon;
    private DeleteIconListener deleteIconListener;

    public interface DeleteIconListener {
        void delete();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getResources().getDrawable(R.drawable.edit_clear);
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                showIcon(s.length() > 0);
            }
        });
        showIcon(false);
    }

    private void showIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    public void setDeleteIconListener(DeleteIconListener listener) {
        deleteIconListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            if (deleteIconListener != null) {
                deleteIconListener.delete();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
