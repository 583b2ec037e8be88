/*
 * Renders task rows for a RecyclerView built on BaseLoadMoreAdapter and sends taps on each row to
 * screens, network calls or callbacks. On bind, a row's distance and travel time are worked out
 * from currentLocation and a lab or order-address point. The result is cached in the item's
 * distanceAndDuration, so later binds of the same item skip the work. OrderViewHolder is the
 * binding's click listener, acting on four buttons: the card opens a pickup or drop screen by task
 * type, the call button hands a number to phoneNumberCallback, the delay button posts a delay
 * notice through a shared API client, and the location button starts navigation. The host Activity
 * must implement OrderClickListener before the location button is tapped.
 */
package app.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHomeListBinding
import app.network.callback.ResponseObserver
import app.network.error.RxCallAdapterFactory
import app.prefs.PreferenceStore
import com.google.maps.model.LatLng
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.response.BaseResponse
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.ui.activities.DropActivity
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the Activity used for system services, toasts and starting screens; currentLocation must
 * be set before rows bind, because with a null location no distance text is produced or cached.
 */
class OrdersListAdapter(activity: Activity) :
    BaseLoadMoreAdapter<TaskItem>() {
    var lastPosition: Int = 0
    var currentLocation: Location? = null
    val activity: Activity = activity
    /**
     * Receives the number to dial from the call button; the no-op default means taps before a real
     * callback is set do nothing.
     */
    var phoneNumberCallback: (String) -> Unit = NoOpStringCallback
    /**
     * Assumed travel speed in metres per second, used to turn straight-line distance into seconds;
     * 15 m/s is 54 km/h.
     */
    private var averageSpeed = 15.0f //m/s
    /**
     * The cast happens on first access, so a host that does not implement OrderClickListener
     * throws ClassCastException only when the location button is first tapped.
     */
    val callbackLazy: OrderClickListener by lazy { activity as OrderClickListener }
    var disposables: CompositeDisposable? = null

    init {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
    }

    /**
     * Shared default for phoneNumberCallback that ignores the number it is given.
     */
    object NoOpStringCallback : (String) -> Unit {
        override fun invoke(p1: String) {
        }
    }

    /**
     * Implemented by the host Activity, which is told the id of the task whose location button was
     * tapped.
     */
    interface OrderClickListener {
        fun onTaskIdSelected(taskId: String?)
    }

    /**
     * Sets showFooter and appends a blank TaskItem, so the list grows by one entry whose fields
     * all hold their defaults.
     */
    fun addPlaceholderItem() {
        showFooter = true
        items.add(TaskItem())
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as OrderViewHolder
        val order = items[position]
        vh.item = order
        val binding = vh.binding as ItemHomeListBinding

        binding.taskItem = order
        binding.context = binding.root.context
        binding.clickListener = vh
        binding.position = 8
        // Only the item flagged isFirstPickupItem shows the delay button; GONE lets the row close
        // up the space.
        if (order.isFirstPickupItem) {
            binding.btnDelay.visibility = View.VISIBLE
        } else {
            binding.btnDelay.visibility = View.GONE
        }
        val userLocation = currentLocation
        var distance = ""
        var duration = ""
        // Computes only when nothing is cached; any non-empty value, including "-- --", is reused
        // as is.
        if (order.distanceAndDuration.isNullOrEmpty()) {
            // A missing location falls back to 0.0, but the block below runs only for a non-null
            // location anyway.
            val source = LatLng(userLocation?.latitude ?: 0.0, userLocation?.longitude ?: 0.0)
            // Tasks without a pickupId are measured to the lab, all others to the order address,
            // where blank coordinate strings become 0.0 through ifEmpty.
            val destination: LatLng =
                if (order.pickupId == null) {
                    LatLng(
                        order.labDetails?.latitude?.toDouble() ?: 0.0,
                        order.labDetails?.longitude?.toDouble() ?: 0.0
                    )
                } else {
                    order.currentPatient?.let {
                        LatLng(
                            order.orderAddress?.latitude?.ifEmpty { null }?.toDouble() ?: 0.0,
                            order.orderAddress?.longitude?.ifEmpty { null }?.toDouble() ?: 0.0
                        )
                    } ?: LatLng(
                        order.orderAddress?.latitude?.ifEmpty { null }?.toDouble() ?: 0.0,
                        order.orderAddress?.longitude?.ifEmpty { null }?.toDouble() ?: 0.0
                    )
                }
            userLocation?.apply {
                // Only positive latitudes and longitudes pass, so a missing (0.0) coordinate or
                // any negative value gives "--" for both distance and duration.
                if (destination.lat > 0 && destination.lng > 0 && source.lat > 0 && source.lng > 0) {
                    val locationManager =
                        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val loc1 = Location("gps")
                    val loc2 = Location("gps")
                    loc1.latitude = source.lat
                    loc1.longitude = source.lng
                    loc2.latitude = destination.lat
                    loc2.longitude = destination.lng

                    val locationMessage =
                        " " + loc1.latitude.toString() + " " + loc1.longitude.toString() + " " + loc2.latitude.toString() + " " + loc2.longitude.toString() + " "
                    val distanceInMeters = FloatArray(1)
                    // Writes the straight-line distance on the earth's ellipsoid, in metres, into
                    // the first array slot; this is not a road distance.
                    Location.distanceBetween(source.lat, source.lng, destination.lat, destination.lng,distanceInMeters)
                    val distanceMessage = " " + distanceInMeters[0] / 1000.0f + " "
                    // Seconds of travel at averageSpeed, for example 27,000 m / 15 m/s = 1,800 s.
                    val time = (distanceInMeters[0] / averageSpeed).roundToLong()
                    val s =
                        " speed: " + averageSpeed + " distance: " + distanceInMeters.get(
                            0
                        )
                    // Whole kilometres with no decimals, formatted in the default locale: 27,000 m
                    // gives "27" and 1,400 m gives "1".
                    distance =
                        java.lang.String.format("%.0f", distanceInMeters.get(0) / 1000)

                    // Splits the seconds into whole hours and leftover minutes, dropping any
                    // remaining seconds: 5,000 s gives 1 hour and 83 − 60 = 23 minutes, shown as
                    // "1Hr 23Min".
                    val hours = TimeUnit.SECONDS.toHours(time)
                    val minutes: Long =
                        TimeUnit.SECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.SECONDS.toHours(
                                time
                            )
                        )
                    val seconds: Long = TimeUnit.SECONDS.toSeconds(time)
                    val minn: Long =
                        TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(time))
                    duration = "${hours}Hr ${minutes}Min"
                } else {
                    distance = "--"
                    duration = "--"
                }
                // Caches the text on the item so the next bind of this item skips the whole block.
                order.distanceAndDuration = ("$distance $duration")
                binding.distanceAgentHome.text = String.format("%s %s", distance, duration)
            }
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemHomeListBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_home_list, parent, false)
        return OrderViewHolder(binding)
    }

    /**
     * Set as the binding's clickListener on each bind, so the layout's clickable views call
     * onClick with their own ids; item is the TaskItem last bound to this holder.
     */
    inner class OrderViewHolder(v: ViewDataBinding) :
        RecyclerView.ViewHolder(v.root), View.OnClickListener {
        val binding: ViewDataBinding = v
        var item: TaskItem? = null
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.orderItemCard -> {
                    // Task type 1 opens the pickup details screen, 2 opens the drop screen, and
                    // any other value does nothing.
                    when (item?.taskType) {
                        1 -> {
                            // adapterPosition is NO_POSITION while the row is being removed or not
                            // yet laid out, and indexing items with it would throw.
                            if (adapterPosition == RecyclerView.NO_POSITION) return
                            // Status 5 counts as finished and only shows a toast.
                            if (items[adapterPosition].status != 5) {
                                // The second item with a pickupId, in list order, is passed as the
                                // next task, or an empty string when there are fewer than two:
                                // with pickups A, B, C the value is B's id.
                                val pickupIds = items.filter { it.pickupId != null }

                                val nextTaskId =
                                    if (pickupIds.size > 1) pickupIds[1].id ?: "" else ""

                                // Reuses the shared PreferenceStore or creates one and stores it,
                                // then clears samplesCollected before the pickup screen opens.
                                val preferenceStore: PreferenceStore =
                                    PreferenceStore.instance ?: PreferenceStore(null)
                                PreferenceStore.instance = preferenceStore
                                preferenceStore.putBoolean("samplesCollected", false)
                                val bundle = Bundle()

                                val intent = Intent(
                                    activity, PickUpDetailsActivity::class.java
                                )
                                bundle.apply {
                                    putInt("From", 100)
                                    putString("nextTaskId", nextTaskId)
                                    putString("taskId", items[adapterPosition].id)
                                }
                                intent.putExtras(bundle)
                                activity.startActivity(intent)
                            } else {
                                Toast.makeText(activity,"Pickup is already completed",Toast.LENGTH_SHORT).show()
                            }
                        }
                        2 -> {
                            if (adapterPosition == RecyclerView.NO_POSITION) return
                            val bundle = Bundle()
                            val intent = Intent(
                                activity, DropActivity::class.java
                            )
                            bundle.apply {
                                putInt("From", 100)
                                // Sends the whole TaskItem as a Parcelable extra, which requires
                                // TaskItem to implement Parcelable.
                                putParcelable("EXTRA_ORDER", items[adapterPosition])
                            }
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }
                        else -> {

                        }
                    }
                }
                R.id.btnCall -> {
                    val preferenceStore: PreferenceStore =
                        PreferenceStore.instance ?: PreferenceStore(null)
                    PreferenceStore.instance = preferenceStore
                    // With masking on, the item's patientIntelliNumber is offered in place of the
                    // first patient's own number.
                    val isMaskingEnabled = preferenceStore.getBoolean("phone_number_masking_enabled")
                    val patient = item?.patientDetails?.get(0)
                    patient?.phoneCode
                    val phoneNumber = patient?.phoneNumber ?: ""
                    val patientPhone: String
                    patientPhone = if (isMaskingEnabled) {
                        item?.patientIntelliNumber ?: ""
                    } else {
                        phoneNumber
                    }
                    // An empty number, from a missing patient or missing value, sends nothing to
                    // the callback.
                    if (patientPhone.isNotEmpty())
                        phoneNumberCallback.invoke(patientPhone)
                }
                R.id.btnDelay -> {
                    if (adapterPosition == RecyclerView.NO_POSITION) return

                    // Runs only when the tapped item has an id, which is passed as the delay
                    // request's argument.
                    items[adapterPosition].id?.let {
                        // API client is built once and reused
                        if (NetworkService.apiService == null) {
                            // Connects within 60 s and reads or writes within 30 s each;
                            // RequestInterceptor is applied to every request this client sends.
                            val clientBuilder = OkHttpClient.Builder()
                            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
                            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
                            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
                            clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
                            NetworkService.apiService = Retrofit.Builder()
                                .baseUrl("https://api.sample-lab.example/v1/")
                                .client(clientBuilder.build())
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(RxCallAdapterFactory())
                                .build()
                                .create(ApiService::class.java)
                        }
                        // The request runs on the IO scheduler and its result arrives on the main
                        // thread, where the toasts are shown.
                        NetworkService.apiService!!.notifyUserAboutDelay(
                            it
                        ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                                ResponseObserver<Any>() {
                                override fun onFinish() {

                                }

                                override fun onFailure(e: ErrorResponse) {
                                    Toast.makeText(activity,e.message,Toast.LENGTH_SHORT).show()
                                }

                                override fun onSuccess(respData: Any) {
                                    // Casts the body to BaseResponse and shows its message.
                                    val response: BaseResponse = respData as BaseResponse
                                    Toast.makeText(activity,response.message,Toast.LENGTH_SHORT).show()

                                }
                            })
                    }

            }
                R.id.btnLocationHome -> {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    // The listener is told before the status check, so it hears about the tap even
                    // when the journey is already complete.
                    callbackLazy.onTaskIdSelected(item?.id)
                    // Only status 1 or 2 may start navigation; any other status shows a toast and
                    // stops.
                    if (items[adapterPosition].status != 2 && items[adapterPosition].status != 1){
                        Toast.makeText(activity, "Journey is already completed", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Pickup tasks (type 1) navigate to the first patient's address and all others
                    // to the lab; missing patient coordinates become empty strings, while missing
                    // lab coordinates stay null and appear as "null" in the URI.
                    val (lat: String?, lon: String?) = when (items[adapterPosition].taskType) {
                        1 -> {
                            Pair(
                                item?.patientDetails?.get(0)?.address?.latitude ?: "",
                                item?.patientDetails?.get(0)?.address?.longitude ?: ""
                            )
                        }
                        else -> {
                            Pair(item?.labDetails?.latitude, item?.labDetails?.longitude)
                        }
                    }
                    // The google.navigation scheme with q=lat,lon asks the maps app for
                    // turn-by-turn directions to that point.
                    val gmmIntentUri = Uri.parse("google.navigation:q=$lat,$lon")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    // Starts only if the maps package can handle the intent, so a device without
                    // it does nothing.
                    if (mapIntent.resolveActivityInfo(v.context.packageManager, 0) != null)
                        activity.startActivityForResult(
                            mapIntent,
                            5667
                        )
                }
            }
        }
    }
}
