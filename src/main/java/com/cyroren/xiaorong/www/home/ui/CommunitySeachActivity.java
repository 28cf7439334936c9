/*
 * Community search screen. Each non-blank edit of the keyword field sends a search scoped to the
 * current city code, and the reply fills a list. Tapping a row returns that row's name to the
 * caller under "Community" with RESULT_OK and finishes. The delete icon hides the list, and cancel
 * finishes with no result. Replies arrive in onDataCallBack, which compares their tag with
 * searchTag so that only the newest search is shown.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.app.ZiXuanApp;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.BaseBean;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.base.OutCalss;
import com.cyroren.xiaorong.www.home.adpter.CommunitySeachAdapter;
import com.cyroren.xiaorong.www.home.bean.SearchBean;
import com.cyroren.xiaorong.www.utils.MyTextWatcher;
import com.cyroren.xiaorong.www.widget.ClearEditText;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class CommunitySeachActivity extends BaseActivity implements OnMyClickListener,ClearEditText.DeleteIconListener {
    @BindView(R.id.keyword)
    ClearEditText mKey;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private List<SearchBean> lists;
    private CommunitySeachAdapter adapter;
    /**
     * Counts the requests sent; its current value marks the one reply still allowed to update the
     * list.
     */
    private int searchTag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_seach;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar.setVisibility(View.GONE);
        mKey.setDeleteIconListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mKey.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        finish();
    }

    MyTextWatcher textWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            String searchName = editable.toString().trim();
            // Blank or whitespace-only text sends nothing; any reply still in flight is then
            // dropped by the empty-field check in onDataCallBack.
            if (!"".equals(searchName)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("searchName", searchName);
                // Uses Global.CITYCODE as it stands at the moment of this edit.
                map.put("code", Global.CITYCODE);
                map.put("isArea", "1");
                map.put("searchType", "1");
                Call<OutCalss<List<SearchBean>>> call = ZiXuanApp.getService(CommunitySeachActivity.this).search(map);
                // Every text change queues a new request under its own tag; only the reply to the
                // latest one replaces the shown list.
                mPresenter.addQueue(call, ++searchTag);
            }

        }
    };

    @Override
    public void onDataCallBack(BaseBean baseBean, int tag) {
        super.onDataCallBack(baseBean, tag);
        // A null response, or one to an older text or to a cleared field, leaves the screen as it is.
        if (baseBean == null || tag != searchTag || "".equals(mKey.getText().toString().trim())) {
            return;
        }
        OutCalss<List<SearchBean>> bean = (OutCalss<List<SearchBean>>) baseBean;
        lists = bean.getResult();
        mRecycler.setVisibility(View.VISIBLE);
        // Each accepted reply gets a fresh adapter; lists is kept so click can look up the tapped
        // row by position.
        adapter = new CommunitySeachAdapter(lists,this);
        adapter.setListener(this);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void click(int position) {
        Intent intent = new Intent();
        // The position indexes lists, the same list handed to the adapter.
        intent.putExtra("Community",lists.get(position).getName());
        setResult(RESULT_OK,intent);
        finish();
    }


    @Override
    public void delete() {
        // Only hides the list; lists and the adapter keep the last results until the next accepted
        // reply.
        mRecycler.setVisibility(View.GONE);
    }
}
