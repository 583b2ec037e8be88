/*
 * Signs every outgoing OkHttp request for this app's backend and, depending on the interceptor,
 * renews the session when the server rejects it, alongside shared holders for Retrofit service
 * instances. Each interceptor copies the request, adds fixed app headers plus a fresh nonce from
 * createNonce, and sets x-signature to md5Hex of the auth token, the salt constant, the nonce and
 * usually the body text from readBody. The refresh-capable interceptors react to 407, 401 or 403
 * by posting the stored refresh token through buildRefreshRequest, saving the returned token pair
 * in PreferenceStore, re-signing and retrying the original request once. A 406, or a refresh that
 * itself fails with 401, 403, 406 or 407, sends a local Logout broadcast instead. The token lives
 * both in PreferenceStore and in the shared authToken field, which setHeaders reloads on every
 * call.
 */
package com.peldevex.phlebo.network

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.prefs.PreferenceStore
import com.google.gson.Gson
import com.peldevex.phlebo.PhleboApplication
import com.peldevex.phlebo.network.request.refreshtoken.RefreshTokenBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.GET
import java.io.IOException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Process-wide singleton, so the service fields and authToken are shared by every interceptor
 * instance and caller.
 */
object NetworkService {
  lateinit var apiServiceB: ApiService

  /**
   * Stays null until a caller creates it from a Retrofit instance; nothing in this object assigns
   * it.
   */
  @JvmField var configService: ConfigService? = null

  /**
   * Holds the token last read from PreferenceStore, overwritten by setHeaders on each signed
   * request and by the refresh paths after a renewal. The signatures are computed from this field
   * rather than from the header, so it must be refreshed before md5Hex is called.
   */
  var authToken: String? = null

  lateinit var apiServiceG: ApiService

  @JvmField var apiServiceD: ApiService? = null


  lateinit var apiServiceE: ApiService

  @JvmField var apiServiceF: ApiService? = null

  lateinit var apiServiceH: ApiService

  @JvmField var apiServiceJ: ApiService? = null

  lateinit var apiServiceI: ApiService

  lateinit var apiServiceC: ApiService

  // Services that their callers build on first use (each with its own base URL and client) and keep for the process.
  @JvmField var apiService: ApiService? = null
  @JvmField var authApi: ApiService? = null
  @JvmField var authApiService: ApiService? = null
  @JvmField var hcApi: ApiService? = null
  @JvmField var instance: ApiService? = null
  @JvmField var masterApi: ApiService? = null
  @JvmField var masterApiService: ApiService? = null
  @JvmField var mediaApi: ApiService? = null
  @JvmField var mediaApiService: ApiService? = null
  @JvmField var orderApi: ApiService? = null
  @JvmField var orderApiService: ApiService? = null
  @JvmField var patientApi: ApiService? = null
  @JvmField var patientApiService: ApiService? = null
  @JvmField var paymentApi: ApiService? = null
  @JvmField var paymentApiService: ApiService? = null
  @JvmField var paymentService: ApiService? = null
  @JvmField var paytmService: ApiService? = null
  @JvmField var phleboApi: ApiService? = null
  @JvmField var phleboApiService: ApiService? = null

  /**
   * Retrofit interface whose single call fetches "config" relative to the base URL of the Retrofit
   * that creates it and returns the raw ResponseBody, leaving parsing to the caller.
   */
  interface ConfigService {
    @GET("config")
    fun getConfig(): Call<ResponseBody>
  }

  /**
   * Signs with token, salt, nonce and body, then handles token expiry in two branches: 407 and
   * 401/403 both run the refresh-and-retry flow, and 406 only broadcasts Logout. Any other status,
   * including success, is returned as it came. At most two extra calls go through the chain per
   * request: one refresh and one retry.
   */
  class SignedTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

      // The cast binds this interceptor to OkHttp's own chain class; any other Chain
      // implementation throws ClassCastException here.
      val realInterceptorChain: RealInterceptorChain = chain as RealInterceptorChain
      val newBuilder: Request.Builder = realInterceptorChain.request().newBuilder()
      val createNonce: String = createNonce()
      // Creates the store on first use and publishes it as the shared instance, so later lookups
      // in this method reuse the same object.
      var preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
      PreferenceStore.instance = preferenceStore
      // Must run before the signature is built, because setHeaders reloads authToken from the
      // store and the signature below reads that field.
      setHeaders(
        newBuilder,
        createNonce,
        preferenceStore.getString("dataAreaCode")
      )

