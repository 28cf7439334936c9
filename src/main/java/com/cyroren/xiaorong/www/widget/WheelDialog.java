/*
 * Builds a dialog pinned to the bottom of the screen that shows scrolling wheels side by side, one
 * per queued column of items. Call builder() first, because it inflates the views and creates the
 * Dialog that every other method uses. Queue columns with addSheetItem, then call show(), which
 * rebuilds all wheels from the queue. The wheel list and adapter list stay index-aligned with the
 * columns, so changeData, init and the confirm button address a column by position. The confirm
 * button passes the current index of each wheel to OnConfirm.
 */
package com.cyroren.xiaorong.www.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.home.adpter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Android滚轮选择对话框，每个 sheet item 对应一列滚轮
 */
@SuppressWarnings("ALL")
public class WheelDialog<T> {
    private Context context;
    private Dialog dialog;
    private Display display;
    private TextView title;
    private TextView txt_cancel;
    private TextView check_affirmance;
    private LinearLayout lLayout_content;
    OnConfirm onConfirm;

    /**
     * Entry i is the adapter feeding wheel i in abstractWheels, so the two lists are always added
     * to and removed from together.
     */
    private List<ArrayWheelAdapter> arrayWheelAdapters = new ArrayList<>();
    private List<AbstractWheel> abstractWheels = new ArrayList<>();


