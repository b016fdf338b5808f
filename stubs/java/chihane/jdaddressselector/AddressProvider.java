// Stand-in for JDAddressSelector (chihane.jdaddressselector), not served by any registry: only the members this app calls.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.List;

/**
 * Supplies the selector's lists level by level. Each method answers through the receiver, now or
 * later; sending null or an empty list means the level does not exist and selection ends.
 */
public interface AddressProvider {

    void provideProvinces(AddressReceiver<Province> addressReceiver);

    void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver);

    void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver);

    void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver);

    interface AddressReceiver<T> {
        void send(List<T> data);
    }
}