      // Reads the body once so the same text feeds the signature; a request with no body gives an
      // empty string.
      val body = readBody(realInterceptorChain.request().body)

      // Example: token "t1", nonce "n" and body "{}" give md5Hex("t1" + salt + "n" + "{}"), and
      // with no body the input stops after the nonce. If authToken is null, Kotlin's String?.plus
      // puts the text "null" at the front.
      newBuilder.header(
        "x-signature",
        md5Hex(
          if (TextUtils.isEmpty(body)) authToken + "YOUR_SIGNATURE_SALT" + createNonce
          else authToken + "YOUR_SIGNATURE_SALT" + createNonce + body
        )
      )

      val proceed: Response = chain.proceed(newBuilder.build())

      // 407 starts a renewal: the saved refresh token is posted, and on success the original
      // request is re-signed and sent again.
      if (proceed.code == 407) {
        preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
        PreferenceStore.instance = preferenceStore

        val refreshTokenBody = RefreshTokenBody(
          preferenceStore.getString(
            "refreshToken"
          )
        )
        // The same JSON as buildRefreshRequest signs, so the body sent matches the signature
        // input.
        val create: RequestBody =
          Gson().toJson(refreshTokenBody)
            .toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val originalBody: String =
          body
        val build: Request =
          buildRefreshRequest(
            "https://auth-api.example/api/auth/phlebo/refresh-token",
            create,
            refreshTokenBody,
            newBuilder,
            chain,
            originalBody
          )
        // The first response is closed so its connection is released before the chain is called
        // again.
        proceed.close()
        val refreshResponse: Response = chain.proceed(build)
        // Any auth failure on the refresh call itself ends the session: the Logout broadcast is
        // sent and the refresh response goes back to the caller instead of a retry.
        if (refreshResponse.code == 407 || refreshResponse.code == 403 || refreshResponse.code == 401 || refreshResponse.code == 406) {
          val intent =
            Intent("com.peldevex.phlebo.action.Logout")
          // peekBody copies the body text without consuming it, so the returned response can still
          // be read by the caller.
          intent.putExtra("ExtraMessage", refreshResponse.peekBody(Long.MAX_VALUE).string())
          LocalBroadcastManager.getInstance(PhleboApplication.getAppContext()).sendBroadcast(intent)
          return refreshResponse
        }
        // A success is expected to carry {"data":{"token":...,"refreshToken":...}}; a missing
        // "data" object makes getJSONObject throw, and that exception leaves intercept.
        if (refreshResponse.isSuccessful) {
          val responseBody: ResponseBody? =
            refreshResponse.body
          val jsonResponse = JSONObject(
            if (responseBody != null) responseBody.string() else null
          ).getJSONObject("data")
          // When data.token is null nothing is saved, and the retry below goes out with whatever
          // token the store already held.
          if (!jsonResponse.isNull("token")) {
            preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = preferenceStore

            preferenceStore.putString(
              "token",
              jsonResponse.getString("token")
            )
            preferenceStore.putString(
              "refreshToken",
              jsonResponse.getString("refreshToken")
            )
          }
          preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
          PreferenceStore.instance = preferenceStore

          // The token is read back from the store, not taken from the JSON, so both branches of
          // the check above end with the same source.
          authToken = preferenceStore.getString("token")
          val createNonce2: String = createNonce()
          // Nonce and token are replaced together, because the server expects a fresh nonce for
          // each signed request and the signature below must cover the new token.
          newBuilder.removeHeader("x-auth-token")
          newBuilder.header(
            "x-auth-token",
            authToken!!
          )
          newBuilder.removeHeader("x-nonce")
          newBuilder.header(
            "x-nonce",
            createNonce2
          )
          // Re-reads the original request's body for the new signature; this needs that body to be
          // writable a second time.
          val body2: String? = readBody(realInterceptorChain.request().body)
          val salt: String =
            "YOUR_SIGNATURE_SALT"
          // Same layout as the first signature, but with the renewed token and the new nonce; an
          // empty body adds nothing after the nonce.
          val signatureInput: String =
            authToken+salt+ createNonce2+
                    if (TextUtils.isEmpty(
                        body2
                      )
                    ) "" else body2.toString() + ""
          newBuilder.removeHeader("x-signature")
          newBuilder.header(
            "x-signature",
            md5Hex(
              signatureInput
            )
          )
          // The refresh response's body has already been consumed; closing it frees the connection
          // before the retry.
          refreshResponse.close()

          // The retry is returned as is, so a second 401/403/407 on it reaches the caller without
          // another refresh.
          return chain.proceed(
            newBuilder.build()
          )
        }
        // A refresh status outside the logout set that is not 2xx (for example 500) is returned in
        // place of the original response.
        return refreshResponse
      } else if (proceed.code == 406) {
        // 406 means the session is over: Logout is broadcast and the original response is returned
        // unchanged, with no refresh attempted.
        val logoutIntent =
          Intent("com.peldevex.phlebo.action.Logout")
        logoutIntent.putExtra(
          "ExtraMessage",
          proceed.body.toString()
        )
        LocalBroadcastManager.getInstance(
          PhleboApplication.getAppContext()
        ).sendBroadcast(logoutIntent)
        return proceed
      } else if (proceed.code == 401 || proceed.code == 403) {
        // Same refresh-and-retry flow as the 407 branch, reached for 401 and 403.
        preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
        PreferenceStore.instance = preferenceStore

        val refreshTokenBody2 = RefreshTokenBody(
          preferenceStore.getString(
            "refreshToken"
          )
        )
        val buildRefreshRequest =
          buildRefreshRequest(
            "https://auth-api.example/api/auth/phlebo/refresh-token",
            Gson().toJson(refreshTokenBody2)
              .toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull()),
            refreshTokenBody2,
            newBuilder,
            chain,
            body
          )

