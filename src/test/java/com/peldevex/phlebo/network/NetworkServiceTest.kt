/*
 * Builds ApiService instances the way the app's clients are built (base URL, one of
 * NetworkService's interceptors, Gson and RxCallAdapterFactory) and calls the server that
 * StubServerProcess runs in a child JVM. setUp resets that server to its seed data and points
 * PhleboApplication at Robolectric's application. It also drops the cached PreferenceStore, so
 * each test starts with its own tokens. The tests cover login success and failure, token refresh
 * after expiry, the logout broadcast when refresh fails, and the 426 forced-update answer.
 */
package com.peldevex.phlebo.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.network.error.ApiException
import app.network.error.RxCallAdapterFactory
import app.prefs.PreferenceStore
import com.google.gson.Gson
import com.peldevex.phlebo.PhleboApplication
import com.peldevex.phlebo.network.request.login.LoginRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.ForceUpdateResponse
import com.peldevex.phlebo.testserver.StubServerProcess
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The network layer against the stand-in: services built as the app builds them (base URL, interceptor, Gson, Rx adapter). */
@RunWith(RobolectricTestRunner::class)
class NetworkServiceTest {
    /**
     * A getter rather than a stored value, so each access calls getInstance() after setUp has
     * cleared the cached store.
     */
    private val prefs get() = PreferenceStore.getInstance()

    @Before
    fun setUp() {
        // Forgets every token, OTP and stored post from earlier tests, so the seed credentials
        // below log in again.
        StubServerProcess.reset()
        PhleboApplication.mApplication = RuntimeEnvironment.getApplication()
        // Drops the cached store so the next getInstance() call cannot hand back the previous
        // test's store.
        PreferenceStore.instance = null
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so a later interceptor
     * sees and can overwrite headers set by an earlier one.
     */
    private fun service(baseUrl: String, vararg interceptors: Interceptor): ApiService {
        val client = OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS)
        interceptors.forEach { client.addInterceptor(it) }
        // Failed HTTP calls surface through the Rx adapter as ApiException, which httpError
        // catches.
        return Retrofit.Builder().baseUrl(baseUrl).client(client.build())
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxCallAdapterFactory())
            .build().create(ApiService::class.java)
    }

    // PhleboPresenter.login's client
    private fun authApi() = service("https://auth-api.example/api/auth/", NetworkService.AuthInterceptor())

    // AppTextUtils.buildOkHttpClient's client (the signed, refreshing one)
    private fun userApi() = service("https://service.example/v1/", NetworkService.SignedTokenInterceptor())

    private fun login(mobile: String, password: String) =
        authApi().login(LoginRequest(password = password, loginType = "byMobileNumber", phone = mobile)).blockingFirst()

    /**
     * The AssertionError thrown on success is not an ApiException, so it escapes the catch and
     * fails the test.
     */
    private fun httpError(block: () -> Unit): ApiException =
        try { block(); throw AssertionError("the call succeeded") } catch (e: ApiException) { e }

    private fun logIn() {
        // Uses the seed credentials; "token" and "refreshToken" are the preference keys the tests
        // below read and overwrite.
        val data = login("9876543210", "asha1234").data!!
        prefs.putString("token", data.token!!)
        prefs.putString("refreshToken", data.refreshToken!!)
    }

    @Test
    fun loginGivesTokenAndPhleboDataOrTheServersError() {
        val ok = login("9876543210", "asha1234")
        assertEquals(200, ok.status)
        assertTrue(ok.data!!.token!!.isNotEmpty() && ok.data!!.refreshToken!!.isNotEmpty())
        assertEquals("Asha", ok.data!!.firstName)
        assertEquals("Verma", ok.data!!.lastName)

        val e = httpError { login("9876543210", "wrong-pass") }
        assertEquals(ApiException.ErrorKind.HTTP, e.kind)
        // The 400 carries its details in the error body, which Gson parses into ErrorResponse.
        val error = Gson().fromJson(e.response!!.errorBody()!!.string(), ErrorResponse::class.java)
        assertEquals(400, error.status)
        assertEquals("Invalid credentials", error.message)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestRetried() {
        logIn()
        val before = prefs.getString("token")
        // Every token issued so far now counts as expired, so the next user call gets 401.
        StubServerProcess.expireTokens()

        // A 200 here means the interceptor refreshed the token and retried the request; the next
        // line shows the new token was saved.
        assertEquals(200, userApi().getProfileDetails().blockingFirst().status)
        assertNotEquals(before, prefs.getString("token"))
    }

    @Test
    fun failedRefreshBroadcastsLogout() {
        logIn()
        // A refresh token the server never issued makes the refresh fail.
        prefs.putString("refreshToken", "not-a-refresh-token")
        StubServerProcess.expireTokens()
        val actions = mutableListOf<String?>()
        // The receiver is registered before the call so the logout broadcast cannot be missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { actions.add(intent.action) }
        }, IntentFilter("com.peldevex.phlebo.action.Logout"))

        httpError { userApi().getProfileDetails().blockingFirst() }
        // LocalBroadcastManager delivers on the main looper, which Robolectric only runs when
        // idled; without this the list would still be empty.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.peldevex.phlebo.action.Logout"), actions)
    }

    @Test
    fun oldAppVersionGets426WithTheUpdateUrl() {
        assertEquals(200, service("https://master-api.example/v1/", NetworkService.RequestInterceptor()).getVersionCheck().blockingFirst().status)

        // Added after RequestInterceptor, this replaces whatever x-app-version it set with
        // "1.0.40".
        val oldApp = Interceptor { it.proceed(it.request().newBuilder().header("x-app-version", "1.0.40").build()) }
        val e = httpError { service("https://master-api.example/v1/", NetworkService.RequestInterceptor(), oldApp).getVersionCheck().blockingFirst() }
        // The 426 body is parsed as ForceUpdateResponse, whose data must carry a non-empty update
        // URL.
        assertEquals(426, e.response!!.code())
        val update = Gson().fromJson(e.response!!.errorBody()!!.charStream(), ForceUpdateResponse::class.java)
        assertEquals(426, update.status)
        assertTrue(update.data!!.url!!.isNotEmpty())
    }
}
