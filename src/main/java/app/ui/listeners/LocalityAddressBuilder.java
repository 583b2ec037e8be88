/*
 * Turns a list of geocoding ResultsItem objects into LocalityAddress entries and labels on the
 * locality selection activity, then shows the first one. Each run empties the activity's
 * probableAddressList and addressLabels. It then appends to both in step, so index i in each list
 * refers to the same result. Address components are sorted into fields by type strings that the
 * activity supplies, and coordinates are copied as text.
 */
package app.ui.listeners;

import com.peldevex.phlebo.data.LocalityAddress;
import com.peldevex.phlebo.network.response.locality.AddressComponentsItem;
import com.peldevex.phlebo.network.response.locality.Geometry;
import com.peldevex.phlebo.network.response.locality.Location;
import com.peldevex.phlebo.network.response.locality.ResultsItem;
import com.peldevex.phlebo.ui.activities.LocalitySelectionActivity;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class LocalityAddressBuilder implements Runnable {
    public final LocalitySelectionActivity activity;
    /**
     * Holds ResultsItem elements, which are cast during iteration; null elements are tolerated and
     * produce an address with only the defaults filled in.
     */
    public final List results;

    public LocalityAddressBuilder(LocalitySelectionActivity localitySelectionActivity, List list) {
        this.activity = localitySelectionActivity;
        this.results = list;
    }

    @Override
    public final void run() {
        // Clearing both lists first keeps them parallel and drops entries from any earlier run.
        this.activity.probableAddressList.clear();
        this.activity.addressLabels.clear();
        for (ResultsItem resultsItem : (List<ResultsItem>) this.results) {
            // Every field starts null, and the fields below are filled only when a matching
            // component is found.
            LocalityAddress localityAddress = new LocalityAddress(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
            localityAddress.address = resultsItem != null ? resultsItem.getFormattedAddress() : null;
            List addressComponents = resultsItem != null ? resultsItem.getAddressComponents() : null;
            if (addressComponents != null) {
                Iterator it = addressComponents.iterator();
                while (it.hasNext()) {
                    AddressComponentsItem addressComponentsItem = (AddressComponentsItem) it.next();
                    List types = addressComponentsItem != null ? addressComponentsItem.getTypes() : null;
                    if (types == null) {
                        types = EmptyList.INSTANCE;
                    }
                    // Types are checked in a fixed precedence: premise, sublocality, locality,
                    // admin area, country, then postal code, and only the first match is used. For
                    // example, a component typed both sublocality and locality fills locality, not
                    // city. Components with none of these types are ignored, and a later component
                    // of the same kind overwrites an earlier one.
                    if (!types.isEmpty()) {
                        if (!types.contains(this.activity.typePremise)) {
                            if (!types.contains(this.activity.typeSublocality)) {
                                if (!types.contains(this.activity.typeLocality)) {
                                    if (!types.contains(this.activity.typeAdminArea)) {
                                        if (types.contains(this.activity.typeCountry)) {
                                            localityAddress.country = addressComponentsItem != null ? addressComponentsItem.getLongName() : null;
                                            localityAddress.countryCode = addressComponentsItem != null ? addressComponentsItem.getShortName() : null;
                                        } else if (types.contains(this.activity.typePostalCode)) {
                                            localityAddress.pincode = addressComponentsItem != null ? addressComponentsItem.getLongName() : null;
                                        }
                                    } else {
                                        localityAddress.state = addressComponentsItem != null ? addressComponentsItem.getLongName() : null;
                                    }
                                } else {
                                    localityAddress.city = addressComponentsItem != null ? addressComponentsItem.getLongName() : null;
                                }
                            } else {
                                String longName = addressComponentsItem != null ? addressComponentsItem.getLongName() : null;
                                // A sublocality component without a long name still gives the
                                // address the fallback label.
                                localityAddress.locality = longName != null ? longName : "Unknown Location";
                            }
                        } else {
                            localityAddress.landMark = addressComponentsItem != null ? addressComponentsItem.getLongName() : null;
                        }
                    }
                }
            }
            Geometry geometry;
            Location location;
            Double latitude = null;
            if (resultsItem != null && (geometry = resultsItem.getGeometry()) != null && (location = geometry.getLocation()) != null) {
                latitude = location.getLat();
            }
            // String.valueOf on a null Double yields the text "null", so a result without geometry
            // stores that string rather than a null field.
            String valueOf = String.valueOf(latitude);
            Double longitude = null;
            if (resultsItem != null && (geometry = resultsItem.getGeometry()) != null && (location = geometry.getLocation()) != null) {
                longitude = location.getLng();
            }
            String valueOf2 = String.valueOf(longitude);
            localityAddress.latitude = valueOf;
            localityAddress.longitude = valueOf2;
            // Addresses with no sublocality component are labelled with the fallback, so every
            // label shown has text.
            if (localityAddress.locality == null) {
                localityAddress.locality = "Unknown Location";
            }
            List<String> list = this.activity.addressLabels;
            String str = localityAddress.locality;
            if (str == null) {
                str = "";
            }
            list.add(str);
            this.activity.probableAddressList.add(localityAddress);
        }
        LocalitySelectionActivity localitySelectionActivity = this.activity;
        // Requires at least one result: with an empty list, get(0) throws before anything is
        // shown.
        Object firstAddress = localitySelectionActivity.probableAddressList.get(0);
        Intrinsics.checkNotNullExpressionValue(firstAddress, "probableAddressList.get(0)");
        localitySelectionActivity.showAddress((LocalityAddress) firstAddress);
    }
}
