/*
 * Screen for adding a doctor, whose server replies come back through a presenter. A created doctor
 * is returned to the caller as the activity result, and the screen then closes. A list reply opens
 * a picker fragment instead. onCreate builds the shared Retrofit ApiService when NetworkService
 * does not yet hold one, then wires a paged doctor list into DoctorViewModel. Click listeners are
 * attached with request codes that tell the add button, state field and city field apart. city and
 * state are plain fields so Java listeners can read and set them.
 */
package com.peldevex.phlebo.ui.activities

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast
import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import AddDoctorClickListener
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.combined.DoctorViewModel
import app.listing.DoctorDataSourceFactory
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.ui.fragments.LocationSearchFragment
import app.ui.listeners.DoctorLocationSelector
import app.ui.listeners.EmptyListObserver
import app.ui.listeners.NoOpClickListener
import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.CityEntity
import com.peldevex.phlebo.database.StateEntity
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.doctor.AddDoctorResponse
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AddDoctorActivity : BasePresenterActivity<Presenter<ResponseListener>>() {
    /** A view of this screen by id (the Java listeners read views through this). */
    fun findViewCached(id: Int): android.view.View? = findViewById(id)


    companion object{
        // Request code for the add button's listener; the state and city fields use 1 and 2.
        const val defaultRequestCode = 0
    }

    /**
     * Assigned in onCreate before anything reads it; holds the data source factory and the paged
     * doctor list.
     */
    lateinit var mDoctorViewModel: DoctorViewModel

    @JvmField
    var city: CityEntity? = null

    @JvmField
    var state: StateEntity? = null

    override fun createPresenter(): Presenter<ResponseListener> {
        // The activity is passed as both the context and the listener, so replies arrive in
        // onSuccess and onError below.
        return PhleboPresenter(this, this)
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        // onSetup runs first for both success and error, before any branch acts.
        onSetup()

        when {
            // A created doctor goes back under "doctorInfo" with RESULT_OK and the screen closes;
            // a null message shows an empty toast.
            responseObject is AddDoctorResponse -> {
                this.showLongToast(responseObject.message ?: ""
                )

                val resultIntent = Intent()

                val bundle = Bundle().also {
                    it.putParcelable("doctorInfo", responseObject.data)
                    // Speciality is always put as null in this result.
                    it.putString("speciality", null)
                }

                resultIntent.putExtras(bundle)

                setResult(RESULT_OK, resultIntent)
                finish()
            }

            // A list reply opens a picker with its first entry preselected; an empty list shows
            // nothing, and any other reply type is ignored.
            responseObject is List<*> -> {
                if (responseObject.isNotEmpty()) {
                    /** Show Alert Dialog with Doctor's List */
                    LocationSearchFragment<Any?>().also {
                        it.selectedItem = responseObject[0]
                        it.items = responseObject
                        // The selector is cast to a one-argument function type, so it must
                        // implement (Any?) -> Unit or this line throws.
                        it.onItemSelected = DoctorLocationSelector(it, this@AddDoctorActivity, responseObject) as (Any?) -> Unit
                    }.show(supportFragmentManager, AddDoctorActivity::class.java.simpleName)
                }
            }
        }

    }

    override fun onError(message: ErrorResponse) {
        onSetup()

        // On error only the message is shown, and the screen stays open for another attempt.
        showToast(message.message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_doctor)

        setupToolbar(findViewById<Toolbar>(R.id.toolBar), true, true)
        setToolbarTitle(resources.getString(R.string.add_doctor), null)

        mDoctorViewModel = ViewModelProvider(this)[DoctorViewModel::class.java]

        // The client is built once and kept in NetworkService; later screens reuse it when it is
        // already set.
        if (NetworkService.apiServiceJ == null) {

            val baseUrl = "https://api.service.example/v1/"
            val retrofit: Retrofit.Builder = Retrofit.Builder().baseUrl(baseUrl)
            val builder = OkHttpClient.Builder()
            // Connecting may take up to 60 s, and reads and writes up to 30 s each.
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(30, TimeUnit.SECONDS)
            builder.writeTimeout(30, TimeUnit.SECONDS)

            NetworkService.apiServiceJ = retrofit.client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }

        // Pages of 20 with an initial hint of 5; the next page loads when within 3 items of the
        // end; placeholders are on and the size has no cap.
        val config: PagedList.Config = PagedList.Config.Builder().apply {
            setInitialLoadSizeHint(5)
            setEnablePlaceholders(true)
            setPrefetchDistance(3)
            setPageSize(20)
            setMaxSize(Int.MAX_VALUE)
        }.build()

        val sourceFactory = DoctorDataSourceFactory(NetworkService.apiServiceJ!!, null, null, mDoctorViewModel.status, 0)
        mDoctorViewModel.repository = sourceFactory
        mDoctorViewModel.doctors =
            LivePagedListBuilder(sourceFactory, config).build()

        // The observer is tied to this activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        mDoctorViewModel.doctors?.observe(this, EmptyListObserver.INSTANCE)

        findViewById<EditText>(R.id.edtSpeciality)?.setOnClickListener(NoOpClickListener.INSTANCE)
        // Codes 0, 1 and 2 let one listener class tell the add button, state field and city field
        // apart.
        findViewById<AppCompatButton>(R.id.btnAddDoctor)?.setOnClickListener(AddDoctorClickListener(defaultRequestCode, this))
        findViewById<TextInputEditText>(R.id.edtDoctorState)?.setOnClickListener(AddDoctorClickListener(1, this))
        findViewById<TextInputEditText>(R.id.edtDoctorCity)?.setOnClickListener(AddDoctorClickListener(2, this))
    }

    /**
     * Every menu item, including Up, acts as back and is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }
}
