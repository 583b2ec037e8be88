/*
 * Collects and submits a pickup patient. Every network and database read goes out through a
 * PhleboPresenter and comes back to onSuccess or onError, keyed by the companion's REQUEST_ codes.
 * Views are reached through findCachedView, whose cache is emptied in onViewDestroyed. The config
 * lists requested in onViewCreated (genders, salutations, patient types, relations) feed
 * showPatient, the pick dialogs and the registration request. A patient given in the arguments
 * reaches showPatient through patientLiveData, while the companion's static helpers and
 * CorporateHandler work on the same fragment fields. proceed then takes one of four paths:
 * straight to the test selection, patient/update, online registration or an offline save.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.prefs.ImageSelectionHelper
import app.ui.fragments.BasePresenterFragment
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import app.ui.fragments.CameraGalleryFragment
import app.ui.fragments.CitySearchFragment
import app.ui.fragments.CorporateValidationFragment
import app.ui.fragments.CovidAdditionalInfoFragment
import app.ui.fragments.EmployeeValidationFragment
import app.ui.fragments.LocalitySearchFragment
import app.ui.fragments.PatientTypeFragment
import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R
import com.peldevex.phlebo.data.LocalityAddress
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.database.CreateOrderEntity
import com.peldevex.phlebo.database.PatientRegistrationOffline
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom
import com.peldevex.phlebo.network.request.patient.Attributes
import com.peldevex.phlebo.network.request.patient.PatientRegistrationRequest
import com.peldevex.phlebo.network.request.patient.PatientTypeInfo
import com.peldevex.phlebo.network.request.patient.search.PatientSearchAttributes
import com.peldevex.phlebo.network.request.patient.search.PatientSearchRequest
import com.peldevex.phlebo.network.request.patient.update.UpdatePatientAttributes
import com.peldevex.phlebo.network.request.patient.update.UpdatePatientRequest
import com.peldevex.phlebo.network.response.patient.registration.PatientRegistrationResponse
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.corporate.CorporateItem
import com.peldevex.phlebo.network.response.corporate.validation.ValidationData
import com.peldevex.phlebo.network.response.franchisee.FranchiseeData
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.patient.Address
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.patient.PatientSearchResponse
import com.peldevex.phlebo.network.response.patient.docs.PatientDocumentResponse
import com.peldevex.phlebo.network.response.task.Document
import com.peldevex.phlebo.ui.activities.TestSelectionActivity
import com.peldevex.phlebo.ui.custom.DateEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The "new pickup" screen (bottom tab 0 of HomeScreenActivity, and the content of NewPickUpActivity,
 * arguments "From", "screenMode", "EXTRA_ORDER", "orderInfo", "patientInfo", "isTaskCompleted"):
 * a 10-digit mobile number looks the family up (server when online, the stored patients otherwise)
 * and the picked member fills the form; "add family member" clears it for a new one. Title, gender
 * and date of birth keep each other consistent, the patient type decides which validation card shows
 * (corporate: company and email/document check; employee: id and relation; senior citizen, doctor:
 * documents). Proceed registers a new patient (on the server, or stored offline with a local order)
 * and opens the test selection.
 */
class NewPickUpFragment : BasePresenterFragment(), ResponseListener {

    /**
     * The request codes tell presenter replies apart in onSuccess. No two of them share a value.
     */
    companion object {
        const val REQUEST_SEARCH = 101
        const val REQUEST_PATIENT_TYPE = 102
        const val REQUEST_LOCAL_PATIENTS = 103
        const val REQUEST_GENDER_LIST = 104
        const val REQUEST_GENDERS = 105
        const val REQUEST_PATIENT_TYPE_LIST = 107
        const val REQUEST_PATIENT_TYPES = 108
        const val REQUEST_RELATIONS = 109
        const val REQUEST_SALUTATION_LIST = 121
        const val REQUEST_SALUTATIONS = 122
        const val REQUEST_DOCUMENTS = 129
        /**
         * Also the activity request code of the test selection; onActivityResult matches it
         * together with RESULT_OK.
         */
        const val REQUEST_TESTS = 13
        const val REQUEST_UPDATE = 130

        /** Image type of the front and the back document. */
        const val FRONT_DOCUMENT = 118
        /**
         * Stored as UploadFileItem.imageType; showSelectionDialog looks for a FRONT_DOCUMENT item
         * to decide which slot the next image fills.
         */
        const val BACK_DOCUMENT = 119

        /** Camera or gallery for the next empty document slot (front first, then back). */
        @JvmStatic
        fun showSelectionDialog(fragment: NewPickUpFragment) {
            val activity = fragment.activity ?: return
            // Example: attachments holding one item of type 118 makes hasFront true, so the picked
            // image becomes type 119 and goes into the back image and back delete icon. An empty
            // list targets the front.
            val hasFront = fragment.attachments.any { it.imageType == FRONT_DOCUMENT }
            val imageType = if (hasFront) BACK_DOCUMENT else FRONT_DOCUMENT
            // The hard casts need the fragment's view; findCachedView returns null without it.
            val imageView = fragment.findCachedView(
                if (hasFront) R.id.ivNewPickUpPatientBackAttachment else R.id.ivNewPickUpPatientFrontAttachment
            ) as ImageView
            val deleteView = fragment.findCachedView(
                if (hasFront) R.id.ivNewPickUpPatientDeleteBack else R.id.ivNewPickUpPatientDeleteFront
            ) as ImageView
            val chooser = CameraGalleryFragment()
            val helper = ImageSelectionHelper(fragment)
            // removeAll before add keeps at most one attachment per image type, so picking a new
            // front image replaces the old one. imageType is fixed when the dialog opens.
            helper.onBitmapScaled = { bitmap: Bitmap, item: UploadFileItem ->
                item.imageType = imageType
                fragment.attachments.removeAll { it.imageType == imageType }
                fragment.attachments.add(item)
                imageView.setImageBitmap(bitmap)
                deleteView.visibility = View.VISIBLE
            }
            chooser.imageSelectionHelper = helper
            // The fragment keeps the helper as well, so onRequestPermissionsResult and
            // onActivityResult can forward to it.
            fragment.imageSelectionHelper = helper
            chooser.show(activity.supportFragmentManager, CameraGalleryFragment::class.java.simpleName)
        }

        /** Checks the form and asks before the patient is saved and the tests are chosen. */
        @JvmStatic
        fun showConfirmDialog(fragment: NewPickUpFragment) {
            fragment.hideKeyboard()
            // validateForm gives the first failing rule's message; only a fully valid form reaches
            // the dialog.
            val error = fragment.validateForm()
            if (error != null) {
                fragment.showShortToast(error)
                return
            }
            // With any host other than a BaseActivity, nothing is shown and nothing is saved.
            val activity = fragment.activity as? BaseActivity ?: return
            // Only a choice of 0 calls proceed; any other value leaves the form as it is.
            activity.showConfirmDialog(
                fragment.getString(R.string.proceed_if_you_are_ok),
                fragment.getString(R.string.proceed_label),
                fragment.getString(R.string.no),
                { selected -> if (selected == 0) fragment.proceed() }
            )
        }

        /** The localities of the chosen city; the picked one goes into the locality field. */
        @JvmStatic
        fun openLocalitySelection(fragment: NewPickUpFragment) {
            val activity = fragment.activity ?: return
            if (!fragment.isLocalityEnabled) {
                // a family member's address: the place is picked on its own screen, whose result 4339 reaches the activity
                activity.startActivityForResult(Intent(activity, com.peldevex.phlebo.ui.activities.LocalitySelectionActivity::class.java), 4339)
                return
            }
            val search = LocalitySearchFragment()
            search.arguments = Bundle().apply {
                // The city comes from the form. The state falls back from the patient's address to
                // the family address, then to an empty string.
                putString("cityName", fragment.textOf(R.id.edtNewPickUpPatientCity))
                putString("stateName", fragment.patient?.address?.state ?: fragment.familyAddress?.state ?: "")
            }
            val handler = LocalityPickedHandler(search, fragment)
            // The sheet's callback hands the picked locality to LocalityPickedHandler, which holds
            // both the sheet and this fragment.
            search.onLocalitySelected = { handler.invoke(it) }
            search.show(activity.supportFragmentManager, LocalitySearchFragment::class.java.simpleName)
        }

        @JvmStatic
        fun getCorporateHandler(fragment: NewPickUpFragment): CorporateHandler = fragment.corporateHandler
    }

