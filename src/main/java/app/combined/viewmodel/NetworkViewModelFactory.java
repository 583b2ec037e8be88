/*
 * ViewModel factory that builds a notification view model from the repository held in its field,
 * whichever class was asked for.
 */
package app.combined.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notifications.paging.NotificationPagedListConfigHolder;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkViewModelFactory implements ViewModelProvider.Factory {
    
    /**
     * Public and mutable; create reads whatever value it holds at the moment of the call.
     */
    public NotificationPagedListConfigHolder repository;
    
    /**
     * The requested class is only null-checked, and the result is always a NotificationViewModel,
     * so asking for another type fails with a ClassCastException where the caller uses it.
     */
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T)(new NotificationViewModel(this.repository));
    }
    
    public NetworkViewModelFactory(NotificationPagedListConfigHolder networkRepository) {
        super();
        Intrinsics.checkNotNullParameter(networkRepository, "networkRepository");
        this.repository = networkRepository;
    }
}
