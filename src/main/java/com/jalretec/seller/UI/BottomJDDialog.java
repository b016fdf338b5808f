/*
 * Shows an address selector in a bottom-anchored dialog, filling its province, city and county
 * lists from a JSON asset. Construction calls init, which attaches a selector whose provider
 * shares the three lists, sizes the window and then runs doGetWork to read and parse the asset
 * into those lists. The static show methods build the dialog with the bottom_dialog style, set the
 * selection listener on its selector and display it.
 */
package com.jalretec.seller.UI;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import chihane.jdaddressselector.AddressSelector;

import com.google.gson.Gson;
import com.jalretec.seller.Adapter.SelectAddressProvider;
import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.Bean.UserInfo.City;
import com.jalretec.seller.Bean.UserInfo.CityBean;
import com.jalretec.seller.Bean.UserInfo.County;
import com.jalretec.seller.Bean.UserInfo.Province;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with the JD-style address selector
 */
public class BottomJDDialog extends Dialog {
    private AddressSelector selector;
    /**
     * The app's Province, City and County objects go into these lists, so those classes must
     * extend the selector library's model types.
     */
    private List<chihane.jdaddressselector.model.Province> mListProvince = new ArrayList<>();
    private List<chihane.jdaddressselector.model.City> mListCity = new ArrayList<>();
    private List<chihane.jdaddressselector.model.County> mListCounty = new ArrayList<>();

    /**
     * Running ids starting at 1, each counted across the whole file rather than per parent: with
     * two provinces holding 3 and 2 cities, the cities get ids 1 to 5.
     */
    private int provinceId = 1;
    private int cityId = 1;
    private int countyId = 1;

    /**
     * Constructor
     * @param context Context
     */
    public BottomJDDialog(Context context) {
        super(context, R.style.bottom_dialog);
        init(context);
    }

    /**
     * @param context Context
     * @param themeResId themeId
     */
    public BottomJDDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }


    /**
     * Observable.create is given no scheduler, so subscribing runs the lambda at once on the
     * calling thread, and the asset is read and parsed during the constructor, before show can
     * display the dialog.
     */
    private void doGetWork() {
        Observable.<Integer>create(e -> {
            e.onNext(1);
            readAddressData();
        }).subscribe(new DisposableObserver<Integer>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {

            }
        });
    }

    /**
     * Walks a three-level tree where each province entry holds cities and each city holds
     * counties; every entry is copied with its areaId and name, and cities and counties also get
     * the parentId from the file.
     */
    private void readAddressData() {
        // Reads citys.txt from the assets using the application-wide context rather than the
        // dialog's.
        String cityJson=FileUtil.getAssetJson("citys.txt",BaseApplication.AppContext);
        Gson gson = new Gson();
        CityBean cityBean = gson.fromJson(cityJson, CityBean.class);
        List<CityBean.DataBean> list = cityBean.getData();
        for (CityBean.DataBean data: list) {
            Province province = new Province();
            province.id=provinceId;
            province.areaId=data.getAreaId();
            province.name=data.getAreaName();
            provinceId++;
            mListProvince.add(province);
            List<CityBean.DataBean.ChildrenBeanX> childrenBeanX=data.getChildren();
            for (CityBean.DataBean.ChildrenBeanX child :childrenBeanX ) {
                City cityData =new City();
                cityData.id=cityId;
                cityData.areaId=child.getAreaId();
                cityData.parentId=child.getParentId();
                cityData.name=child.getAreaName();
                mListCity.add(cityData);
                cityId++;
                List<CityBean.DataBean.ChildrenBeanX.ChildrenBean> childrenBeans=child.getChildren();
                for (CityBean.DataBean.ChildrenBeanX.ChildrenBean area :childrenBeans ) {
                    County countyData=new County();
                    countyData.id=countyId;
                    countyData.parentId=area.getParentId();
                    countyData.areaId=area.getAreaId();
                    countyData.name=area.getAreaName();
                    mListCounty.add(countyData);
                    countyId++;
                }
            }
        }
        AddressSelector selector = new AddressSelector(getContext());
        SelectAddressProvider selectAddressProvider = new SelectAddressProvider(mListProvince,mListCity,mListCounty);
        selector.setAddressProvider(selectAddressProvider);
    }

    private void init(Context context) {
        // The dialog's selector gets a provider over the same lists that readAddressData() fills afterwards,
        // so it sees their contents by reference.
        selector = new AddressSelector(context);
        setContentView(selector.getView());
        SelectAddressProvider selectAddressProvider = new SelectAddressProvider(mListProvince,mListCity,mListCounty);
        selector.setAddressProvider(selectAddressProvider);
        Window window = BottomJDDialog.this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is fixed at 256 passed through Dev.dp2px with the context; width fills the screen
        // and gravity pins it to the bottom.
        lp.height = mlxy.utils.Dev.dp2px(context, 256.0F);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        doGetWork();
    }

    /**
     * Shows the dialog with no selection listener.
     */
    public static BottomJDDialog show(Context context) {
        return show(context,null);
    }

    /**
     * Uses the same bottom_dialog style as the one-argument constructor; the listener may be null,
     * as the one-argument show passes.
     */
    public static BottomJDDialog show(Context context, chihane.jdaddressselector.OnAddressSelectedListener listener) {
        BottomJDDialog dialog = new BottomJDDialog(context,R.style.bottom_dialog);
        dialog.selector.setOnAddressSelectedListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Replaces any listener set through show, since both write to the same selector.
     */
    public void setOnAddressSelectedListener(chihane.jdaddressselector.OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

}