    /**
     * The corporate part of the form: the company picked in the search, the invoice account it
     * validates against and the result of the validation.
     */
    class CorporateHandler(@JvmField val fragment: NewPickUpFragment) {
        /**
         * The same reference as fragment, under a second field name.
         */
        @JvmField
        val `this$0`: NewPickUpFragment = fragment
        @JvmField var corporateItem: CorporateItem? = null
        @JvmField var validationText: String = ""
        /**
         * Replaced by the validation sheet's data in verify. buildRegistration reads its
         * inVoiceAccount, so a fresh instance means no account is sent.
         */
        @JvmField var validationData: ValidationData = ValidationData()

        /** Shows or hides the company name and the validation card. */
        fun setViewsVisibility(visibility: Int) {
            fragment.findCachedView(R.id.frameLytNewPickUpCompanyName)?.visibility = visibility
            fragment.findCachedView(R.id.cvPatientValidationLyt)?.visibility = visibility
            fragment.findCachedView(R.id.btnVerifyCorporate)?.visibility = visibility
        }

        /**
         * setVisibility and setState are two more entry points to setViewsVisibility with the same
         * effect.
         */
        fun setVisibility(visibility: Int) = setViewsVisibility(visibility)

        fun setState(visibility: Int) = setViewsVisibility(visibility)

        /** Validates the patient against the picked company (email domain or documents). */
        fun verify() {
            val company = corporateItem
            val activity = fragment.activity
            // Without a picked company, or once the fragment is detached, only a toast is shown.
            if (company == null || activity == null) {
                fragment.showShortToast(fragment.getString(R.string.msg_domain_not_available))
                return
            }
            val validation = CorporateValidationFragment()
            validation.arguments = Bundle().apply {
                putParcelable("ExtraCorporateData", company)
                // A loaded patient is sent as is; for a new one the sheet gets a PatientItem built
                // from the current form fields.
                putParcelable("patientInfo", fragment.patient ?: fragment.buildPatientItem())
            }
            // validationData is replaced by the sheet's data, and its inVoiceAccount is then
            // overwritten with validationText. On success the verify button is locked with the
            // verified label and the card hidden. On failure the document layout opens for an
            // upload. The sheet closes in both cases.
            validation.validationCallback = { validated, data ->
                validationData = data
                validationData.inVoiceAccount = validationText
                if (validated) {
                    (fragment.findCachedView(R.id.btnVerifyCorporate) as Button).apply {
                        isEnabled = false
                        text = fragment.getString(R.string.label_verified)
                    }
                    fragment.findCachedView(R.id.cvPatientValidationLyt)?.visibility = View.GONE
                } else {
                    fragment.findCachedView(R.id.lytDocuments)?.visibility = View.VISIBLE
                }
                validation.dismiss()
            }
            validation.show(activity.supportFragmentManager, CorporateValidationFragment::class.java.simpleName)
        }
    }

