/*
 * RxJava success handler that logs the size of a received paged list and publishes the list
 * through the view model's notifications LiveData.
 */
package app.combined.viewmodel;

import android.util.Log;

import androidx.paging.PagedList;

import app.util.AppTextUtils;

import io.reactivex.functions.Consumer;

public final class ListResultConsumer<T> implements Consumer {
    public final NotificationViewModel viewModel;
    public void accept(Object result) {
        PagedList pagedList = (PagedList) result;
        Log.v(NotificationViewModel.class.getSimpleName(), AppTextUtils.newBuilderFromChar(' ').append(pagedList.size()).toString());
        // setValue must run on the main thread, so the stream feeding this consumer has to deliver
        // its results there.
        viewModel.notifications.setValue(pagedList);
    }
    public ListResultConsumer(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
