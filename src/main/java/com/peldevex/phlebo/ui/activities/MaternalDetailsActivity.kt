/*
 * Collects maternal test details and returns them to the caller through the activity result. The
 * text watchers, the checkbox and the spinner write straight into testDetails as the user edits.
 * Proceed checks those fields in a fixed order and, when they all pass, returns testDetails as the
 * parcelable "extraMaternalDetails" with RESULT_OK. The LMP and ultrasound pickers hand their
 * chosen dates to listener classes that receive this activity. The fromDays and toDays values
 * taken from the intent bound the range of the LMP picker.
 */
package com.peldevex.phlebo.ui.activities

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.GestationalFormBinding
import app.ui.listeners.BaseActivity
import app.ui.listeners.DobUltrasoundDateListener
import app.ui.listeners.LmpDateListener
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.request.order.updateorder.MaternalTestDetails
import java.util.Calendar

class MaternalDetailsActivity : BaseActivity() {

    lateinit var binding: GestationalFormBinding
    /**
     * Both values are day counts into the past; ClickHandler case 1 orders them, so the caller may
     * pass them either way round.
     */
    private var fromDays = 0
    private var toDays = 0
    @JvmField var testDetails = MaternalTestDetails()

    companion object {
        const val defaultRequestCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<GestationalFormBinding>(
                this,
                R.layout.activity_maternal_details
            )
        // With no extras, fromDays and toDays stay 0 and dob stays null. Bundle.getInt also
        // returns 0 when a key is absent.
        val extras = intent?.extras
        if (extras != null) {
            fromDays = extras.getInt("fromDays")
            toDays = extras.getInt("toDays")
            testDetails.dob = extras.getString("EXTRA_DATA")
            binding.tvDob.text = testDetails.dob
        }
        val toolBar = findViewById<Toolbar>(R.id.toolBar)
        setupToolbar(toolBar, true, true)
        setToolbarTitle(getString(R.string.maternal_details), null)
        // The integer picks the behaviour in ClickHandler: 0 validates and returns the details, 1
        // opens the LMP picker and 2 opens the ultrasound picker.
        binding.btnProceed.setOnClickListener(ClickHandler(0, this))
        binding.clLmpDate.setOnClickListener(ClickHandler(1, this))
        binding.cbAttachedUsc.setOnCheckedChangeListener { buttonView, isChecked ->
            testDetails.usgCopy = isChecked
        }
        binding.clUltraSoundDate.setOnClickListener(ClickHandler(2, this))
        binding.edtGestationalAgeInDays.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val days = binding.edtGestationalAgeInDays.text.toString()
                // Clearing the field sets the value back to null, which the Proceed check treats
                // as 0 through ?: 0 and so rejects.
                if (days.isNotEmpty()) {
                    testDetails.gestationalAgeDays = days.toInt()
                } else {
                    testDetails.gestationalAgeDays = null
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

        })
        binding.edtGestationalAgeInWeeks.addTextChangedListener(object : TextWatcher {
            // This follows the same rule as the days field: an empty field gives null, which fails
            // the check that the value is at least 1 week.
            override fun afterTextChanged(p0: Editable?) {
                val weeks = binding.edtGestationalAgeInWeeks.text.toString()
                if (weeks.isNotEmpty()) {
                    testDetails.gestationalAgeWeeks = weeks.toInt()
                } else {
                    testDetails.gestationalAgeWeeks = null
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

        })
        binding.edtWeight.addTextChangedListener(object : TextWatcher {
            // Weight is stored as a whole number; an empty field gives null, which fails the 35 to
            // 150 range check.
            override fun afterTextChanged(p0: Editable?) {
                val weight = binding.edtWeight.text.toString()
                if (weight.isNotEmpty()) {
                    testDetails.weight = weight.toInt()
                } else {
                    testDetails.weight = null
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

        })
        // Initializing an ArrayAdapter
        val spinnerArrayAdapter = arrayListOf<String>("Single","Twins")
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            baseContext,
            R.layout.list_item_discount_type,
            R.id.tvDiscountType,
            spinnerArrayAdapter
        )
        binding.spnrGestationalValue.adapter = adapter
        binding.spnrGestationalValue.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapter: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // The position indexes the same list that backs the adapter, so position 0 stores
                // "Single" and position 1 stores "Twins".
                testDetails.gestation = spinnerArrayAdapter[position]
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // defaultRequestCode is 0, the same value as Activity.RESULT_CANCELED, so leaving
                // through the up arrow reports a cancel to the caller.
                setResult(defaultRequestCode)
                onBackPressed()
            }
        }
        // This returns true for every item, so the superclass never handles menu selections here.
        return true
    }