    @JvmField var patient: PatientItem? = null
    @JvmField var patientId: String? = null
    /**
     * Observed in onViewCreated; each value is drawn into the form by showPatient.
     */
    @JvmField val patientLiveData = MutableLiveData<PatientItem?>()
    /**
     * Its configValue "3" makes validateForm demand a validated employee id, and buildRegistration
     * sends its value as patientType.
     */
    @JvmField var patientTypeConfig: ConfigEntity? = null
    /**
     * The picked gender, salutation and relation entries; the registration sends the gender's
     * configValue and the salutation's and relation's configLabel.
     */
    @JvmField var genderConfig: ConfigEntity? = null
    @JvmField var salutationConfig: ConfigEntity? = null
    @JvmField var relationConfig: ConfigEntity? = null
    /** Relations of a family member (spinner entries). */
    @JvmField var configEntities: ArrayList<ConfigEntity> = ArrayList()
    /** Salutations. */
    @JvmField var configListC: ArrayList<ConfigEntity> = ArrayList()
    /** Genders. */
    @JvmField var cityList: ArrayList<ConfigEntity> = ArrayList()
    /** Patient types. */
    @JvmField var salutationConfigs: ArrayList<ConfigEntity> = ArrayList()
    /**
     * Index into configEntities of the relation selectRelation matched, or -1 when none matched.
     */
    @JvmField var lastSelectedIndex = -1
    @JvmField var franchiseeData: FranchiseeData? = null
    @JvmField var employeeIdValidated = false
    @JvmField var employeeId: String? = null
    @JvmField var employeeCategory: String? = null
    /**
     * Cleared when the patient comes from the arguments; no other line in this class changes it.
     */
    @JvmField var fetchAllowed = true
    @JvmField var patientLoaded = false
    /**
     * Set when the test selection is opened.
     */
    @JvmField var proceedSelected = false
    @JvmField var documents: List<Document>? = null
    /**
     * Kept to at most one item per image type by showSelectionDialog and emptied by clearForm.
     */
    @JvmField val attachments = ArrayList<UploadFileItem>()
    /** "From" of the arguments: 7 edits the details of an order's patient. */
    @JvmField var registrationMode = 1
    @JvmField var isLocalityEnabled = true
    /**
     * Starts true for a new patient. A patient from the arguments leaves it true only for From 7.
     * Registration and the offline save set it false, so the next proceed goes straight to the
     * tests.
     */
    @JvmField var isEditMode = true
    @JvmField var isEditing = false
    @JvmField var isFieldsEnabled = true
    @JvmField var isAddressFilled = false
    /**
     * Set in onFamilyLoaded to the family's locality, or to the new_pickup string when no member
     * has an address.
     */
    @JvmField var localityText: String = ""
    /** Age in years from the last complete date of birth. */
    @JvmField var pageIndex = 0
    /** Oldest date of birth accepted, as a span back from today (120 years). */
    @JvmField var dobRangeMillis: Long = 120L * 365 * 24 * 60 * 60 * 1000
    @JvmField var covidSymptom: CovidSymptom? = null
    @JvmField var imageSelectionHelper: ImageSelectionHelper? = null
    @JvmField var familyAddress: Address? = null
    /**
     * 3 disables proceed; setFormState(0) from showPatient, clearForm, onError and onFamilyLoaded
     * enables it again.
     */
    @JvmField var formState = 0

    /**
     * A property named corporateHandler would generate a JVM getter getCorporateHandler() that
     * clashes with the function below, so the getter is renamed.
     */
    @get:JvmName("corporateHandlerRef")
    lateinit var corporateHandler: CorporateHandler

    fun getCorporateHandler(): CorporateHandler = corporateHandler

