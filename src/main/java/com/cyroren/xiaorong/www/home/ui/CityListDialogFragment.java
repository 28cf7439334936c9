/*
 * Full-screen dialog that lets the user pick a city from a three-column grid, shown over a blurred
 * copy of the host activity's bitmap. onActivityCreated starts location, whose result later fills
 * the location label through adress or adressErro. It also builds the grid from the JSON cached
 * under "city_json". Tapping an item reports that city's region name and code to the
 * SwitchCityListener, if one is set, and then closes the dialog. The host must be a MainActivity,
 * because view creation casts the activity to that type.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyroren.xiaorong.www.MainActivity;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.OnMyClickListener;
import com.cyroren.xiaorong.www.home.adpter.CityIndexAdapter;
import com.cyroren.xiaorong.www.home.bean.CityBean;
import com.cyroren.xiaorong.www.utils.FileCacheUtil;
import com.cyroren.xiaorong.www.utils.LocationTools;
import com.cyroren.xiaorong.www.utils.UtilBitmap;

import java.util.List;

public class CityListDialogFragment extends DialogFragment implements OnMyClickListener, LocationTools.LocationListener {
    private CityIndexAdapter mAdapter;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    List<CityBean.CityListBean> mList;

    SwitchCityListener switchCityListener;
    @BindView(R.id.location)
    TextView location;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_citylist, container, false);
        ImageView bg = view.findViewById(R.id.bg);
        Bitmap bitmap = ((MainActivity) getActivity()).getBitmap();
        bg.setImageBitmap(bitmap);
        // The blur runs after the bitmap is set, so it acts on the host's image rather than on an
        // empty view.
        UtilBitmap.blurImageView(getActivity(), bg, 25);
        // Binding happens after the manual lookups, and mRecycler and location are usable only
        // from here on; that is why list setup waits for onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen, no-title light theme, so the dialog covers the whole screen instead of
        // floating.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Results arrive through adress or adressErro, which only write to the location label and
        // do not touch the grid.
        LocationTools.getInstance().startLocation(getActivity());
        LocationTools.getInstance().setLocation(this);
        String city = FileCacheUtil.getCache(getActivity(), "city_json");
        Gson gson = new Gson();
        // Gson maps the cached JSON onto CityBean; mList keeps the same list the adapter shows, so
        // a grid position indexes it directly in click(int).
        CityBean bean = gson.fromJson(city, CityBean.class);
        mList = bean.getCityList();
        mAdapter = new CityIndexAdapter(getActivity(), mList);
        mAdapter.setOnMyClickListener(this);
        mRecycler.setAdapter(mAdapter);
    }


    @OnClick(R.id.close)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.close:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void adress(double lat, double log, String city) {
        location.setText(city);
    }

    @Override
    public void adressErro(double lat, double log, String city) {
        location.setText("定位失败");
    }

    @Override
    public void click(int position) {
        CityBean.CityListBean bean = mList.get(position);
        // With no listener set, the choice is dropped but the dialog still closes.
        if (switchCityListener != null) {
            switchCityListener.onSwitchCity(bean.getRegionName(), bean.getCode());
        }
        getDialog().dismiss();
    }

    public interface SwitchCityListener {
        void onSwitchCity(String regionName, String code);
    }

    public void setSwitchCityListener(SwitchCityListener switchCityListener) {
        this.switchCityListener = switchCityListener;
    }
}
