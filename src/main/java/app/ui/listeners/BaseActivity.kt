/*
 * Base activity that gives every screen shared helpers for toasts, snackbars, confirm dialogs,
 * fragment swaps, keyboard control, toolbar set-up and animated navigation. Between onStart and
 * onStop it listens on the app-wide local broadcast manager for a logout action. That broadcast
 * leads to a one-button dialog, whose button calls logout, which wipes the database and
 * preferences and restarts at the login screen. A separate countdown receiver, registered on
 * request, forwards ticks to the overridable onCountDownUpdate. Empty ResponseListener and
 * lifecycle hooks let subclasses override only what they use.
 */
package app.ui.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.network.callback.ResponseListener
import app.prefs.PreferenceStore
import app.location.LocationService
import com.google.android.material.snackbar.Snackbar
import com.peldevex.phlebo.PhleboApplication
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.ui.activities.HomeScreenActivity
import com.peldevex.phlebo.ui.activities.LoginActivity

abstract class BaseActivity : AppCompatActivity(), ResponseListener {
    /**
     * Created anew on every onStart and unregistered in onStop, so only a started activity reacts
     * to the logout broadcast.
     */
    private var logoutReceiver: BroadcastReceiver? = null
    /**
     * The last dialog built by showConfirmDialog; while it is showing, further confirm requests
     * are dropped.
     */
    var dialog: AlertDialog? = null
    /**
     * Set by registerCountDownReceiver, and only when a slot expiry time is stored.
     */
    var countDownReceiver: BroadcastReceiver? = null

    companion object {
        @JvmField var otherDiscountRequest: OtherDiscountRequest? = null

        /**
         * showConfirmDialog as the Java listeners call it: the activity first, then every argument, then Kotlin's
         * default mask (bit 2 btnOneText, 4 btnTwoText, 16 cancelable, 32 title, 64 highlightFirstLine) and marker.
         */
        @JvmStatic
        fun showConfirmDialog(
            activity: BaseActivity, message: String, btnOneText: String?, btnTwoText: String?,
            function: (selectedValue: Int) -> Unit, cancelable: Boolean, title: String?, highlightFirstLine: Boolean,
            mask: Int, marker: Any?
        ) {
            // For example, mask 6 (2 or 4) replaces both button labels with the yes and no
            // strings, while cancelable, title and highlightFirstLine are passed through as given.
            activity.showConfirmDialog(
                message,
                if (mask and 2 != 0) activity.getString(R.string.yes) else btnOneText.orEmpty(),
                if (mask and 4 != 0) activity.getString(R.string.no) else btnTwoText.orEmpty(),
                function,
                if (mask and 16 != 0) true else cancelable,
                if (mask and 32 != 0) null else title,
                if (mask and 64 != 0) false else highlightFirstLine
            )
        }
    }

    fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun replaceFragment(fragment: Fragment?) {
        // Skips the transaction for an activity that is going away, where a commit could fail or
        // act on a dead fragment manager.
        if (isFinishing || isDestroyed) {
            return
        }
        fragment?.let {
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            // The subclass layout must contain the lytContent container; a null fragment leaves
            // the current one in place.
            ft.replace(R.id.lytContent, it)
            ft.commit()
        }
    }