    private var screenMode = 1
    private var isTaskCompleted = false
    private var orderInfo: OrderInfoItem? = null
    private var latitude: String? = null
    private var longitude: String? = null
    /**
     * The pending online registration, disposed in onDestroy so its callbacks cannot run on a
     * destroyed fragment.
     */
    private var registration: Disposable? = null
    /**
     * View lookups by id for the current layout; emptied in onViewDestroyed so a new layout never
     * gets views of the old one.
     */
    private val viewCache = HashMap<Int, View?>()

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it exists before onViewCreated and the listeners use it; the
        // lateinit would throw if read earlier.
        corporateHandler = CorporateHandler(this)
        arguments?.let {
            // Missing arguments fall back to From 1, screenMode 1 and a task that is not
            // completed.
            registrationMode = it.getInt("From", 1)
            screenMode = it.getInt("screenMode", 1)
            isTaskCompleted = it.getBoolean("isTaskCompleted", false)
            orderInfo = it.getParcelable("orderInfo")
            patient = it.getParcelable("patientInfo")
        }
        // Null for a new patient until registration or the offline save sets it.
        patientId = patient?.id
        callConfig()
    }

    /** Refreshes the app configs from the config service (saved through the presenter). */
    private fun callConfig() {
        @Suppress("UNCHECKED_CAST")
        val block = FetchConfigCoroutine(this, null) as suspend CoroutineScope.() -> Unit
        // Runs on the IO dispatcher in the fragment's own lifecycle scope, so it is cancelled when
        // the fragment, not just its view, is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = block)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_new_pickup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findCachedView(R.id.lytNewPickUpRoot)?.setOnTouchListener(unnamed.TouchListener(0, this))
        editText(R.id.edtNewPickUpMobile).addTextChangedListener(PatientNumberWatcher(this))
        editText(R.id.edtNewPickUpPatientName).addTextChangedListener(PatientNameWatcher(this))
        editText(R.id.edtNewPickUpPatientDOB).addTextChangedListener(DobTextWatcher(this))
        editText(R.id.edtNewPickUpPatientType).addTextChangedListener(CompanyNameWatcher(this))
        editText(R.id.edtNewPickUpPatientGender).setOnTouchListener(unnamed.TouchListener(1, this))
        editText(R.id.edtNewPickUpPatientTitle).setOnTouchListener(unnamed.TouchListener(2, this))
        editText(R.id.edtNewPickUpCompanyName).setOnTouchListener(FranchiseeDialogTouchListener(this))
        editText(R.id.edtNewPickUpPatientType).setOnClickListener(unnamed.DocumentClickListener(3, this))
        editText(R.id.edtNewPickUpPatientLocality).setOnClickListener(unnamed.DocumentClickListener(2, this))
        editText(R.id.edtNewPickUpPatientCity).setOnClickListener { openCitySelection() }
        findCachedView(R.id.ibGetLocality)?.setOnClickListener(unnamed.DocumentClickListener(2, this))
        findCachedView(R.id.ivNewPickUpPatientFrontAttachment)?.setOnClickListener(unnamed.DocumentClickListener(0, this))
        findCachedView(R.id.ivNewPickUpPatientBackAttachment)?.setOnClickListener(unnamed.DocumentClickListener(0, this))
        findCachedView(R.id.ivNewPickUpPatientDeleteFront)?.setOnClickListener(unnamed.DocumentClickListener(4, this))
        findCachedView(R.id.ivNewPickUpPatientDeleteBack)?.setOnClickListener(unnamed.DocumentClickListener(5, this))
        findCachedView(R.id.tvNewPickUpPatientProceed)?.setOnClickListener(unnamed.DocumentClickListener(1, this))
        findCachedView(R.id.btnVerifyCorporate)?.setOnClickListener { corporateHandler.verify() }
        findCachedView(R.id.btnValidateEmployee)?.setOnClickListener { showEmployeeValidation() }
        findCachedView(R.id.tvCorporateEmail)?.setOnClickListener { setCorporateMode(true) }
        findCachedView(R.id.tvCorporateAttachment)?.setOnClickListener { setCorporateMode(false) }
        findCachedView(R.id.tvNewPickUpCovidDetails)?.setOnClickListener { showCovidDetails() }
        (findCachedView(R.id.spnNewPickUpRelation) as Spinner).onItemSelectedListener = SpinnerItemSelectListener(this)

        patientLiveData.observe(viewLifecycleOwner) { showPatient(it) }

        val phleboPresenter = presenter as PhleboPresenter
        // The replies fill cityList (genders), configListC (salutations), salutationConfigs
        // (patient types) and configEntities (relations) in onSuccess.
        phleboPresenter.loadConfigList("gender", REQUEST_GENDERS)
        phleboPresenter.loadConfigList("salutation", REQUEST_SALUTATIONS)
        phleboPresenter.loadConfigList("patient_type", REQUEST_PATIENT_TYPES)
        phleboPresenter.loadConfigList("relation_type", REQUEST_RELATIONS)
        // Without a patient, type 0 is asked for; the reply goes through PatientTypeChangeHandler.
        phleboPresenter.loadConfig("patient_type", patient?.patientType ?: 0, REQUEST_PATIENT_TYPE)

        // Draws both document slots from the current attachments, here still empty.
        AttachmentImageUpdater(this).run()
        findCachedView(R.id.cvEmployeeValidationLyt)?.visibility = View.GONE
        corporateHandler.setViewsVisibility(View.GONE)
        patient?.let {
            // An order's patient (edit or reschedule): the number is fixed and no search is made.
            fetchAllowed = false
            // Only From 7 keeps the passed patient editable; in any other mode proceed goes
            // straight to the test selection.
            isEditMode = registrationMode == 7
            editText(R.id.edtNewPickUpMobile).setText(it.phoneNumber)
            editText(R.id.edtNewPickUpMobile).isEnabled = false
            // Delivered to showPatient once the view lifecycle has started.
            patientLiveData.value = it
        }
    }

    override fun onViewDestroyed() {
        // The cached views belong to the destroyed layout, so they must not be served again.
        viewCache.clear()
    }

    override fun onDestroy() {
        // Disposing stops the subscriber from touching views after the fragment is gone.
        registration?.dispose()
        super.onDestroy()
    }

    /** The view of [id] in this screen's layout, looked up once per view. */
    fun findCachedView(id: Int): View? {
        val root = view ?: return null
        // getOrPut treats a stored null as absent, so an id that was not found is looked up again
        // on the next call.
        return viewCache.getOrPut(id) { root.findViewById(id) }
    }

    fun findViewCached(id: Int): View? = findCachedView(id)

    /**
     * The id must be a TextInputEditText in this layout; anything else, or a missing view, throws.
     */
    private fun editText(id: Int): TextInputEditText = findCachedView(id) as TextInputEditText

    /**
     * Trimmed text, or an empty string when the view is missing or not a TextView. Example: "  98
     * " gives "98".
     */
    private fun textOf(id: Int): String = (findCachedView(id) as? TextView)?.text?.toString()?.trim().orEmpty()

    fun hideKeyboard() {
        val root = view ?: return
        val imm = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(root.windowToken, 0)
    }

    private fun isConnected(): Boolean {
        // A detached fragment or no active network both count as offline.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = manager?.activeNetworkInfo
        return info != null && info.isConnected
    }

    /** Looks up the family of the entered number: the server when online, stored patients otherwise. */
    fun searchPatient() {
        val phone = textOf(R.id.edtNewPickUpMobile)
        // Needs exactly 10 characters after trimming; a 9-digit number does nothing.
        if (phone.length != 10) return
        if (isConnected()) {
            // The progress is shown only for the server search; onSuccess for REQUEST_SEARCH or
            // onError dismisses it.
            showProgress(requireContext())
            (presenter as PhleboPresenter).searchPatients(
                PatientSearchRequest(PatientSearchAttributes(phone, 1, 20)), REQUEST_SEARCH
            )
        } else {
            (presenter as PhleboPresenter).loadPatients(phone, REQUEST_LOCAL_PATIENTS)
        }
    }

    /** 3 while a search runs: proceed waits for its result. */
    fun setFormState(state: Int) {
        formState = state
        // Any state other than 3 enables proceed again.
        findCachedView(R.id.tvNewPickUpPatientProceed)?.isEnabled = state != 3
    }

    /** Empties the patient part of the form (the mobile number stays). */
    fun clearForm() {
        // The address fields (city, locality, pincode, address) are left filled, so a new family
        // member keeps the family's place.
        listOf(
            R.id.edtNewPickUpPatientTitle, R.id.edtNewPickUpPatientName, R.id.edtNewPickUpPatientLastName,
            R.id.edtNewPickUpPatientDOB, R.id.edtNewPickUpPatientGender, R.id.edtNewPickUpPatientType,
            R.id.edtNewPickUpCompanyName, R.id.edtNewPickUpCorporateValidation, R.id.edtNewPickUpLplEmployeeId,
            R.id.edtNewPickUpPatientEmail
        ).forEach { (findCachedView(it) as? TextView)?.text = "" }
        genderConfig = null
        salutationConfig = null
        relationConfig = null
        employeeId = null
        employeeCategory = null
        employeeIdValidated = false
        documents = null
        attachments.clear()
        corporateHandler.corporateItem = null
        corporateHandler.validationText = ""
        // A fresh ValidationData keeps an earlier patient's invoice account out of the next
        // registration.
        corporateHandler.validationData = ValidationData()
        AttachmentImageUpdater(this).run()
        findCachedView(R.id.cvEmployeeValidationLyt)?.visibility = View.GONE
        corporateHandler.setViewsVisibility(View.GONE)
        (findCachedView(R.id.btnVerifyCorporate) as? Button)?.apply {
            isEnabled = true
            // Undoes the locked, verified state a successful verify leaves on the button.
            text = getString(R.string.verify_label)
        }
        setFormState(0)
    }

    /** Lets the patient's own details be edited (or locks them). */
    fun enableFields(enabled: Boolean) {
        isFieldsEnabled = enabled
        // The address fields are not in this list and stay editable either way.
        listOf(
            R.id.edtNewPickUpPatientTitle, R.id.edtNewPickUpPatientName, R.id.edtNewPickUpPatientLastName,
            R.id.edtNewPickUpPatientDOB, R.id.edtNewPickUpPatientGender, R.id.edtNewPickUpPatientType,
            R.id.lytNewPickGender, R.id.lytNewPickUpTitle, R.id.tvLabelNewPickUpPatientType,
            R.id.edtNewPickUpPatientEmail
        ).forEach { findCachedView(it)?.isEnabled = enabled }
    }

    /** Shows the employee card with the id and relation of an employee patient. */
    fun selectRelation() {
        findCachedView(R.id.cvEmployeeValidationLyt)?.visibility = View.VISIBLE
        editText(R.id.edtNewPickUpLplEmployeeId).setText(employeeId.orEmpty())
        // Matches a label ignoring case or a value exactly; for example an entry labelled "Spouse"
        // matches an employeeCategory of "spouse".
        val index = configEntities.indexOfFirst {
            it.configLabel.equals(employeeCategory, true) || it.configValue == employeeCategory
        }
        // With no match the spinner and relationConfig keep their earlier values, and
        // lastSelectedIndex becomes -1.
        if (index >= 0) {
            (findCachedView(R.id.spnNewPickUpRelation) as Spinner).setSelection(index)
            relationConfig = configEntities[index]
        }
        lastSelectedIndex = index
        // Any non-empty id counts as validated, so an id that is already stored unlocks proceed
        // for a type 3 patient.
        employeeIdValidated = !employeeId.isNullOrEmpty()
    }

    /** A new family member lives at the family's address: the fields start from it. */
    fun populateAddress() {
        // The patient's own address comes first, then the family's; with neither, nothing is
        // filled.
        val address = patient?.address ?: familyAddress ?: return
        editText(R.id.edtNewPickUpPatientCity).setText(address.city)
        editText(R.id.edtNewPickUpPatientLocality).setText(address.locality)
        // A null pincode gives setText(null), which empties the field.
        editText(R.id.edtNewPickUpPatientPincode).setText(address.pincode?.toString())
        editText(R.id.edtNewPickUpPatientAddress).setText(address.address)
        latitude = address.latitude
        longitude = address.longitude
        isAddressFilled = !address.address.isNullOrEmpty()
    }

    /** The place picked on the map or from the locality list. */
    fun applyLocality(address: LocalityAddress?) {
        if (address == null) return
        // Only the non-null parts replace the fields, but latitude and longitude are always
        // overwritten, even with null.
        address.city?.let { editText(R.id.edtNewPickUpPatientCity).setText(it) }
        address.locality?.let { editText(R.id.edtNewPickUpPatientLocality).setText(it) }
        address.pincode?.let { editText(R.id.edtNewPickUpPatientPincode).setText(it) }
        address.address?.let { editText(R.id.edtNewPickUpPatientAddress).setText(it) }
        latitude = address.latitude
        longitude = address.longitude
        // buildAddress reads state from the patient's address, so the picked state has to be
        // copied into it.
        patient?.address?.let {
            it.state = address.state ?: it.state
            it.latitude = address.latitude
            it.longitude = address.longitude
        }
        // Marked filled even when the picked place has no address line.
        isAddressFilled = true
    }

    fun setLocalityEditable(editable: Boolean, clickable: Boolean) {
        // openLocalitySelection checks this flag to choose between the locality list and the
        // selection activity.
        isLocalityEnabled = editable
        editText(R.id.edtNewPickUpPatientLocality).apply {
            isEnabled = editable
            isClickable = clickable
        }
        (findCachedView(R.id.ibGetLocality) as? ImageButton)?.apply {
            isEnabled = editable
            isClickable = clickable
        }
    }

    private fun openCitySelection() {
        val activity = activity ?: return
        val search = CitySearchFragment()
        val handler = CityPickedHandler(search, this)
        search.onCitySelected = { handler.invoke(it) }
        search.show(activity.supportFragmentManager, CitySearchFragment::class.java.simpleName)
    }

    /** Email check or document upload for a corporate patient. */
    private fun setCorporateMode(email: Boolean) {
        // Email mode shows the email field and verify button and hides the documents; attachment
        // mode does the reverse, and the two tabs' selected states mirror each other.
        findCachedView(R.id.tvCorporateEmail)?.isSelected = email
        findCachedView(R.id.tvCorporateAttachment)?.isSelected = !email
        findCachedView(R.id.tilNewPickUpCorporateValidation)?.visibility = if (email) View.VISIBLE else View.GONE
        findCachedView(R.id.btnVerifyCorporate)?.visibility = if (email) View.VISIBLE else View.GONE
        findCachedView(R.id.lytDocuments)?.visibility = if (email) View.GONE else View.VISIBLE
    }

    private fun showEmployeeValidation() {
        val activity = activity ?: return
        val validation = EmployeeValidationFragment()
        validation.arguments = Bundle().apply { putParcelable("patientInfo", patient ?: buildPatientItem()) }
        // selectRelation sets employeeIdValidated from whether the id is empty; the next line
        // forces it true even for an empty id.
        validation.onResult = { empId, relation ->
            employeeId = empId
            employeeCategory = relation
            selectRelation()
            employeeIdValidated = true
            validation.dismiss()
        }
        validation.show(activity.supportFragmentManager, EmployeeValidationFragment::class.java.simpleName)
    }

    private fun showCovidDetails() {
        val activity = activity ?: return
        val details = CovidAdditionalInfoFragment()
        // The sheet opens with the earlier answers. Its changes replace covidSymptom, which
        // openTestSelection passes on as extraCovidParam.
        covidSymptom?.let { details.covidSymptom = it }
        details.onSymptomsChanged = { covidSymptom = it }
        details.show(activity.supportFragmentManager, CovidAdditionalInfoFragment::class.java.simpleName)
    }

    private fun showPatient(item: PatientItem?) {
        // A null patient or a missing view leaves the form as it is.
        if (item == null || view == null) return
        editText(R.id.edtNewPickUpPatientName).setText(item.firstName)
        editText(R.id.edtNewPickUpPatientLastName).setText(item.lastName)
        // the field takes dd/MM/yyyy; the server sends yyyy-MM-dd[THH:mm:ss.SSSZ]
        (findCachedView(R.id.edtNewPickUpPatientDOB) as DateEditText).setText(item.dob?.take(10)?.split("-")?.reversed()?.joinToString("/"))
        editText(R.id.edtNewPickUpPatientTitle).setText(item.salutation)
        editText(R.id.edtNewPickUpPatientEmail).setText(item.email)
        // When no entry matches, the earlier pick stays. Salutation matches by label ignoring
        // case; gender matches by value, so gender 2 finds the entry whose configValue is "2".
        salutationConfig = configListC.find { it.configLabel.equals(item.salutation, true) } ?: salutationConfig
        genderConfig = cityList.find { it.configValue == item.gender?.toString() } ?: genderConfig
        editText(R.id.edtNewPickUpPatientGender).setText(genderConfig?.configLabel.orEmpty())
        // A patient type with no matching entry leaves patientTypeConfig unchanged.
        salutationConfigs.find { it.configValue == item.patientType?.toString() }?.let {
            PatientTypeChangeHandler(this).invoke(it)
        }
        // A patient without an address keeps the earlier family address for later members.
        familyAddress = item.address ?: familyAddress
        if (item.address != null) {
            editText(R.id.edtNewPickUpPatientCity).setText(item.address?.city)
            editText(R.id.edtNewPickUpPatientLocality).setText(item.address?.locality)
            editText(R.id.edtNewPickUpPatientPincode).setText(item.address?.pincode?.toString())
            editText(R.id.edtNewPickUpPatientAddress).setText(item.address?.address)
            latitude = item.address?.latitude
            longitude = item.address?.longitude
            isAddressFilled = true
        }
        patientLoaded = true
        // Re-enables proceed if a search had set state 3.
        setFormState(0)
    }

    /** The first thing missing from the form, or null when it is complete. */
    fun validateForm(): String? {
        // Rules are checked in order and the first failure wins; with an empty name and no date of
        // birth, only the name message is returned.
        if (textOf(R.id.edtNewPickUpMobile).length != 10) return getString(R.string.alert_enter_valid_mobile_number)
        // A chosen patient that is not being edited needs only the number.
        if (patient != null && !isEditMode) return null
        if (textOf(R.id.edtNewPickUpPatientName).isEmpty()) return getString(R.string.msg_name_should_nt_empty)
        // A complete dd/MM/yyyy date has exactly 10 characters.
        if (textOf(R.id.edtNewPickUpPatientDOB).length != 10) return getString(R.string.valid_dob_msg)
        if (textOf(R.id.edtNewPickUpPatientCity).isEmpty()) return getString(R.string.msg_please_enter_city)
        if (patientTypeConfig?.configValue == "3" && !employeeIdValidated) return getString(R.string.enter_emp_id_msg)
        return null
    }

    /** The patient as entered in the form (for the validation sheets and the offline copy). */
    fun buildPatientItem(): PatientItem = PatientItem().also {
        it.firstName = textOf(R.id.edtNewPickUpPatientName)
        it.lastName = textOf(R.id.edtNewPickUpPatientLastName)
        it.phoneNumber = textOf(R.id.edtNewPickUpMobile)
        it.dob = textOf(R.id.edtNewPickUpPatientDOB)
        it.salutation = salutationConfig?.configLabel
        // A configValue that is not a number gives a null gender or type.
        it.gender = genderConfig?.configValue?.toIntOrNull()
        it.patientType = patientTypeConfig?.configValue?.toIntOrNull()
        it.email = textOf(R.id.edtNewPickUpPatientEmail).ifEmpty { null }
        it.address = buildAddress()
    }

    private fun buildAddress(): Address = Address().also {
        it.city = textOf(R.id.edtNewPickUpPatientCity)
        it.locality = textOf(R.id.edtNewPickUpPatientLocality)
        // An empty or non-numeric pincode becomes null.
        it.pincode = textOf(R.id.edtNewPickUpPatientPincode).toIntOrNull()
        it.address = textOf(R.id.edtNewPickUpPatientAddress)
        // State and country have no fields in the form, so they come from the patient's or the
        // family's address.
        it.state = patient?.address?.state ?: familyAddress?.state
        it.country = patient?.address?.country ?: familyAddress?.country
        it.latitude = latitude
        it.longitude = longitude
    }

    private fun buildRegistration(): PatientRegistrationRequest {
        val address = buildAddress()
        val typeInfo = PatientTypeInfo().also {
            it.belongsTo = textOf(R.id.edtNewPickUpCompanyName).ifEmpty { null }
            it.inVoiceAccount = corporateHandler.validationData.inVoiceAccount
            it.email = textOf(R.id.edtNewPickUpCorporateValidation).ifEmpty { null }
            // The validated employee id wins over the typed one; an empty field sends null.
            it.lplEmpId = employeeId ?: textOf(R.id.edtNewPickUpLplEmployeeId).ifEmpty { null }
            it.lplRelation = employeeCategory ?: relationConfig?.configLabel
        }
        val attributes = Attributes().also {
            it.firstName = textOf(R.id.edtNewPickUpPatientName)
            it.lastName = textOf(R.id.edtNewPickUpPatientLastName)
            it.phoneNumber = textOf(R.id.edtNewPickUpMobile)
            it.phoneCode = "+91"
            it.dob = textOf(R.id.edtNewPickUpPatientDOB)
            it.salutation = salutationConfig?.configLabel
            it.gender = genderConfig?.configValue?.toIntOrNull()
            // An unset patient type is sent as 0.
            it.patientType = patientTypeConfig?.configValue?.toIntOrNull() ?: 0
            it.relationType = relationConfig?.configLabel
            it.email = textOf(R.id.edtNewPickUpPatientEmail).ifEmpty { null }
            it.patientTypeInfo = typeInfo
            it.address = com.peldevex.phlebo.network.request.patient.Address(
                address.country, address.pincode, address.address, address.city, address.street,
                address.latitude, address.hNo, address.locality, address.state, address.longitude, address.landmark
            )
        }
        return PatientRegistrationRequest(attributes)
    }

    /** Registers a new patient (online or offline) or goes on with the chosen one. */
    fun proceed() {
        val chosen = patient
        // An existing patient that is not being edited skips registration entirely.
        if (chosen != null && !isEditMode) {
            openTestSelection(chosen)
            return
        }
        val request = buildRegistration()
        // Editing an order's patient (From 7) updates the patient instead of registering a new
        // one.
        if (chosen != null && registrationMode == 7) {
            updatePatient(chosen, request)
            return
        }
        val api = NetworkService.patientApi
        // Needs both a connection and a non-null patientApi; otherwise the registration is saved
        // offline.
        if (isConnected() && api != null) {
            showProgress(requireContext())
            registration = api.patientRegistration(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    dismissProgress()
                    // A reply without data counts as a failure and shows the server's message.
                    val registered = response.data
                    if (registered != null) {
                        patient = registered
                        patientId = registered.id
                        // With isEditMode false, a later proceed opens the tests again without
                        // registering a second time.
                        isEditMode = false
                        openTestSelection(registered)
                    } else {
                        showShortToast(response.message ?: getString(R.string.something_went_wrong))
                    }
                }, { error ->
                    dismissProgress()
                    showShortToast(error.message ?: getString(R.string.something_went_wrong))
                })
        } else {
            saveOffline(request)
        }
    }

    /** The edited details of an order's patient (From 7) go to patient/update. */
    private fun updatePatient(chosen: PatientItem, request: PatientRegistrationRequest) {
        val a = request.attributes ?: return
        val address = a.address
        val attributes = UpdatePatientAttributes(
            patientId = chosen.id, firstName = a.firstName, lastName = a.lastName, dob = a.dob, salutation = a.salutation,
            gender = a.gender, patientType = a.patientType, email = a.email, phoneNumber = a.phoneNumber,
            phoneCode = a.phoneCode, relationType = chosen.relationType, patientTypeInfo = a.patientTypeInfo,
            address = com.peldevex.phlebo.network.request.patient.update.Address(
                hNo = address?.hNo, locality = address?.locality, street = address?.street, city = address?.city,
                state = address?.state, country = address?.country, latitude = address?.latitude,
                longitude = address?.longitude, pincode = address?.pincode, address = address?.address, landmark = address?.landmark
            )
        )
        showProgress(requireContext())
        (presenter as PhleboPresenter).updatePatient(UpdatePatientRequest(attributes), REQUEST_UPDATE)
    }

    /**
     * Without a network the registration is kept for the upload worker, the patient is stored under
     * a temporary id and a local order is opened for it.
     */
    private fun saveOffline(request: PatientRegistrationRequest) {
        val activity = activity ?: return
        val tempId = UUID.randomUUID().toString()
        // Marks the stored request as made offline.
        request.attributes?.offline = true
        // The patient id, temp id and unique id all get the same tempId, so the stored patient,
        // the pending registration and the order all point to it.
        val item = buildPatientItem().also {
            it.tempPatientId = tempId
            it.patientId = tempId
            it.patientUniqueId = tempId
            it.offline = true
            it.isPatientValidated = false
            it.relationType = request.attributes?.relationType
        }
        // The order gets a second random UUID, separate from the patient's tempId.
        val order = CreateOrderEntity(
            UUID.randomUUID().toString(), "", tempId, item.address?.city.orEmpty(),
            item.address?.locality.orEmpty(), item.address?.pincode, item.address?.address.orEmpty(), 0
        )
        val database = PhleboDatabase.getInstance(activity)
        // The three inserts run on IO. The rest runs back on the main thread and is skipped if the
        // fragment's scope is cancelled first.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                database.patientRegistrationDao().insert(PatientRegistrationOffline(tempId, request.attributes))
                database.patientListDao().insert(item)
                database.createOrderDao().insert(order)
            }
            patient = item
            patientId = tempId
            isEditMode = false
            // Only the offline path passes an orderId to the test selection.
            openTestSelection(item, order.tempOrderId)
        }
    }

    /** The test selection for [item]; its result comes back with request 13. */
    private fun openTestSelection(item: PatientItem, orderId: String? = null) {
        val activity = activity ?: return
        val intent = Intent(activity, TestSelectionActivity::class.java)
        intent.putExtra("patientDetails", item)
        // The "patientid" extra carries the patient type, 0 when unset.
        intent.putExtra("patientid", item.patientType ?: 0)
        intent.putExtra("From", registrationMode)
        intent.putExtra("screenMode", screenMode)
        intent.putExtra("extraCovidParam", covidSymptom)
        intent.putExtra("orderInfo", orderInfo)
        intent.putExtra("isChildOrder", registrationMode == 0 && orderInfo != null) // From 0 with the parent's orderInfo: a child order
        orderId?.let { intent.putExtra("orderId", it) }
        proceedSelected = true
        // Proceed stays marked until the test selection returns RESULT_OK.
        findCachedView(R.id.tvNewPickUpPatientProceed)?.isSelected = true
        startActivityForResult(intent, REQUEST_TESTS)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The image helper asks for the camera or storage through this screen, so it gets the answer.
        imageSelectionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the image helper first, whatever its request code.
        imageSelectionHelper?.onActivityResult(requestCode, resultCode, data)
        // A cancelled test selection leaves proceed marked.
        if (requestCode == REQUEST_TESTS && resultCode == Activity.RESULT_OK) {
            findCachedView(R.id.tvNewPickUpPatientProceed)?.isSelected = false
        }
    }

    private fun showConfigDialog(configs: List<ConfigEntity>, listener: (Array<String>) -> android.content.DialogInterface.OnClickListener) {
        val context = context ?: return
        // The listener gets the same label array, so a tapped index is also the index into
        // configs.
        val labels = configs.map { it.configLabel }.toTypedArray()
        AlertDialog.Builder(context).setItems(labels, listener(labels)).show()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(model: Any, requestCode: Int) {
        // Replies that arrive after the view is gone are dropped.
        if (view == null) return
        when (requestCode) {
            REQUEST_SEARCH -> {
                dismissProgress()
                // Null data from the search becomes an empty family.
                val patients = ArrayList((model as PatientSearchResponse).data.orEmpty())
                onFamilyLoaded(patients)
            }
            REQUEST_LOCAL_PATIENTS -> onFamilyLoaded(ArrayList(model as List<PatientItem>))
            REQUEST_PATIENT_TYPE -> PatientTypeChangeHandler(this).invoke(model as ConfigEntity)
            REQUEST_GENDERS -> cityList = ArrayList(model as List<ConfigEntity>)
            REQUEST_SALUTATIONS -> configListC = ArrayList(model as List<ConfigEntity>)
            REQUEST_PATIENT_TYPES -> salutationConfigs = ArrayList(model as List<ConfigEntity>)
            REQUEST_RELATIONS -> {
                configEntities = ArrayList(model as List<ConfigEntity>)
                // The list is sorted before the spinner gets its labels, so a spinner position is
                // also the configEntities index that selectRelation and setSelection use.
                configEntities.sortWith(NewPickUpPatientDetailFragment.ConfigLabelComparator())
                (findCachedView(R.id.spnNewPickUpRelation) as Spinner).adapter = ArrayAdapter(
                    requireContext(), android.R.layout.simple_spinner_dropdown_item, configEntities.map { it.configLabel }
                )
            }
            REQUEST_GENDER_LIST -> {
                val genders = model as List<ConfigEntity>
                cityList = ArrayList(genders)
                // The dialog variant also replaces the cached gender list, so showPatient later
                // matches against the same entries.
                showConfigDialog(genders) { labels -> GenderSelectionListener(this, genders, labels) }
            }
            REQUEST_SALUTATION_LIST -> {
                val titles = model as List<ConfigEntity>
                configListC = ArrayList(titles)
                showConfigDialog(titles) { labels -> GenderTitleListener(this, titles, labels) }
            }
            REQUEST_PATIENT_TYPE_LIST -> showPatientTypes(model as List<ConfigEntity>)
            REQUEST_DOCUMENTS -> showDocuments((model as PatientDocumentResponse).data)
            REQUEST_UPDATE -> {
                dismissProgress()
                // Falls back to the current patient when the reply has no data, then returns it to
                // the calling activity as "patientInfo" and finishes it.
                val updated = (model as PatientRegistrationResponse).data ?: patient
                patient = updated
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra("patientInfo", updated))
                activity?.finish()
            }
        }
    }

    override fun onError(msg: ErrorResponse) {
        dismissProgress()
        // Any error resets the form state, so a failed search re-enables proceed.
        setFormState(0)
        showShortToast(msg.message ?: getString(R.string.something_went_wrong))
    }

    private fun onFamilyLoaded(patients: ArrayList<PatientItem>) {
        setFormState(0)
        // The first member that has an address gives the family address; with none it becomes
        // null.
        familyAddress = patients.firstOrNull { it.address != null }?.address
        localityText = familyAddress?.locality ?: getString(R.string.new_pickup)
        PatientRelationDialogCoroutine(this, patients).invoke()
    }

    private fun showPatientTypes(types: List<ConfigEntity>) {
        val activity = activity ?: return
        salutationConfigs = ArrayList(types)
        val sheet = PatientTypeFragment(types)
        // The sheet opens on the current type and employee id, and PatientTypeChangeHandler
        // receives the new choice.
        sheet.selectedConfig = patientTypeConfig
        sheet.employeeId = employeeId
        sheet.onTypeSelected = PatientTypeChangeHandler(this)
        sheet.show(activity.supportFragmentManager, PatientTypeFragment::class.java.simpleName)
    }

    /** The patient's stored documents fill the front and back slots. */
    private fun showDocuments(list: List<Document>?) {
        documents = list
        // An empty or null list is still stored, but the slots are left as they are.
        if (list.isNullOrEmpty()) return
        (findCachedView(R.id.ivNewPickUpPatientFrontAttachment) as ImageView).setImageResource(R.drawable.ic_attachment)
        findCachedView(R.id.ivNewPickUpPatientDeleteFront)?.visibility = View.VISIBLE
        // Only two slots exist; any documents after the second are stored but neither shown nor
        // marked.
        list[0].displaying = true
        if (list.size > 1) {
            (findCachedView(R.id.ivNewPickUpPatientBackAttachment) as ImageView).setImageResource(R.drawable.ic_attachment)
            findCachedView(R.id.ivNewPickUpPatientDeleteBack)?.visibility = View.VISIBLE
            list[1].displaying = true
        }
        // Example: an unvalidated type 1 patient shows the document layout, while types 0 and 3,
        // or a validated patient, do not. With no patient, both checks see null and the layout
        // shows.
        if (patient?.isPatientValidated != true && patient?.patientType != 0 && patient?.patientType != 3) {
            findCachedView(R.id.lytDocuments)?.visibility = View.VISIBLE
        }
    }
}
