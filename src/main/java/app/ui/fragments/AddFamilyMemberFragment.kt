/*
 * Shows the add-family-member layout, whose only wired control, tvAddRelation, closes the fragment
 * through dismiss without reading any entered data. The view is inflated with fitsSystemWindows
 * turned off, and onViewCreated registers the fragment itself as the click listener.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peldevex.phlebo.R

class AddFamilyMemberFragment : BaseFragment(), View.OnClickListener {

    override fun onViewDestroyed() {

    }

    /**
     * A null view or any other id is ignored.
     */
    override fun onClick(view: View?) {
        view?.let {
            if (it.id == R.id.tvAddRelation) {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_family_member, container, false).also {
            it.fitsSystemWindows = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tvAddRelation).setOnClickListener(this)

    }

}
