package app.listing;

import c0.v.c.q;

// Property reference to TestPagingSource.networkState
public final class NetworkStateProperty extends q {
   public static final c0.z.h instance = new NetworkStateProperty();

   @Override
   public Object get(Object receiver) {
      // The receiver must be a TestPagingSource, or this cast throws ClassCastException.
      return ((TestPagingSource) receiver).networkState;
   }

   public NetworkStateProperty() {
      super(TestPagingSource.class, "networkState", "getNetworkState()Landroidx/lifecycle/MutableLiveData;", 0);
   }
}
