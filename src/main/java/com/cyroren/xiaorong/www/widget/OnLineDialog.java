/*
 * A dialog that lists the given data in a vertical RecyclerView, with a close icon; touching
 * outside it does not close it. onCreate inflates the layout, finds the views, builds the adapter
 * and then wires clicks. Item taps and close taps go to the listeners set through
 * setVisaClickListener and setCloseClickListener.
 */
package com.cyroren.xiaorong.www.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.home.adpter.OnLineAdapter;

import java.util.List;

public class OnLineDialog extends Dialog {
    private Context mContext;
    private OnLineAdapter adapter;
    private List mData;
    private RecyclerView recycler;
    private ImageView close;

    /**
     * The list goes to the adapter as given, and nothing is built until onCreate runs on the first
     * show.
     */
    public OnLineDialog(Context context,List data) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_dialog);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    /**
     * Must run after initData, because it uses the adapter created there.
     */
    private void initEvent() {
        adapter.setListener(new OnMyClickListener() {
            @Override
            public void click(int postion) {
                // The listener is checked at click time, so it can be set before or after the
                // dialog is shown; with none set, taps do nothing.
                if (visaClickListener!=null)
                    visaClickListener.onVisaClick(postion);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon does not dismiss the dialog here; closing is left to the
                // listener.
                if (closeClickListener!=null)
                    closeClickListener.onCloseClick();
            }
        });
    }

    private void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OnLineAdapter(mData, mContext);
        recycler.setAdapter(adapter);

    }

    private void initView() {
        close = findViewById(R.id.online_close);
        recycler = findViewById(R.id.recycler);
    }

    private onCloseOnclickListener closeClickListener;

    public void setCloseClickListener(onCloseOnclickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    public interface onCloseOnclickListener {
        void onCloseClick();
    }

    public interface onVisaOnclickListener {
        void onVisaClick(int postion);
    }

    private onVisaOnclickListener visaClickListener;

    public void setVisaClickListener(onVisaOnclickListener visaClickListener) {
        this.visaClickListener = visaClickListener;
    }

}
