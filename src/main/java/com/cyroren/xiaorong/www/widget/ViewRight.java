/*
 * Builds the more-filters panel once in the constructor: four titled groups of rows from fixed
 * name arrays, then a confirm row. A row in one of the two single-choice groups clears its
 * siblings before it toggles; a row in the other groups toggles on its own. Selection lives in
 * each row's selected state. Confirm hands the listener, for each group, the 1-based positions of
 * the selected rows as strings.
 */
package com.cyroren.xiaorong.www.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyroren.xiaorong.www.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选“更多”：配套、户型可多选，出租方式、租期单选，点确定后一起交出
 */
public class ViewRight extends LinearLayout {
    private static final String[] MATINGS = {"宽带", "厨房", "电视", "沙发", "洗衣机", "床铺", "冰箱", "空调", "衣柜",
            "智能锁", "热水器", "电梯", "阳台", "暖气", "卫生间"};
    private static final String[] HUXINGS = {"一室", "二室", "三室", "四室及以上"};
    private static final String[] RENT_MODES = {"整租", "合租"};
    private static final String[] RENT_TYPES = {"短租", "长租"};
    /**
     * Each list holds the option rows of one group in array order, which is the order chosen turns
     * into positions.
     */
    private final List<TextView> matings = new ArrayList<>();
    private final List<TextView> huxings = new ArrayList<>();
    private final List<TextView> rentModes = new ArrayList<>();
    private final List<TextView> rentTypes = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void getValue(ArrayList<String> matings, ArrayList<String> huxings, ArrayList<String> rentModes,
                      ArrayList<String> rentTypes);
    }

    public ViewRight(Context context) {
        super(context);
        setOrientation(VERTICAL);
        group("配套", MATINGS, matings, false);
        group("户型", HUXINGS, huxings, false);
        group("出租方式", RENT_MODES, rentModes, true);
        group("租期", RENT_TYPES, rentTypes, true);
        ExpandTabView.addRow(this, "确定", v -> {
            if (onSelectListener != null) {
                onSelectListener.getValue(chosen(matings), chosen(huxings), chosen(rentModes), chosen(rentTypes));
            }
        }).setTextColor(getResources().getColor(R.color.orange));
    }

    /** 每项的值是从 1 开始的序号 */
    private void group(String title, String[] names, final List<TextView> rows, final boolean single) {
        // The title row is added with no listener and is not put into rows, so tapping it selects
        // nothing.
        ExpandTabView.addRow(this, title, null).setTextColor(getResources().getColor(R.color.gray_99));
        for (String name : names) {
            rows.add(ExpandTabView.addRow(this, name, v -> {
                // Read before the siblings are cleared, so in a single-choice group a tap on the
                // selected row leaves no row selected instead of selecting it again.
                boolean select = !v.isSelected();
                if (single) {
                    for (TextView row : rows) {
                        mark(row, false);
                    }
                }
                mark((TextView) v, select);
            }));
        }
    }

    private void mark(TextView row, boolean selected) {
        row.setSelected(selected);
        row.setTextColor(getResources().getColor(selected ? R.color.orange : R.color.black_1));
    }

    private static ArrayList<String> chosen(List<TextView> rows) {
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isSelected()) {
                // Positions are 1-based: with 厨房 and 电视 selected (indexes 1 and 2), the result is
                // ["2", "3"].
                values.add(String.valueOf(i + 1));
            }
        }
        return values;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /** 首页的“整租”“合租”入口选中对应的出租方式，"" 不改 */
    public void setRentType(String rentMode) {
        for (int i = 0; i < rentModes.size(); i++) {
            // Null or empty leaves the current marks alone; otherwise "1" marks 整租, "2" marks 合租,
            // and any other value unmarks both.
            if (rentMode != null && !rentMode.isEmpty()) {
                mark(rentModes.get(i), rentMode.equals(String.valueOf(i + 1)));
            }
        }
    }
}