    fun showConfirmDialog(
        message: String,
        btnOneText: String = getString(R.string.yes),
        btnTwoText: String = getString(R.string.no),
        function: (selectedValue: Int) -> Unit,
        cancelable: Boolean = true,
        title: String? = null,
        highlightFirstLine: Boolean = false
    ) {
        try {
            if (dialog?.isShowing != true) {

                val builder = AlertDialog.Builder(this)
                builder.setTitle(title ?: getString(R.string.app_name))

                // Highlights the text after the first "?"
                val finalMessage: CharSequence = if (highlightFirstLine) {
                    // With "Proceed? Slot 5", split[0] is "Proceed" (length 7), so both spans
                    // cover offsets 8 to 15, " Slot 5", in peacock blue and bold.
                    val split = message.split("?")

                    val spannableString = SpannableString(message)
                    if (split.isNotEmpty()) {
                        spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(baseContext,R.color.colorPeacockBlue)),
                            split[0].length + 1,
                            message.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            split[0].length + 1,
                            message.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    spannableString
                } else {
                    message
                }

                builder.setMessage(finalMessage)
                // The callback gets 0 for the first button and 1 for the second.
                builder.setPositiveButton(btnOneText) { _, _ -> function(0) }
                // An empty second label gives a one-button dialog, as the logout alert uses.
                if (btnTwoText.isNotEmpty()) {
                    builder.setNegativeButton(btnTwoText) { _, _ -> function(1) }
                }
                val alert = builder.create()
                // With cancelable false, neither the back key nor a tap outside closes the dialog,
                // so the user must press a button.
                alert.setCancelable(cancelable)
                alert.setCanceledOnTouchOutside(cancelable)
                alert.show()
                this.dialog = alert
            }
        } catch (e: Exception) {
        }

    }


