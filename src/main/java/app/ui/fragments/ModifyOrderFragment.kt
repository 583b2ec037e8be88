/*
 * Shows the modify-order bottom layout. Pressing the delete button wires the yes and cancel
 * buttons to close the fragment and attaches the order tests adapter to the list. Until delete is
 * pressed, this code gives yes and cancel no listener and the list no adapter.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OrderTestsAdapter
import com.peldevex.phlebo.R

class ModifyOrderFragment : BaseFragment() {

    /**
     * One adapter per fragment instance, created with orderStatus 1 before any view exists;
     * repeated delete presses reattach this same adapter.
     */
    private val orderTestsAdapter = OrderTestsAdapter().apply {
        orderStatus = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupShowListener()
        return inflater.inflate(R.layout.fragment_modify_order_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout lacks any of these ids, the call on the null lookup result throws.
        view.findViewById<Button>(R.id.modifyOrderDeleteBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                view.findViewById<Button>(R.id.yesBtn).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        dismiss()
                    }
                })
                view.findViewById<Button>(R.id.cancelBtn).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        dismiss()
                    }
                })
                val rv = view.findViewById<RecyclerView>(R.id.modifyTestsRv)
                rv.adapter = orderTestsAdapter
            }
        })

    }
}
