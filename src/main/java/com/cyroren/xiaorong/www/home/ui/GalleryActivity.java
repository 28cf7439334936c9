/*
 * Photo picker that lists the device's JPEG and PNG images in a four-column grid. initView reads
 * the "n" extra and loads every matching image path from the media store into a GalleryAdapter
 * built with that value. The toolbar's right button returns the adapter's selected paths under
 * "photos" with RESULT_OK and finishes. If nothing is selected, it shows a toast and stays open.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.home.adpter.GalleryAdapter;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity implements OnMyClickListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private ArrayList<String> list;
    GalleryAdapter adapter;
    private ArrayList<String> listSelecteds;
    private int n;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("相册");
        hideRight(false);
        rightTv1.setText("确定");
        // n is 0 when the caller sends no "n" extra; only GalleryAdapter gives it meaning.
        n = getIntent().getIntExtra("n",0);
        initData();
    }

    @Override
    protected void initData() {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = getContentResolver();
        // Sorts on DATE_MODIFIED with no direction, which the provider's SQL treats as ascending,
        // so the oldest images come first.
        Cursor mCursor = mContentResolver.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED);
        // When the query returns null, the grid gets no adapter and stays empty.
        if (mCursor != null) {
            list = new ArrayList<>();
            while (mCursor.moveToNext()) {
                // 获取图片的路径
                String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                list.add(path);
                Log.i("path", "initData: "+path);
            }
            mCursor.close();
            mRecycler.setLayoutManager(new GridLayoutManager(this, 4));
            adapter = new GalleryAdapter(list, this,n);
            adapter.setListener(this);
            mRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void click(int position) {

    }

    @OnClick(R.id.toolbar_right1)
    public void certain(){
        // The selection is held by the adapter, and this list is what goes back to the caller.
        ArrayList<String> list = adapter.getSelectedList();
        if(list.size()<=0){
            showToast("未选中！");
        }else {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("photos",list);
            setResult(RESULT_OK,intent);
            finish();
        }

    }
}
