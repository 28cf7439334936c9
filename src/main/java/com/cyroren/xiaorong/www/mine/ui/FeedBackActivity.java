/*
 * Collects feedback text, capped at 200 characters with emoji filtered out as the user types, and
 * sends it in a single feedBack request. A text watcher keeps the submit button's enabled state,
 * its colour and the character counter in step with the input. When the presenter delivers a
 * non-null response, the screen shows a toast, clears the field and closes.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.mine.bean.NullObjectBean;
import com.cyroren.xiaorong.www.utils.CheckTool;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;

import retrofit2.Call;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.description_edittext)
    EditText content;//反馈内容
    @BindView(R.id.submit)
    TextView submit;//提交
    @BindView(R.id.edittext_num)
    TextView edittext_num;//字数

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("意见反馈");
        // The filters run in array order. The emoji filter returns an empty string for the whole
        // inserted chunk, so a paste that mixes text and an emoji is dropped entirely. The length
        // filter then caps the total at 200.
        content.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return CheckTool.isHasEmoji(source) ? "" : source;
            }
        }, new InputFilter.LengthFilter(200)});
        content.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Blank input shows a toast and sends nothing.
        if (getEditText(content).equals("") || getEditText(content) == null) {
            showToast("意见反馈不能为空!");
        } else {
            // The trimmed or raw field text from getEditText is sent as the only argument, and the
            // response body type carries no data.
            Call<OutCalss<NullObjectBean>> call = ZiXuanApp.getService(this).feedBack(getEditText(content));
            mPresenter.addQueue(call, 1);
            startLoading();
        }
    }

    @Override
    public void onDataCallBack(BaseBean bean, int result) {
        super.onDataCallBack(bean, result);
        // A null bean means no usable response, so the screen stays open with the text intact.
        if (bean != null) {
            showToast("反馈成功！");
            content.setText("");
            finish();
        }
    }

    MyTextWatcher textWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // The button is enabled and yellow only while at least one character is present, and
            // greyed out otherwise.
            if (editable.toString().length() > 0) {
                submit.setEnabled(true);
                submit.setBackgroundColor(getResources().getColor(R.color.yellow_FB));
            } else {
                submit.setEnabled(false);
                submit.setBackgroundColor(getResources().getColor(R.color.gray_next));
            }
            // The counter shows length over 200, so 35 characters reads "35/200", which matches
            // the LengthFilter cap.
            edittext_num.setText(editable.toString().length() + "/200");
        }
    };
}
