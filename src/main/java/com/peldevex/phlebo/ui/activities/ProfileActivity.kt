/*
 * Fetches profile details over the network and fills the profile screen with them. onCreate builds
 * the shared ApiService on first use and keeps it in NetworkService.apiServiceD. It then
 * subscribes the presenter to getProfileDetails with a UserDetailsHandler. The reply lands in
 * onSuccess, which writes each field into its view, or in onError, which shows a toast; both call
 * onSetup first. The other methods open the change-password and logout dialogs and handle back
 * navigation.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.profile.UserDetailsResponse
import app.ui.fragments.ChangePasswordFragment
import app.ui.fragments.LogoutFragment
import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.network.callback.UserDetailsHandler
import app.util.AppTextUtils
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ProfileActivity : BasePresenterActivity<Presenter<ResponseListener>>(), ResponseListener {
    /**
     * Passes this activity for both constructor arguments. onCreate casts the presenter back to
     * PhleboPresenter, so this must keep returning that type.
     */
    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        onSetup()
        // Any object other than a UserDetailsResponse throws a ClassCastException here. Most
        // fields below fall back to the not_available string when data or the field is null.
        val response = responseObject as UserDetailsResponse
        findViewById<TextView>(R.id.tvProfileName)?.let { view ->
            view.text = response.data?.firstName ?: getString(R.string.not_available)
        }
        findViewById<TextView>(R.id.tvProfileDataMobile).text =
            response.data?.phoneNumber ?: getString(R.string.not_available)
        findViewById<TextView>(R.id.tvProfileDataEmail).text =
            response.data?.email ?: getString(R.string.not_available)
        findViewById<TextView>(R.id.tvProfileDataGender).text =
            response.data?.gender ?: getString(R.string.not_available)
        findViewById<TextView>(R.id.tvProfileDataJobType).text =
            response.data?.employmentType ?: getString(R.string.not_available)
        findViewById<TextView>(R.id.tvProfileDataAge).text =
            response.data?.age ?: getString(R.string.not_available)
        findViewById<TextView>(R.id.tvProfileDataLocation).text =
            response.data?.address?.firstOrNull()?.phleboLocality
        findViewById<TextView>(R.id.tvProfileDataAddress).text =
            response.data?.address?.firstOrNull()?.address ?: getString(R.string.not_available)
        // prefer the address flagged as start location, else the first one
        findViewById<TextView>(R.id.tvProfileDataStartAddress).text =
            (response.data?.address?.find { address ->
                address?.isStartLocation == 1
            } ?: response.data?.address?.firstOrNull())?.address
                ?: getString(R.string.not_available)
        // The progress is twice the rating, so a rating of 3.5 gives 7. toInt truncates a
        // fractional doubled value, and a missing rating gives 0.
        findViewById<RatingBar>(R.id.rbPhleboRating)?.let { ratingView ->
            ratingView.progress =
                (response.data?.phleboRating?.times(2))?.toInt() ?: 0
        }
        // The text shows the raw rating, or "0" when it is null.
        findViewById<TextView>(R.id.tvRating)?.let { textView ->
            textView.text =
                getString(R.string._rating, response.data?.phleboRating?.toString() ?: "0")
        }
    }

    override fun onError(message: ErrorResponse) {
        onSetup()
        // A null error message shows an empty toast.
        showToast(message.message ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        onReady()
        // The cast holds because createPresenter returns a PhleboPresenter.
        val profilePresenter = presenter as PhleboPresenter
        // create the shared API service on first use
        if (NetworkService.apiServiceD == null) {
            // The connect and read timeouts are set on the builder before it is passed to
            // buildOkHttpClient, together with a 30-second value.
            val retrofit = AppTextUtils.createRetrofitBuilder("https://service.example/v1/")
                .client(
                    OkHttpClient.Builder().let { clientBuilder ->
                        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
                        clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
                        AppTextUtils.buildOkHttpClient(
                            clientBuilder,
                            30L,
                            TimeUnit.SECONDS,
                            clientBuilder
                        )
                    }
                )
                .addConverterFactory(GsonConverterFactory.create())
            // Storing the service in NetworkService lets later launches skip this setup and reuse
            // the same instance.
            NetworkService.apiServiceD =
                AppTextUtils.buildService(retrofit, ApiService::class.java) as ApiService
        }
        // The !! relies on the block above having filled apiServiceD when it was null.
        profilePresenter.subscribe(
            NetworkService.apiServiceD!!.getProfileDetails(),
            UserDetailsHandler(profilePresenter)
        )
    }

    /**
     * The View parameter is unused; it keeps the signature of a view click handler.
     */
    fun onBackPress(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }

    fun onChangePasswordClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The class's simple name serves as the fragment tag.
        ChangePasswordFragment().show(
            supportFragmentManager,
            ChangePasswordFragment::class.java.simpleName
        )
    }

    fun onLogout(@Suppress("UNUSED_PARAMETER") view: View) {
        LogoutFragment().show(supportFragmentManager, LogoutFragment::class.java.simpleName)
    }

    /**
     * Returns true for every item, including ones other than home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }
}
