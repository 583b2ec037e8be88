/*
 * Shows a paged list of notifications that are read from the local database, with network fetches
 * at the list boundaries. onCreate wraps a database source and a network source in a config holder
 * and passes that holder to the ViewModel factory. It then starts an Rx paged-list subscription,
 * and the ViewModel's notifications LiveData drives the adapter and the empty-state views. The
 * subscription is added only while the ViewModel holds no disposables, so an activity recreated on
 * the same ViewModel reuses the running stream instead of subscribing twice.
 * NetworkService.apiService is a shared static that is created here on first use.
 */
package com.peldevex.phlebo.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.paging.RxPagedListBuilder
import app.ui.listeners.BaseActivity
import app.ui.adapter.NotificationAdapter
import app.databinding.NotificationBinding
import app.data.database.NotificationDatabaseSource
import app.data.network.NotificationNetworkSource
import app.notifications.paging.NotificationBoundaryCallback
import app.notifications.paging.NotificationPagedListConfigHolder
import app.combined.viewmodel.NetworkViewModelFactory
import app.combined.viewmodel.ListResultConsumer
import app.combined.viewmodel.ErrorConsumer
import app.combined.viewmodel.NotificationViewModel
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import kotlinx.android.synthetic.main.activity_notification.*
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NotificationActivity : BaseActivity() {

    lateinit var viewModel: NotificationViewModel
    /**
     * A new adapter is created for each activity instance and bound again in onCreate.
     */
    private val notificationAdapter = NotificationAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val notificationBinding: NotificationBinding = DataBindingUtil.setContentView(this,R.layout.activity_notification)
        setupToolbar(notificationBinding.toolbarLayout.findViewById(R.id.toolBar), true, true)
        setToolbarTitle(resources.getString(R.string.notification_toolbar_title))

        val notificationDatabase = PhleboDatabase.getInstance(this).notificationDao()

        val notificationDatabaseSource = NotificationDatabaseSource(notificationDatabase)
        // the API service is created once and then reused
        if (NetworkService.apiService == null) {
            // Connecting may take up to 60 seconds and reads and writes up to 30 seconds, and the
            // interceptor is applied to every request made through this client.
            NetworkService.apiService = Retrofit.Builder()
                .baseUrl("https://api.service.example/v1/")
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .writeTimeout(30L, TimeUnit.SECONDS)
                        .addInterceptor(NetworkService.SignedTokenInterceptor())
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                .build()
                .create(ApiService::class.java)
        }
        // The non-null assertion relies on the block above having assigned apiService whenever it
        // was missing.
        val notificationNetworkSource = NotificationNetworkSource(NetworkService.apiService!!)
        // The factory passes this holder to the ViewModel, where it is exposed as
        // notificationRepository.
        val LocalityHolder = NotificationPagedListConfigHolder(notificationDatabaseSource,notificationNetworkSource)
        val notificationViewModelFactory = NetworkViewModelFactory(LocalityHolder)
        viewModel =
            ViewModelProvider(this, notificationViewModelFactory).get(NotificationViewModel::class.java)

        viewModel.run {
            val holder = notificationRepository
            // Pages come from the DAO through holder.config, and the boundary callback uses both
            // sources when the loaded data runs out; results go to the ViewModel through
            // ListResultConsumer.
            if (disposables.size() == 0) disposables.add(
                RxPagedListBuilder(holder.databaseSource.notificationDao.getPage(), holder.config)
                    .setBoundaryCallback(NotificationBoundaryCallback(holder.databaseSource, holder.networkSource))
                    .buildObservable()
                    .subscribe(ListResultConsumer<Any>(this), ErrorConsumer.INSTANCE)
            )
        }

        // bind adapter
        notificationBinding.adapter = notificationAdapter

        // observing live data
        viewModel.notifications.observe(this,androidx.lifecycle.Observer {
            val pagedList = it
            // An empty list is not submitted, so the adapter keeps its previous items while it is
            // hidden behind the empty message.
            if (pagedList.isNotEmpty()) {
                tvEmptyMessage.visibility = View.GONE
                notificationRecyclerView.visibility = View.VISIBLE
                notificationAdapter.submitList(it)
            }
            else {
                tvEmptyMessage.visibility = View.VISIBLE
                notificationRecyclerView.visibility = View.GONE
            }
        })


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home triggers back navigation and consumes the event, and all other items fall through
        // to the base class.
        when(item.itemId){
            android.R.id.home->{
                onBackPressed()
                return true;
            }
            else->
                return super.onOptionsItemSelected(item)

        }

    }

    companion object {
        const val defaultCode = 0
    }

}
