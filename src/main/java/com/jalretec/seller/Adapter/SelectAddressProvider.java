/*
 * Feeds the address selector from three preloaded flat lists, filtering cities and counties by
 * parent area id on each request. A selected province or city id becomes a list index by
 * subtracting one, and that entry's areaId is matched against each child's parentId. Any failure
 * along the way, and every street request, sends null to the callback.
 */
package com.jalretec.seller.Adapter;

import android.util.Log;

import chihane.jdaddressselector.AddressProvider;

import com.jalretec.seller.Bean.UserInfo.City;
import com.jalretec.seller.Bean.UserInfo.County;
import com.jalretec.seller.Bean.UserInfo.Province;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressProvider implements AddressProvider {
    private List<chihane.jdaddressselector.model.Province> mListProvince;
    private List<chihane.jdaddressselector.model.City> mListCity;
    private List<chihane.jdaddressselector.model.County> mListCounty;
    private List<chihane.jdaddressselector.model.City> cities;
    private List<chihane.jdaddressselector.model.County> counties;

    public SelectAddressProvider(List<chihane.jdaddressselector.model.Province> listProvince, List<chihane.jdaddressselector.model.City> listCity, List<chihane.jdaddressselector.model.County> listCounty) {
        mListCity = listCity;
        mListCounty = listCounty;
        mListProvince = listProvince;
    }

    @Override
    public void provideProvinces(AddressProvider.AddressReceiver<chihane.jdaddressselector.model.Province> callback) {
        callback.send(mListProvince);
    }

    @Override
    public void provideCitiesWith(int provinceId, AddressProvider.AddressReceiver<chihane.jdaddressselector.model.City> callback) {
        try {
            cities = new ArrayList<>();
            // Takes ids as one-based positions in the given list: provinceId 3 reads
            // mListProvince.get(2); an id of 0 or past the end throws and lands in the catch.
            String areaId = ((Province) mListProvince.get(provinceId - 1)).areaId;

            for (chihane.jdaddressselector.model.City itemCity : mListCity) {
                // Each element must be the app's City subclass; a plain selector City fails this
                // cast and the whole lookup answers null.
                City city = (City) itemCity;
                if (city.parentId.equals(areaId)) {
                    cities.add(itemCity);
                }
            }

            // An area with no matching cities sends an empty list, not null.
            callback.send(cities);
        } catch (Exception e) {
            callback.send(null);
        }
    }

    @Override
    public void provideCountiesWith(int cityId, AddressProvider.AddressReceiver<chihane.jdaddressselector.model.County> callback) {
        Log.e("TAG", "i:" + cityId);
        try {
            // The list is rebuilt on each call and kept in the field, replacing the previous
            // city's counties.
            counties = new ArrayList<>();
            String areaId = ((City) mListCity.get(cityId - 1)).areaId;
            for (chihane.jdaddressselector.model.County itemCounty : mListCounty) {
                County county = (County) itemCounty;
                if (county.parentId.equals(areaId)) {
                    counties.add(itemCounty);
                }
            }
            callback.send(counties);
        } catch (Exception e) {
            callback.send(null);
        }
    }

    @Override
    public void provideStreetsWith(int countyId, AddressProvider.AddressReceiver<chihane.jdaddressselector.model.Street> callback) {
        callback.send(null);
    }
}
