package app.ui.fragments

/**
 * The base the first commit's fragments and MvpFragment name: BaseBottomSheet under the name they
 * use (its progress dialog, show listener and onViewDestroyed hook are what they call). A class
 * rather than a typealias, since Java files (DiscountGroupFragment, FamilyMembersFragment,
 * BottomNavListener) name it as a type.
 */
abstract class BaseFragment : BaseBottomSheet()