    /**
     * The activity is typed Any and cast to MaternalDetailsActivity in each branch; id chooses the
     * branch.
     */
    class ClickHandler(private val id: Int, private val activity: Any) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (id) {
                0 -> {
                    activity as MaternalDetailsActivity
                    var message: String
                    with(activity) {
                        // The checks run in this order: dob, LMP, weeks of at least 1, days of at
                        // least 1, weight from 35 to 150 inclusive, then ultrasound date. The
                        // first one that fails sets the message. For example, weight 30 with all
                        // earlier fields valid gives the weight message, even when the ultrasound
                        // date is also empty.
                        if (testDetails.dob != null && testDetails.dob!!.isNotEmpty())
                            if (testDetails.lmp != null && testDetails.lmp!!.isNotEmpty())
                                if ((testDetails.gestationalAgeWeeks ?: 0) >= 1)
                                    if ((testDetails.gestationalAgeDays ?: 0) >= 1)
                                        if ((testDetails.weight ?: 0) >= 35 && (testDetails.weight ?: 0) <= 150)
                                            if (testDetails.ultraSoundDate != null && testDetails.ultraSoundDate!!.isNotEmpty()) {
                                                val resultIntent = Intent()
                                                val bundle = Bundle()
                                                bundle.putParcelable("extraMaternalDetails", testDetails)
                                                resultIntent.putExtras(bundle)
                                                setResult(Activity.RESULT_OK, resultIntent)
                                                finish()
                                                return
                                            } else message = "Select Ultra sound date to proceed"
                                        else {
                                            message = "Weight should be above 35 and below 150 Kgs"
                                        }
                                    else {
                                        message = "Enter Gestational age in days to proceed"
                                    }
                                else {
                                    message = "Enter Gestational age in weeks to proceed"
                                }
                            else {
                                message = "Select LMP Date to proceed"
                            }
                        else {
                            message = "Select dob to proceed"
                        }
                        // The toast is reached only when a check fails, because the success path
                        // returns after finish.
                        activity.showShortToast(message)
                    }
                }
                1 -> {
                    activity as MaternalDetailsActivity
                    val minDate: Calendar
                    var maxDate: Calendar
                    with(activity){
                        minDate = Calendar.getInstance()
                        maxDate = Calendar.getInstance()
                        val fromDate : Int
                        val toDate : Int
                        // For fromDays 280 and toDays 70, the else branch gives fromDate -280 and
                        // toDate -70. For fromDays 70 and toDays 280, the if branch gives the same
                        // two values. Either way the allowed window runs from 280 days ago to 70
                        // days ago.
                        if (fromDays < toDays){
                            fromDate = -toDays
                            toDate = -fromDays
                        } else {
                            fromDate = -fromDays
                            toDate = -toDays
                        }
                        minDate.add(Calendar.DAY_OF_YEAR,fromDate)
                        maxDate = Calendar.getInstance()
                        maxDate.add(Calendar.DAY_OF_YEAR,toDate)
                    }
                    // The picker opens on minDate, the earliest date the window allows.
                    val dialog = DatePickerDialog(activity, LmpDateListener(activity), minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(
                        Calendar.DAY_OF_MONTH
                    ))
                    dialog.datePicker.minDate = minDate.timeInMillis
                    dialog.datePicker.maxDate = maxDate.timeInMillis
                    dialog.show()
                }
                2 -> {
                    activity as MaternalDetailsActivity
                    // This evaluates to 2, and the value is passed to the listener together with
                    // the activity.
                    val constantDateType = defaultRequestCode + 2
                    val minDate = Calendar.getInstance()
                    // Allowed dates run from 150 years before today up to today, and the picker
                    // opens on today.
                    minDate.add(Calendar.YEAR, -150)
                    val maxDate = Calendar.getInstance()
                    val dialog = DatePickerDialog(
                        activity,
                        DobUltrasoundDateListener(activity, constantDateType),
                        maxDate.get(Calendar.YEAR),
                        maxDate.get(Calendar.MONTH),
                        maxDate.get(
                            Calendar.DAY_OF_MONTH
                        )
                    )
                    dialog.datePicker.minDate = minDate.timeInMillis
                    dialog.datePicker.maxDate = maxDate.timeInMillis
                    dialog.show()
                }
                else -> throw NullPointerException()
            }
        }
    }
}
