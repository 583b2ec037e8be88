package app.network.callback

// The Kotlin callers reach these PhleboPresenter calls with default and named arguments, which a
// Java method can't take; each one fills the defaults and hands the call to the presenter's
// $default method, as the compiled default-argument calls did. Callers outside this package
// import them (import app.network.callback.loadTests, ...).

/**
 * A page of the tests of a city. isPackage (also named fromRange or consultationTypeID by
 * callers) selects tests (0) or packages (1).
 */
fun PhleboPresenter.loadTests(
    pageSize: Int,
    page: Int,
    cityId: String,
    query: String? = null,
    parentId: Int? = null,
    groupId: Int? = null,
    isPackage: Int? = null,
    tag: String? = null,
    apiRequestCode: Int = -1,
    fromRange: Int? = null,
    consultationTypeID: Int? = null,
    requestCode: Int = apiRequestCode
) {
    PhleboPresenter.`loadTests$default`(
        this, pageSize, page, cityId, query, parentId, groupId,
        isPackage ?: fromRange ?: consultationTypeID, tag, requestCode, 0
    )
}

/** The packages of a city: the login chain passes the package filter as labId = 1 (and isPackage = 1 on later pages). */
fun PhleboPresenter.loadTestsAll(
    pageSize: Int,
    page: Int,
    cityId: String,
    isPackage: Int? = null,
    labId: Int? = null,
    apiRequestCode: Int = -1
) {
    PhleboPresenter.`loadTests$default`(this, pageSize, page, cityId, null, null, null, isPackage ?: labId, null, apiRequestCode, 0)
}

/** The tests or packages (isPackage = 1) offered in a city; filterId (or active) filters them. */
fun PhleboPresenter.loadLocationsByCity(
    pageSize: Int,
    page: Int,
    cityId: String,
    query: String? = null,
    filterId: Int? = null,
    isPackage: Int = 0,
    apiRequestCode: Int = -1,
    active: Int? = null,
    requestCode: Int = apiRequestCode
) {
    PhleboPresenter.`loadLocationsByCity$default`(this, pageSize, page, cityId, query, filterId ?: active, isPackage, requestCode, 0)
}

/** A page of discount groups; the server takes the page before the size. */
fun PhleboPresenter.loadDiscountGroupsDefault(
    pageSize: Int,
    page: Int,
    discountCode: String? = null,
    apiRequestCode: Int = -1,
    requestCode: Int = apiRequestCode
) {
    PhleboPresenter.`loadDiscountGroups$default`(this, pageSize, page, discountCode, requestCode, 0)
}

/**
 * A page of corporates of the stored city. Without a status the active ones (status 1) are asked
 * for. The data area may be named dataAreaCode or dataAreaId.
 */
fun PhleboPresenter.loadCorporateData(
    page: Int = 1,
    pageSize: Int = 50,
    status: Int? = 1,
    type: Int? = null,
    dataAreaCode: String? = null,
    apiRequestCode: Int = -1,
    dataAreaId: String? = null,
    requestCode: Int = apiRequestCode
) {
    val mask = if (status == 1) 4 else 0
    PhleboPresenter.`loadCorporateData$default`(this, page, pageSize, status, type, dataAreaCode ?: dataAreaId, requestCode, mask)
}

/** The localities of a city. */
fun PhleboPresenter.loadLocalities(
    cityName: String,
    stateName: String,
    query: String? = null,
    apiRequestCode: Int = -1
) {
    PhleboPresenter.`loadLocalities$default`(this, cityName, stateName, query, apiRequestCode, 0)
}

/** The stored corporates; an empty filter gives the full list. */
fun PhleboPresenter.loadCorporates(filter: String = "", requestCode: Int = -1) {
    PhleboPresenter.`loadCorporates$default`(this, filter, requestCode, 0)
}

/** The performance figures between two dates (dd-MM-yyyy). */
fun PhleboPresenter.loadPerformanceStats(fromDate: String, toDate: String, requestCode: Int = -1) {
    PhleboPresenter.`loadPerformanceStats$default`(this, fromDate, toDate, requestCode, 0)
}

/** The chat messages exchanged with the supervisor. */
fun PhleboPresenter.loadChatMessages(
    page: Int? = null,
    pageSize: Int? = null,
    timestamp: Long? = null,
    sender: String? = null,
    supervisorId: String? = null,
    requestCode: Int = -1
) {
    PhleboPresenter.`loadChatMessages$default`(this, page, pageSize, timestamp, sender, supervisorId, requestCode, 0)
}

/** The batch labs of a city and state. */
fun PhleboPresenter.loadBatchLabs(cityId: String, stateId: String, requestCode: Int = -1) {
    PhleboPresenter.`loadBatchLabs$default`(this, cityId, stateId, requestCode, 0)
}

/** Page 1 of the labs (20 a page) around a point of a city. */
fun PhleboPresenter.loadLabs(
    page: Int = 1,
    pageSize: Int = 20,
    latitude: Double? = 17.385,
    longitude: Double? = 78.4867,
    cityName: String = "hyderabad",
    query: String? = null,
    requestCode: Int = -1
) {
    PhleboPresenter.`loadLabs$default`(this, page, pageSize, latitude, longitude, cityName, query, requestCode, 0)
}
