/*
 * Holds a LiveData of paged notification items and a shared CompositeDisposable for Rx
 * subscriptions, which onCleared disposes once the view model is no longer needed.
 */
package app.combined.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.notifications.paging.NotificationPagedListConfigHolder
import com.peldevex.phlebo.network.response.notifications.NotificationItem
import io.reactivex.disposables.CompositeDisposable

class NotificationViewModel(var notificationRepository: NotificationPagedListConfigHolder): ViewModel() {

    val disposables = CompositeDisposable()
    @JvmField
    val notifications: MutableLiveData<PagedList<NotificationItem?>> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