        proceed.close()
        val refreshResponse: Response = chain.proceed(buildRefreshRequest)
        if (refreshResponse.code == 407 || refreshResponse.code == 403 || refreshResponse.code == 401 || refreshResponse.code == 406) {
          val logoutIntent =
            Intent("com.peldevex.phlebo.action.Logout")
          logoutIntent.putExtra("ExtraMessage", refreshResponse.body.toString())
          LocalBroadcastManager.getInstance(PhleboApplication.getAppContext()).sendBroadcast(logoutIntent)
          return refreshResponse
        }
        if (refreshResponse.isSuccessful) {
          val responseBody2: ResponseBody? =
            refreshResponse.body
          val jsonResponse = JSONObject(
            if (responseBody2 != null) responseBody2.string() else null
          ).getJSONObject("data")
          if (!jsonResponse.isNull("token")) {
            preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = preferenceStore
            preferenceStore.putString(
              "token",
              jsonResponse.getString("token")
            )
            // Unlike the 407 branch, the stored refresh token is kept when the response's
            // refreshToken is null.
            if (!jsonResponse.isNull("refreshToken")) preferenceStore.putString("refreshToken", jsonResponse.getString("refreshToken"))
          }
          preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
          PreferenceStore.instance = preferenceStore
          authToken = preferenceStore.getString("token")
          val createNonce3: String = createNonce()
          newBuilder.removeHeader("x-auth-token")
          newBuilder.header(
            "x-auth-token",
            authToken!!
          )
          newBuilder.removeHeader("x-nonce")
          newBuilder.header(
            "x-nonce",
            createNonce3
          )
          val body2: String = readBody(realInterceptorChain.request().body)
          val toString: String = if (TextUtils.isEmpty(
              body2
            )
          ) "" else body2
          newBuilder.removeHeader("x-signature")
          newBuilder.header(
            "x-signature",
            md5Hex(
              authToken+"YOUR_SIGNATURE_SALT"+ createNonce3+
                      toString
            )
          )
          refreshResponse.close()

          return chain.proceed(
            newBuilder.build()
          )
        }
        return refreshResponse
      }
      // Reached for every status other than 401, 403, 406 and 407.
      return proceed
    }
  }

  /**
   * Adds the headers of setHeaders and an x-signature of md5(token + salt + nonce + body), without refreshing the token.
   * withToken false signs as SignatureInterceptor does (no token, before login); withBody false leaves the body out.
   */
  open class RequestInterceptor(private val withToken: Boolean = true, private val withBody: Boolean = true) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
      val builder = chain.request().newBuilder()
      val nonce = createNonce()
      val preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
      PreferenceStore.instance = preferenceStore
      setHeaders(builder, nonce, preferenceStore.getString("dataAreaCode"))
      val body = if (withBody) readBody(chain.request().body) else ""
      builder.header("x-signature", md5Hex((if (withToken) authToken ?: "" else "") + "YOUR_SIGNATURE_SALT" + nonce + body))
      return chain.proceed(builder.build())
    }
  }

  class ApiInterceptor : RequestInterceptor()

  class AuthInterceptor : RequestInterceptor(withToken = false)

  class MediaInterceptor : RequestInterceptor(withBody = false)

  /**
   * Builds a standalone POST to the refresh endpoint carrying only app id, signature, nonce and
   * source headers, so no auth token or language headers from the failed request are copied over.
   * The signature is md5Hex(salt + nonce + json) with no token, and the method uses only the URL,
   * the body and refreshTokenBody.
   */
  private fun buildRefreshRequest(
    str: String,
    requestBody: RequestBody,
    refreshTokenBody: RefreshTokenBody,
    builder: Request.Builder,
    chain: Interceptor.Chain,
    originalBody: String
  ): Request {
    val requestBuilder = Request.Builder()
    val builder2: Headers.Builder = Headers.Builder()
    val createNonce2: String = createNonce()

    /**
     * Gson must serialize refreshTokenBody the same way the callers did for requestBody, or the
     * signed text and the posted body would differ.
     */
    val json = Gson().toJson(refreshTokenBody);
    val stringBuilder = StringBuilder()
      .append("YOUR_SIGNATURE_SALT")
      .append(createNonce2)
      .append(json)
    builder2.add(
      "x-app-id",
      "YOUR_APP_ID"
    )
    builder2.add(
      "x-signature",
      md5Hex(
        stringBuilder.toString()
      )
    )
    builder2.add(
      "x-nonce",
      createNonce2
    )
    builder2.add("x-source", "1")
    requestBuilder
      .headers(builder2.build())
    requestBuilder
      .url(str)
    requestBuilder.method("POST", requestBody)
    return requestBuilder.build()
  }

  /**
   * Same renewal flow as SignedTokenInterceptor, except that the first request is signed without
   * its body, while the retry after a refresh includes the body when it is not empty.
   */
  class RefreshTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
      val realInterceptorChain: RealInterceptorChain = chain as RealInterceptorChain
      val newBuilder: Request.Builder = realInterceptorChain.request().newBuilder()

      val createNonce: String = createNonce()
      var preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
      PreferenceStore.instance = preferenceStore
      setHeaders(
        newBuilder,
        createNonce,
        preferenceStore.getString("dataAreaCode")
      )

      // Example: token "t1" and nonce "n" give md5Hex("t1" + salt + "n") whatever the body holds.
      newBuilder.header(
        "x-signature",
        md5Hex(

          authToken+"YOUR_SIGNATURE_SALT"+
                  createNonce
        )
      )
      val proceed: Response = chain.proceed(newBuilder.build())

      // Both 407 and the later 401/403 branch store data.refreshToken whenever data.token is
      // present.
      if (proceed.code == 407) {
        preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
        PreferenceStore.instance = preferenceStore

        val refreshTokenBody = RefreshTokenBody(
          preferenceStore.getString(
            "refreshToken"
          )
        )


        val create: RequestBody =
          Gson().toJson(refreshTokenBody)
            .toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val refreshBody: String =
          readBody(create)
        val build: Request =
          buildRefreshRequest(
            "https://auth-api.example/api/auth/phlebo/refresh-token",
            create,
            refreshTokenBody,
            newBuilder,
            chain,
            refreshBody
          )

        proceed.close()
        val refreshResponse: Response = chain.proceed(build)
        if (refreshResponse.code == 407 || refreshResponse.code == 403 || refreshResponse.code == 401 || refreshResponse.code == 406) {
          val intent =
            Intent("com.peldevex.phlebo.action.Logout")
          intent.putExtra("ExtraMessage", refreshResponse.body.toString())
          LocalBroadcastManager.getInstance(PhleboApplication.getAppContext()).sendBroadcast(intent)
          return refreshResponse
        }
        if (refreshResponse.isSuccessful) {
          val responseBody: ResponseBody? =
            refreshResponse.body
          // A null body becomes an empty string, and JSONObject("") then throws JSONException.
          val refreshJson: String? = responseBody?.string() ?: ""
          // The response text is parsed again for each lookup; all three parses read the same
          // string.
          if (!JSONObject(
              refreshJson
            ).getJSONObject("data").isNull("token")
          ) {
            preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = preferenceStore

            preferenceStore.putString(
              "token",
              JSONObject(

                refreshJson
              ).getJSONObject("data").getString("token")
            )
            preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = preferenceStore

            preferenceStore.putString(
              "refreshToken",
              JSONObject(

                refreshJson
              ).getJSONObject("data").getString("refreshToken")
            )
          }
          preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
          PreferenceStore.instance = preferenceStore

          // Taken from the store, not from authToken, and the shared authToken field is not
          // updated on this path.
          val newToken: String = preferenceStore.getString("token")
          val createNonce2: String = createNonce()
          newBuilder.removeHeader("x-auth-token")
          newBuilder.header("x-auth-token", newToken)
          newBuilder.removeHeader("x-nonce")
          newBuilder.header("x-nonce", createNonce2)
          val bodyText: String =
            readBody(realInterceptorChain.request().body)

          // Example: token "t2", nonce "m", empty body give md5Hex("t2" + salt + "m"); body "{}"
          // gives md5Hex("t2" + salt + "m" + "{}").
          val signatureInput: String = if (TextUtils.isEmpty(
              bodyText
            )
          ) newToken + "YOUR_SIGNATURE_SALT" + createNonce2 else newToken+"YOUR_SIGNATURE_SALT"+
                  createNonce2+
                  bodyText

          newBuilder.removeHeader("x-signature")
          newBuilder.header(
            "x-signature",
            md5Hex(
              signatureInput
            )
          )
          refreshResponse.close()

          return chain.proceed(
            newBuilder.build()
          )
        }
        return refreshResponse
      } else if (proceed.code == 406) {
        val logoutIntent =
          Intent("com.peldevex.phlebo.action.Logout")
        logoutIntent.putExtra("ExtraMessage", proceed.body.toString())
        LocalBroadcastManager.getInstance(
          PhleboApplication.getAppContext()
        ).sendBroadcast(logoutIntent)
        return proceed
      } else if (proceed.code == 401 || proceed.code == 403) {
        // Same flow as the 407 branch above, reached for 401 and 403.
        preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
        PreferenceStore.instance = preferenceStore
        val refreshTokenBody2 =
          RefreshTokenBody(
            preferenceStore.getString("refreshToken")
          )
        val create2: RequestBody =
          Gson().toJson(refreshTokenBody2)
            .toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val build2: Request =
          buildRefreshRequest(
            "https://auth-api.example/api/auth/phlebo/refresh-token",
            create2,
            refreshTokenBody2,
            newBuilder,
            chain,
            readBody(create2)
          )


        proceed.close()
        val refreshResponse: Response = chain.proceed(build2)
        if (refreshResponse.code == 407 || refreshResponse.code == 403 || refreshResponse.code == 401 || refreshResponse.code == 406) {
          val logoutIntent =
            Intent("com.peldevex.phlebo.action.Logout")
          logoutIntent.putExtra("ExtraMessage", refreshResponse.body.toString())
          LocalBroadcastManager.getInstance(PhleboApplication.getAppContext()).sendBroadcast(logoutIntent)
          return refreshResponse
        }
        if (refreshResponse.isSuccessful) {
          val responseBody2: ResponseBody? =
            refreshResponse.body
          val refreshJson: String? = responseBody2?.string() ?: ""
          if (!JSONObject(
              refreshJson
            ).getJSONObject("data").isNull("token")
          ) {
            preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = preferenceStore

            preferenceStore.putString(
              "token",
              JSONObject(

                refreshJson
              ).getJSONObject("data").getString("token")
            )
            preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = preferenceStore

            preferenceStore.putString(
              "refreshToken",
              JSONObject(

                refreshJson
              ).getJSONObject("data").getString("refreshToken")
            )
          }
          preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
          PreferenceStore.instance = preferenceStore

          val newToken: String = preferenceStore.getString("token")
          val createNonce3: String = createNonce()
          newBuilder.removeHeader("x-auth-token")
          newBuilder.header("x-auth-token", newToken)
          newBuilder.removeHeader("x-nonce")
          newBuilder.header("x-nonce", createNonce3)
          val bodyText: String =
            readBody(realInterceptorChain.request().body)

          val signatureInput: String = if (TextUtils.isEmpty(
              bodyText
            )
          ) newToken + "YOUR_SIGNATURE_SALT" + createNonce3 else newToken+"YOUR_SIGNATURE_SALT"+
                  createNonce3+
                  bodyText

          newBuilder.removeHeader("x-signature")
          newBuilder.header(
            "x-signature",
            md5Hex(
              signatureInput
            )
          )
          refreshResponse.close()


          return chain.proceed(
            newBuilder.build()
          )
        }
        return refreshResponse
      }
      return proceed
    }
  }

  /**
   * Sets the common app headers on the builder and, as a side effect, reloads authToken from the
   * store, which the callers' signatures depend on. header() replaces any existing value with the
   * same name, so calling it again on the same builder does not duplicate headers.
   */
  private fun setHeaders(builder: Request.Builder, nonce: String, dataAreaCode: String) {
    val preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
    PreferenceStore.instance = preferenceStore
    // Every signed request picks up the latest saved token here, so a token saved by one refresh
    // is used by the next request on any interceptor.
    authToken = preferenceStore.getString("token")
    val instance: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
    val time: Date = instance.time
    val simpleDateFormat = SimpleDateFormat("Z", Locale.getDefault())
    simpleDateFormat.format(time)
    builder.header("x-language", "en")
    builder.header("x-timezone", "-330")
    // A null token is sent as an empty header value, because OkHttp rejects null header values.
    builder.header("x-auth-token", authToken ?: "")
    builder.header("x-device-type", "ANDROID")
    builder.header("x-source", "1")
    builder.header("x-app-id", "YOUR_APP_ID")
    builder.header("x-nonce", nonce)
    builder.header("x-app-version", "1.0.51")
    builder.header("Accept-Encoding", "*")
    // Header name uses underscores; the value comes from the "dataAreaCode" preference read by the
    // caller.
    builder.header("data_area_id", dataAreaCode)
  }

  /**
   * Signs without any auth token, as md5Hex(salt + nonce + body), and sets only app id, nonce,
   * source, version and encoding headers. It refreshes on 407 or 403 but not on 401, and builds
   * its refresh request inline in the same form buildRefreshRequest produces.
   */
  class SignatureInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
      var preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
      PreferenceStore.instance = preferenceStore
      val sourceId =
        preferenceStore.getString("source")


      val realInterceptorChain: RealInterceptorChain = chain as RealInterceptorChain
      val newBuilder: Request.Builder = realInterceptorChain.request().newBuilder()

      // The full body text is signed; a request without a body contributes an empty string.
      val str: String =
        readBody(realInterceptorChain.request().body)

      val nonce = createNonce()
      // Example: nonce "n" and body "{}" give md5Hex(salt + "n" + "{}").
      val signature = md5Hex(
        "${"YOUR_SIGNATURE_SALT"}$nonce$str"
      )
      newBuilder.header(
        "x-app-id",
        "YOUR_APP_ID"
      )
      newBuilder.header("x-signature", signature)
      newBuilder.header("x-nonce", nonce)
      newBuilder.header("x-source", "1")

      newBuilder.header("x-app-version", "1.0.51")
      newBuilder.header("Accept-Encoding", "*")
      val proceed: Response = chain.proceed(newBuilder.build())
      // After a successful refresh the retry switches to token signing (token + salt + nonce +
      // body) and adds x-auth-token, which the first attempt did not carry.
      if (proceed.code == 407 || proceed.code == 403) {
        preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
        PreferenceStore.instance = preferenceStore
        val refreshTokenBody = RefreshTokenBody(
          preferenceStore.getString("refreshToken")
        )
        val requestBody: RequestBody =
          Gson().toJson(refreshTokenBody)
            .toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val refreshBody: String =
          readBody(requestBody)
        // A fresh request is built here, so none of the original headers or URL carry over to the
        // refresh call.
        val builder = Request.Builder()
        val builder2: Headers.Builder = Headers.Builder()
        val createNonce3: String = createNonce()
        val json = Gson().toJson(refreshTokenBody);
        val stringBuilder = StringBuilder()
          .append("YOUR_SIGNATURE_SALT")
          .append(createNonce3)
          .append(json)

        builder2.add("x-app-id", "YOUR_APP_ID")
        builder2.add("x-signature", md5Hex(stringBuilder.toString()))
        builder2.add("x-nonce", createNonce3)
        builder2.add("x-source", "1")

        builder
          .headers(builder2.build())
        builder.url("https://auth-api.example/api/auth/phlebo/refresh-token")
        builder.method("POST", requestBody)
        proceed.close()
        val refreshResponse: Response = chain.proceed(builder.build())
        // The refresh call failing with any of these codes ends the session, as in the other
        // interceptors.
        if (refreshResponse.code == 407 || refreshResponse.code == 403 || refreshResponse.code == 401 || refreshResponse.code == 406) {
          val intent =
            Intent("com.peldevex.phlebo.action.Logout")
          intent.putExtra("ExtraMessage", refreshResponse.body.toString())
          LocalBroadcastManager.getInstance(
            PhleboApplication.getAppContext()
          ).sendBroadcast(intent)
          return refreshResponse
        }
        if (refreshResponse.isSuccessful) {
          val responseBody: ResponseBody? =
            refreshResponse.body
          val refreshJson: String? =
            responseBody?.string() ?: ""
          if (!JSONObject(
              refreshJson
            ).getJSONObject("data").isNull("token")
          ) {
            preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = preferenceStore
            preferenceStore.putString(
              "token",
              JSONObject(
                refreshJson
              ).getJSONObject("data").getString("token")
            )
            preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = preferenceStore
            preferenceStore
              .putString(
                "refreshToken",
                JSONObject(
                  refreshJson
                ).getJSONObject("data").getString("refreshToken")
              )
          }
          preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
          PreferenceStore.instance = preferenceStore
          val newToken: String =
            preferenceStore.getString("token")
          val createNonce2: String = createNonce()
          newBuilder.removeHeader("x-auth-token")
          newBuilder.header("x-auth-token", newToken)
          newBuilder.removeHeader("x-nonce")
          newBuilder.header("x-nonce", createNonce2)
          val bodyText: String =
            readBody(realInterceptorChain.request().body)

          val signatureInput: String =
            if (TextUtils.isEmpty(
                bodyText
              )
            ) newToken + "YOUR_SIGNATURE_SALT" + createNonce2 else newToken+"YOUR_SIGNATURE_SALT"+
                    createNonce2+
                    bodyText

          newBuilder.removeHeader("x-signature")
          newBuilder.header(
            "x-signature",
            md5Hex(
              signatureInput
            )
          )
          refreshResponse.close()

          return chain.proceed(
            newBuilder.build()
          )
        }
        return refreshResponse
      } else if (proceed.code == 406) {
        val logoutIntent =
          Intent("com.peldevex.phlebo.action.Logout")
        // On 406 the broadcast is sent and control falls through to return the original response.
        logoutIntent.putExtra("ExtraMessage", proceed.body.toString())
        LocalBroadcastManager.getInstance(
          PhleboApplication.getAppContext()
        ).sendBroadcast(logoutIntent)
      }
      // Returned for every status not handled above and after the 406 broadcast.
      return proceed
    }
  }

  /**
   * Turns a request body into text by writing it into an okio Buffer and decoding UTF-8. A null
   * body writes nothing and gives "", while an IOException gives the fixed text "did not work",
   * which then goes into any signature built from it.
   */
  private fun readBody(request: RequestBody?): String {
    return try {
      val buffer: Buffer = Buffer()
      request?.writeTo(buffer)
      buffer.readUtf8()
    } catch (e: IOException) {
      "did not work"
    }
  }

  /**
   * Hashes the UTF-8 bytes of input with MD5 and returns 32 lowercase hex characters. Each byte is
   * masked with 255 to get 0–255 before formatting: byte 0x0A becomes "0a" and byte -1 becomes
   * "ff".
   */
  fun md5Hex(input: String): String {
    val instance = MessageDigest.getInstance("MD5")
    val bytes = input.toByteArray(Charsets.UTF_8)
    instance.update(bytes)
    val digest: ByteArray
    digest = instance.digest()
    var str = ""
    var index = 0
    // The loop variable b is not read; index walks the digest in step with it.
    for (b: Byte in digest) {
        // bytes below 16 get a leading zero so every byte takes two hex digits
        val builder: StringBuilder
        builder = if ((digest[index].toInt() and 255) < 16) StringBuilder(str).append("0").append(
          Integer.toHexString(digest[index].toInt() and 255)
        ) else StringBuilder(str).append(
          Integer.toHexString(digest[index].toInt() and 255)
        )
        str = builder.toString()
        index++
    }
    return str
  }

  /**
   * A random UUID (36 characters) followed by the current epoch milliseconds, so two calls differ
   * even within the same millisecond. Example: a UUID followed by 13 digits gives a 49-character
   * nonce.
   */
  fun createNonce(): String {
    return UUID.randomUUID().toString() + System.currentTimeMillis().toString() + ""
  }

}
