package com.jalretec.seller.Adapter;

import android.util.Log;

import chihane.jdaddressselector.a_2;
import chihane.jdaddressselector.b.d;
import chihane.jdaddressselector.b.g;
import chihane.jdaddressselector.b.j;

import com.jalretec.seller.Bean.UserInfo.City;
import com.jalretec.seller.Bean.UserInfo.County;
import com.jalretec.seller.Bean.UserInfo.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the given city and county lists by parent areaId. The lists must hold Province, City and
 * County instances.
 */
public class SelectAddressProvider implements a_2 {
    private List<g> mListProvince;
    private List<chihane.jdaddressselector.b.a_2> mListCity;
    private List<d> mListCounty;
    private List<chihane.jdaddressselector.b.a_2> cities;
    private List<d> counties;

    public SelectAddressProvider(List<g> listProvince, List<chihane.jdaddressselector.b.a_2> listCity, List<d> listCounty) {
        mListCity = listCity;
        mListCounty = listCounty;
        mListProvince = listProvince;
    }

    @Override
    public void provideProvinces(a_2.a_3<g> callback) {
        callback.a(mListProvince);
    }

    @Override
    public void provideCitiesWith(int provinceId, a_2.a_3<chihane.jdaddressselector.b.a_2> callback) {
        try {
            cities = new ArrayList<>();
            // The id is used as a 1-based index: provinceId 3 reads element 2. A bad index or cast
            // ends in the catch and passes null.
            String areaId = ((Province) mListProvince.get(provinceId - 1)).areaId;

            for (chihane.jdaddressselector.b.a_2 itemCity : mListCity) {
                City city = (City) itemCity;
                if (city.parentId.equals(areaId)) {
                    cities.add(itemCity);
                }
            }

            callback.a(cities);
        } catch (Exception e) {
            callback.a(null);
        }
    }

    @Override
    public void provideCountiesWith(int cityId, a_2.a_3<d> callback) {
        Log.e("TAG", "i:" + cityId);
        try {
            counties = new ArrayList<>();
            // The same 1-based lookup, but into the full city list rather than the filtered
            // cities. cityId must therefore be a position in mListCity.
            String areaId = ((City) mListCity.get(cityId - 1)).areaId;
            for (d itemCounty : mListCounty) {
                County county = (County) itemCounty;
                if (county.parentId.equals(areaId)) {
                    counties.add(itemCounty);
                }
            }
            callback.a(counties);
        } catch (Exception e) {
            callback.a(null);
        }
    }

    @Override
    public void provideStreetsWith(int countyId, a_2.a_3<j> callback) {
        // Streets are always null, so there is no fourth level.
        callback.a(null);
    }
}
