/*
 * Reflective property reference whose get casts the receiver to TestPagingSource and returns its
 * network-state LiveData; the view model wraps the shared instance as its switchMap function.
 */
package app.listing;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property reference to TestPagingSource.networkState
public final class NetworkStateProperty extends PropertyReference1Impl {
   public static final kotlin.reflect.KProperty1 instance = new NetworkStateProperty();

   @Override
   public Object get(Object receiver) {
      return ((TestPagingSource) receiver).getNetworkState();
   }

   public NetworkStateProperty() {
      super(TestPagingSource.class, "networkState", "getNetworkState()Landroidx/lifecycle/MutableLiveData;", 0);
   }
}