    fun showSnackbar(message: String, parent: View) {
        val snackBar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG)
        val snackbarView: View = snackBar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPeacockBlue))
        val textView: TextView = snackbarView.findViewById(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        snackBar.show()
    }

    fun showColoredSnackbar(message: String, parent: View, colorId: Int = R.color.colorCherryRed) {

        // Anchors on the window's content view, so the snackbar sits at the bottom of the whole
        // screen.
        val parentView = window.decorView.findViewById<View>(android.R.id.content)
        val snackBar = Snackbar.make(parentView, message, Snackbar.LENGTH_LONG)
        val sbView = snackBar.view

        sbView.setBackgroundColor(ContextCompat.getColor(this, colorId))

        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        // Allows longer error messages to wrap to five lines instead of being cut off.
        textView.maxLines = 5
        snackBar.show()
    }

    override fun onStart() {
        super.onStart()
        logoutReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val message = getString(R.string.alert_logged_in_other_device)
                // The default cancelable is true, so dismissing this alert without pressing Ok
                // leaves the user logged in.
                showConfirmDialog(message, "Ok", "", {
                    if (it == 0) {
                        logout()
                    }
                })
            }
        }
        val filter = IntentFilter("com.peldevex.phlebo.action.Logout")
        val broadcastManager: LocalBroadcastManager =
            LocalBroadcastManager.getInstance(PhleboApplication.getAppContext())

        broadcastManager.registerReceiver(logoutReceiver!!, filter)
    }

    override fun onStop() {
        super.onStop()
        if (logoutReceiver != null) {
            val broadcastManager: LocalBroadcastManager =
                LocalBroadcastManager.getInstance(PhleboApplication.getAppContext())
            broadcastManager.unregisterReceiver(logoutReceiver!!)
        }
    }

    fun logout() {
        // Local data goes first, then preferences, and only then does navigation start, so the
        // login screen never sees stale session data.
        PhleboDatabase.getInstance(PhleboApplication.getAppContext()).clearAllTables()
        // Makes sure the preference store has been created before clearing it
        PreferenceStore.instance!!
        PreferenceStore.sharedPreferences?.edit()?.clear()?.apply()
        // The clear-task flags together with finishAffinity remove every activity in the task, so
        // back cannot return to a logged-in screen.
        launchActivity(
            LoginActivity::class.java, flags = arrayOf(
                Intent.FLAG_ACTIVITY_CLEAR_TASK,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            ), transition = 11, finishAfter = true
        )
    }

    open fun stopCountDownService() {
        // Stops the service started elsewhere for location and countdown updates; subclasses may
        // override this to add their own cleanup.
        stopService(Intent(this, LocationService::class.java))


    }

    open fun onSetup() {
    }

    //overridden on target Activity
    open fun onReady() {}

    /**
     * No-op defaults for ResponseListener, so a screen overrides only the callbacks its requests
     * need.
     */
    override fun onError(message: ErrorResponse) {
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
    }

    // transition 11 slides in from the left, 12 slides in from the right
    fun launchActivity(
        name: Class<*>,
        bundle: Bundle? = null,
        flags: Array<Int>? = null,
        transition: Int = 12,
        requestCode: Int = -1,
        finishAfter: Boolean = false
    ) {
        val intent = Intent(this, name)
        // Flags are OR-ed into the intent one at a time; a null array adds none.
        flags?.forEach {
            intent.addFlags(it)
        }
        bundle?.let { intent.putExtras(bundle) }

        var enterAnim = 0
        var exitAnim = 0

        // Any value other than 11 or 12 leaves both animations at 0, which
        // overridePendingTransition treats as no animation.
        if (transition == 11) {
            enterAnim = R.anim.slide_in_left
            exitAnim = R.anim.slide_out_right
        } else if (transition == 12) {
            enterAnim = R.anim.slide_in_right
            exitAnim = R.anim.slide_out_left
        }

        // -1 marks a launch that expects no result; any other code routes the reply to
        // onActivityResult.
        if (requestCode == -1) {
            startActivity(intent)
        } else {
            startActivityForResult(intent, requestCode)
        }

        if (finishAfter) {
            finishAffinity()
        }
        // Called after start and finish so it applies to the transition that was just started.
        overridePendingTransition(enterAnim, exitAnim)
    }

    fun hideKeyBoard(view: View) {
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard through the window that holds the given view; dismissKeyboard does
        // the same through the activity's decor view.
        imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
    }

    fun openKeyBoard(view: View) {
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first because the input method only attaches to a focused view.
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the same left-slide pair as transition 11, so going back looks like the reverse of
        // a forward launch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties the bundle after the superclass has filled it, so a recreated activity gets no
        // saved view or fragment state back.
        outState.clear()
    }

    fun setToolbarTitle(title: String? = null, subtitle: String? = null) {
        // A null argument leaves that view as it was; a non-null one makes it visible and sets its
        // text.
        title?.let {
            findViewById<TextView>(R.id.tvToolbarTitle).apply {
                this.visibility = View.VISIBLE
                this.text = it
            }
        }
        subtitle?.let {
            findViewById<TextView>(R.id.tvToolbarSubTitle).apply {
                this.visibility = View.VISIBLE
                this.text = it
            }
        }
    }

    fun dialPhone(number: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    }

    /**
     * Defaults to the left slide, and like logout it clears the task so home becomes the only
     * screen.
     */
    fun openHomeScreen(animation: Int = 11) {
        launchActivity(
            HomeScreenActivity::class.java,
            flags = arrayOf(
                Intent.FLAG_ACTIVITY_CLEAR_TASK,
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            ),

            transition = animation,
            finishAfter = true
        )
    }

    fun setupToolbar(toolbar: Toolbar, enableShowHome: Boolean, enableHomeAsUp: Boolean) {
        setSupportActionBar(toolbar)
        // Turns off the action bar's own title; titles go into the separate views set by
        // setToolbarTitle.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(enableShowHome)
        supportActionBar?.setDisplayHomeAsUpEnabled(enableHomeAsUp)
    }

    fun registerCountDownReceiver() {
        val preferences = PreferenceStore.instance!!
        // Without a stored slot expiry time, no receiver is created and countDownReceiver stays as
        // it was.
        if (preferences.getString("SlotExpiryTime").isNotEmpty()) {
            countDownReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val countDown = intent?.getStringExtra("countDownExtra")
                    // A missing extra or a null intent counts as still running; a tick without a
                    // countdown string is ignored.
                    val isServiceStopped = intent?.getBooleanExtra("isCountDownStoppedExtra", false) ?: false
                    countDown?.let {
                        onCountDownUpdate(it, isServiceStopped)
                    }
                }
            }
            // core 1.6 has no ContextCompat.registerReceiver(flags): the platform call (API 33) takes the same flag
            registerReceiver(
                countDownReceiver!!,
                IntentFilter("com.peldevex.phlebo.service.CountDown"),
                Context.RECEIVER_NOT_EXPORTED
            )
        }
    }

    /**
     * Empty hook that receives each countdown tick; screens showing a timer override it.
     */
    open fun onCountDownUpdate(time: String, isCountDownStopped: Boolean) {
    }

    fun dismissKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.window.decorView.windowToken, 0)
    }
}