    public WheelDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Its width is used in builder() as the minimum width of the dialog content.
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before show, setTitle, setCancelable or closeDialog, since those use the dialog and
     * views created here and would otherwise hit null fields.
     */
    public WheelDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.wheel_dialog_view, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        // 获取自定义Dialog布局中的控件
        lLayout_content = view.findViewById(R.id.wheel_layout);
        title = view.findViewById(R.id.title);
        txt_cancel = view.findViewById(R.id.check_cancle);
        txt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        check_affirmance = view.findViewById(R.id.check_affirmance);
        check_affirmance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds one index per wheel in display order; for example, two wheels resting on
                // items 3 and 0 give {3, 0}. setOnConfirm must have been called, and the dialog
                // stays open after confirming.
                int[] indexes = new int[abstractWheels.size()];
                for (int i = 0; i < abstractWheels.size(); i++) {
                    indexes[i] = abstractWheels.get(i).getCurrentItem();
                }
                onConfirm.confirm(indexes);
            }
        });
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Gravity at the bottom left with x and y offsets of zero, together with the screen-width
        // minimum, makes the sheet span the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public void closeDialog() {
        dialog.dismiss();
    }

    public WheelDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public WheelDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setTitle(String str) {
        title.setText(str);
    }

    /**
     * Queued columns in insertion order, created on first add; wheels are built from these only
     * when show() or RefreshView runs.
     */
    private List<WheelView<T>> sheetItemList;

    /**
     * 添加一列滚轮及其滑动监听
     */
    public WheelDialog<T> addSheetItem(T[] strItem,
                                       OnChangingListener listener) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<WheelView<T>>();
        }
        sheetItemList.add(new WheelView<T>(strItem, listener));
        return this;
    }

    /**
     * Clears the views and both lists before rebuilding, so calling show() again does not
     * duplicate wheels and indexes stay aligned with sheetItemList.
     */
    private void setWheel() {
        lLayout_content.removeAllViews();
        abstractWheels.clear();
        arrayWheelAdapters.clear();
        if (sheetItemList != null && sheetItemList.size() > 0) {

            int size = sheetItemList.size();

            // 循环添加条目
            for (int i = 1; i <= size; i++) {
                final WheelView<T> sheetItem = sheetItemList.get(i - 1);
                final OnChangingListener listener = sheetItem.onChangingListener;

                final AbstractWheel abstractWheel = LayoutInflater.from(context).inflate(R.layout.wheel_view, null).findViewById(R.id.wheel_check);


                // Each wheel gets weight 1 on the container's own params object, so the columns
                // split the width equally.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                        lLayout_content.getLayoutParams();
                params.weight = 1;


                abstractWheel.setLayoutParams(params);

                final ArrayWheelAdapter<T> hourAdapter = new ArrayWheelAdapter<T>(
                        context, sheetItem.item);
                hourAdapter.setItemResource(R.layout.wheel_text_centered);
                hourAdapter.setItemTextResource(R.id.text);
                hourAdapter.setTextTypeface(Typeface.DEFAULT);
                abstractWheel.setViewAdapter(hourAdapter);
                arrayWheelAdapters.add(hourAdapter);
                // Forwards scroll changes to the column's own listener; a null listener only fails
                // once that wheel is scrolled.
                abstractWheel.addChangingListener(new OnWheelChangedListener(){
                    @Override
                    public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                        listener.addChangingListener(wheel, oldValue, newValue);
                    }
                });
                abstractWheels.add(abstractWheel);
                lLayout_content.addView(abstractWheel);


            }
        }
    }

    /**
     * The wheels are rebuilt on every show(), so columns added after an earlier show appear on the
     * next one.
     */
    public void show() {
        setWheel();
        dialog.show();
    }

    /**
     * Replaces the second column or appends a new last one. With one column queued, it adds a
     * second. With two, it swaps the second for refreshdate. Only the last column is rebuilt, so
     * the first wheel keeps its position.
     */
    public void RefreshView(T[] refreshdate, OnChangingListener listeners) {
        if (sheetItemList == null)
            sheetItemList = new ArrayList<WheelView<T>>();
        if (sheetItemList.size() == 2) {
            sheetItemList.remove(sheetItemList.size() - 1);
        }
        sheetItemList.add(new WheelView<T>(
                refreshdate, listeners));
        // When two wheels are on screen, the old last wheel and its adapter are dropped before the
        // new one is added, which keeps the lists aligned.
        if (lLayout_content.getChildCount() == 2) {
            lLayout_content.removeViewAt(lLayout_content.getChildCount() - 1);
            if (abstractWheels.size() == 2) {
                abstractWheels.remove(abstractWheels.size() - 1);
                arrayWheelAdapters.remove(arrayWheelAdapters.size() - 1);
            }
        }
        // 添加最后一列
        if (sheetItemList != null && sheetItemList.size() > 0) {
            int size = sheetItemList.size();
            final WheelView<T> sheetItem = sheetItemList.get(size - 1);
            final OnChangingListener listener = sheetItem.onChangingListener;

            final AbstractWheel abstractWheel = LayoutInflater.from(context).inflate(R.layout.wheel_view, null).findViewById(R.id.wheel_check);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                    lLayout_content.getLayoutParams();
            params.weight = 1;

            abstractWheel.setLayoutParams(params);

            final ArrayWheelAdapter<T> hourAdapter = new ArrayWheelAdapter<T>(
                    context, sheetItem.item);
            hourAdapter.setItemResource(R.layout.wheel_text_centered);
            hourAdapter.setItemTextResource(R.id.text);
            hourAdapter.setTextTypeface(Typeface.DEFAULT);
            abstractWheel.setViewAdapter(hourAdapter);
            arrayWheelAdapters.add(hourAdapter);
            abstractWheel.addChangingListener(new OnWheelChangedListener(){
                @Override
                public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                    listener.addChangingListener(wheel, oldValue, newValue);
                }
            });
            abstractWheels.add(abstractWheel);
            lLayout_content.addView(abstractWheel);


        }
    }

    /**
     * An index past the built wheels is ignored. The selection resets to 0 so it cannot point
     * beyond the end of the new, possibly shorter, data.
     */
    public void changeData(int index, T[] data) {
        if (arrayWheelAdapters != null && arrayWheelAdapters.size() > index) {
            ArrayWheelAdapter<T> arrayWheelAdapter = arrayWheelAdapters.get(index);
            arrayWheelAdapter.setDate(data);
        }
        if (abstractWheels != null && abstractWheels.size() > index) {
            AbstractWheel abstractWheel = abstractWheels.get(index);
            abstractWheel.setCurrentItem(0);
        }
    }

    /**
     * Has no bounds check, so the index must be below the number of built wheels.
     */
    public void init(int index) {
        AbstractWheel abstractWheel = abstractWheels.get(index);
        abstractWheel.setCurrentItem(0);
    }

    public interface OnConfirm {
        /**
         * Receives one selected index per wheel, in column order.
         */
        public void confirm(int... ints);
    }


    public WheelDialog setOnConfirm(WheelDialog.OnConfirm onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    public interface OnChangingListener {
        public void addChangingListener(AbstractWheel wheel, int oldValue,
                                        int newValue);
    }

    /**
     * Holds a column's items and change listener until setWheel or RefreshView turns it into a
     * wheel.
     */
    public class WheelView<T> {
        T[] item;
        OnChangingListener onChangingListener;

        public WheelView(T[] strItem, OnChangingListener onGetWheelClickListener) {
            item = strItem;
            onChangingListener = onGetWheelClickListener;
        }
    }
}
