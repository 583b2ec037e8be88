/*
 * Pairs the API service with a fixed page size of 20. The boundary callback reads both fields when
 * it requests each notification page.
 */
package app.data.network;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.network.ApiService;

public final class NotificationNetworkSource {
    public final ApiService networkService;
    public final int pageSize;
    public NotificationNetworkSource(ApiService networkService) {
        Intrinsics.checkNotNullParameter(networkService, "networkService");
        this.networkService = networkService;
        this.pageSize = 20;

    }


}
