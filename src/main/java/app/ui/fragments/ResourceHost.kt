package app.ui.fragments

/**
 * What RsrConnectivityAction needs of its helper: the text of a string resource, for the offline
 * message. A Fragment or an Activity that declares it already has this member.
 */
interface ResourceHost {
    fun getString(resId: Int): String
}
