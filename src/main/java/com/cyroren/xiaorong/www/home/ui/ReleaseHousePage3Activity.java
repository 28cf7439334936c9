/*
 * Third step of a house-listing form: a four-column grid of configuration items and a free-text
 * description box. The description box drops any insertion flagged as emoji and caps the text at
 * 200 characters. Selections and text live in static fields, so reopening the screen in the same
 * process restores them. The adapter calls back click on each tap, which enables the next button
 * only while the shared selected list is non-empty. Next returns the list and the description as a
 * RESULT_OK result.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.home.adpter.HouseConfiguration;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;

import java.util.ArrayList;

public class ReleaseHousePage3Activity extends BaseActivity implements OnMyClickListener{

    private HouseConfiguration adpter;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.desc)
    EditText desc;
    @BindView(R.id.descNum)
    TextView descNum;

    //存到本地的配置和描述信息
    public static ArrayList<String> selected = new ArrayList<>();
    /**
     * Static, so both values outlive this activity instance. descStatus is written only in next(),
     * so leaving by back keeps the previously saved text rather than the edited one.
     */
    public static String descStatus = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_house_page3;
    }
    @Override
    protected void initView() {
        super.initView();
        setTitle("描述");

        mRecycler.setLayoutManager(new GridLayoutManager(this,4));
        adpter = new HouseConfiguration(this);
        adpter.setListener(this);
        mRecycler.setAdapter(adpter);

        /*设置房源描述框*/
        desc.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // When the check flags the inserted text, the whole insertion is replaced
                        // by nothing, not only the flagged characters. For example, a pasted chunk
                        // is dropped entirely.
                        if (CheckTool.isHasEmoji(source)) {
                            return "";//内容不允许输入
                        }
                        return source;
                    }
                },
                //设置最大长度
                new InputFilter.LengthFilter(200)
        });
        // The watcher is attached before the saved text is restored below, so setText also
        // refreshes the counter.
        desc.addTextChangedListener(descNumWatcher);

        if(!"".equals(descStatus)){
            desc.setText(descStatus);
        }

        if(null == selected){
            selected = new ArrayList<>();
        }
        //重新编辑恢复状态
        if(selected.size() > 0){
            // Restore is requested only when earlier selections exist; an empty list leaves the
            // adapter in its default state.
            adpter.setLastStatus(true);
        }


    }

    /*回调函数*/
    @Override
    public void click(int position) {

        // The tapped position is ignored; the button state depends only on how many entries the
        // shared list holds.
        if(selected.size() > 0){
            next.setEnabled(true);
            next.setBackgroundColor(getResources().getColor(R.color.yello_light));
        }else{
            next.setEnabled(false);
            next.setBackgroundColor(getResources().getColor(R.color.gray_next));
        }

    }

    @OnClick(R.id.next)
    public void next(){

        Intent intent = new Intent();
        intent.putStringArrayListExtra("config",selected);
        intent.putExtra("desc",getEditText(desc));
        setResult(RESULT_OK, intent);

        // Saved after the result is built, so a later reopen shows exactly the text that was
        // returned.
        descStatus = getEditText(desc);

        finish();

    }

    MyTextWatcher descNumWatcher = new MyTextWatcher(){
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            String str = editable.toString().trim();
            // The counter shows the trimmed length, so "  ab" displays 2/200 although all four
            // characters count against the length filter.
            descNum.setText(str.length() + "/200");
        }
    };
}
