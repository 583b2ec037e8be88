/*
 * Shows each ordered test as a row with its name, price, at most one discount line and optional
 * supplementary-test sublists, plus delete and info buttons. Callers set testItems, orderStatus,
 * wellnessData and the callbacks before binding. The view holder wires the buttons once. A delete
 * click checks connectivity, records the removed id in selectedTestIds, edits testItems in place
 * using wellnessData package links, and then reports through onTestSelected or onMessage. An info
 * tap reports the row and the finger-up screen coordinates through onItemInfoClick.
 */
package app.adapters

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.SupplementaryTestAdapter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.response.tests.wellness.WellnessData

class OrderTestsAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var testItems: MutableList<TestInfoItem>?=null;
    @JvmField
    var orderStatus :Int = 0;
    var wellnessData: WellnessData?=null;
    /**
     * Receives the adapter position, the tapped button and the raw screen x and y of the finger-up
     * event.
     */
    var onItemInfoClick:((Int,View,Float,Float)-> Unit)={position,view,x,y->}
    /**
     * Collects ids of deleted tests across every delete click; nothing here clears it.
     */
    val selectedTestIds = ArrayList<String>()
    /**
     * Called with an empty string when a delete cannot go ahead: only one row is left, or removal
     * would orphan a package leaving one test.
     */
    var onMessage:((String)->Unit)= {}
    /**
     * Receives the clicked item when a delete leaves the list non-empty.
     */
    var onTestSelected:((TestInfoItem)->Unit)={}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderDetailViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_order_detail, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates OrderDetailViewHolder.
        val viewholder = holder as OrderDetailViewHolder

        if(orderStatus==2){
            viewholder.itemView.findViewById<ImageButton>(R.id.ibOrderDetailDelete).visibility=View.VISIBLE
        }
        else if(orderStatus==0){
            viewholder.itemView.findViewById<ImageButton>(R.id.ibOrderDetailDelete).visibility=View.GONE
        }

       testItems?.get(viewholder.adapterPosition)?.let { item->
            viewholder.itemView.findViewById<TextView>(R.id.orderDetailNameTv).text=item.name;
            viewholder.itemView.findViewById<TextView>(R.id.orderDetailPriceTv).text =
                String.format("%s %.0f", viewholder.itemView.context.getString(R.string.rupee_sym), item.unitPrice?.toFloat());


            // Makes sure at most one discount shows, in priority order: the item discount, then
            // the coupon discount, then the full price of a DCP test.
            var hasDiscount=false

           // Null amounts default to "0". The literal text "null" is checked separately; in that
           // case this branch is skipped and the discount view keeps its previous visibility.
           val discount=item.discountAmount ?: "0"
           val couponItemDiscount=item.couponItemDiscount ?: "0"

           if(!discount.equals("null",true)) {
                   if(discount.toFloat()==0f){
                           viewholder.itemView.findViewById<TextView>(R.id.orderDetailDiscountPriceTv).visibility = View.GONE
                   }else{
                       if(item.discountAmount?.equals("null",true)!=true && (item.discountAmount?.toFloat() ?:0f >0f) ){
                           viewholder.itemView.findViewById<TextView>(R.id.orderDetailDiscountPriceTv).visibility = View.VISIBLE
                           viewholder.itemView.findViewById<TextView>(R.id.orderDetailDiscountPriceTv).apply {
                               // For example, discountAmount "50" renders as the rupee-symbol
                               // string, a space and "50.00", prefixed with a minus sign.
                               text = String.format("-%s %.2f", viewholder.itemView.context.getString(R.string.rupee_sym), item.discountAmount?.toFloat())
                               hasDiscount=true
                           }
                       }
                   }
           }

           // The coupon discount is only shown when there is no item discount
           if(!hasDiscount &&  !couponItemDiscount.equals("null",true)) {
               if(couponItemDiscount.toFloat()==0f) {
                   viewholder.itemView.findViewById<TextView>(R.id.orderDetailDiscountPriceTv).visibility = View.GONE
               }
               else {
                   if(!item.couponItemDiscount.equals("null",true)&& item.couponItemDiscount!=null && (item.couponItemDiscount!!.toFloat() >0f)){
                       viewholder.itemView.findViewById<TextView>(R.id.orderDetailDiscountPriceTv).visibility = View.VISIBLE
                       viewholder.itemView.findViewById<TextView>(R.id.orderDetailDiscountPriceTv).apply {
                           text = String.format("-%s %.2f", viewholder.itemView.context.getString(R.string.rupee_sym), item.couponItemDiscount?.toFloat())
                           hasDiscount=true
                       }
                   }
               }
           }


           // A DCP test with no other discount shows its whole unit price as a deduction with no
           // decimals, so unitPrice 300 gives minus-symbol 300.
           if(!hasDiscount && item.isDcpTest==true) {
               viewholder.itemView.findViewById<TextView>(R.id.orderDetailDiscountPriceTv).visibility = View.VISIBLE
               viewholder.itemView.findViewById<TextView>(R.id.orderDetailDiscountPriceTv).apply {
                   text = String.format("-%s %.0f", viewholder.itemView.context.getString(R.string.rupee_sym), item.unitPrice?.toFloat()?:0f)
               }
           }
            // The supplementary list is shown only if at least one entry has suppItemFree equal to
            // 0; free entries alone keep it hidden.
            var hasVisibleData=false
            item?.also {
                item.supplementaryTests?.let { list->
                    for (x in list){
                        if(x.suppItemFree==0){
                            hasVisibleData=true
                            break
                        }
                    }
                }
                viewholder.itemView.findViewById<RecyclerView>(R.id.rvSupplymentaryList).visibility = if (hasVisibleData) View.VISIBLE else View.GONE
                // Supplementary-test rows (isSuppTest 1) get no info button.
                if(it.isSuppTest==1){
                    viewholder.itemView.findViewById<ImageButton>(R.id.orderDetailInfoIb).visibility = View.GONE
                }else{
                    viewholder.itemView.findViewById<ImageButton>(R.id.orderDetailInfoIb).visibility = View.VISIBLE
                }
            }
            // An adapter is attached only when the list is visible. It receives a new ArrayList
            // holding just the non-free entries.
            viewholder.itemView.findViewById<RecyclerView>(R.id.rvSupplymentaryList).run{
                if(hasVisibleData){
                    adapter = SupplementaryTestsAdapter().apply {
                        supplementaryTests=item.supplementaryTests?.filter {
                            it.suppItemFree == 0
                        }?.let { ArrayList(it) }
                    }
                }
            }

            // Rows with rsr supplementary tests show the expand button. The toggle listener
            // controls the list from there, and without such tests both the button and the list
            // are hidden.
            if(item.rsrSuppTests!=null && item.rsrSuppTests?.isNotEmpty()==true){
                viewholder.itemView.findViewById<AppCompatImageButton>(R.id.ibSuppTests).visibility=View.VISIBLE
                viewholder.itemView.findViewById<AppCompatImageButton>(R.id.ibSuppTests).setOnClickListener ( ExpandToggleListener(viewholder))
                viewholder.itemView.findViewById<RecyclerView>(R.id.rvRsrSuppTestsList).run {
                    adapter = SupplementaryTestAdapter().apply {
                        testList= item.rsrSuppTests
                    }
                }
            }else{
                viewholder.itemView.findViewById<AppCompatImageButton>(R.id.ibSuppTests).visibility=View.GONE
                viewholder.itemView.findViewById<RecyclerView>(R.id.rvRsrSuppTestsList).visibility=View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return testItems?.size ?: 0;
    }

    inner class OrderDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Listeners are attached once per holder and read adapterPosition at click time, so they
         * follow the row the holder is currently bound to.
         */
        init {
            itemView.findViewById<ImageButton>(R.id.ibOrderDetailDelete).setOnClickListener {
                val connectivityManager =
                    itemView.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Offline taps only show a toast and change nothing.
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {

                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val removedTestItem = testItems?.get(adapterPosition)
                    // The last remaining row cannot be deleted; that case falls through to
                    // onMessage("").
                    if ( testItems?.size ?: 0 > 1 ){
                        if(!TextUtils.isEmpty(removedTestItem?.id)){
                            selectedTestIds.add(removedTestItem?.id ?: "")
                        }
                        // A copy without the clicked row, so package membership can be checked
                        // before testItems itself is changed.
                        val remainingTests=  ArrayList<TestInfoItem>(testItems as ArrayList<TestInfoItem>).apply { removeAt(adapterPosition) }
                        // Wellness packages none of whose component tests remain after the removal
                        val commonIds = arrayListOf<String>()
                        // For each wellness entry whose package code is still a row, this gathers
                        // every entry of that package and asks whether any remaining row matches
                        // one of its component itemIds. If none does, the package code is added
                        // once. For example, package P with components A and B, with rows [P, B]
                        // and B deleted, leaves [P], so P is collected.
                        wellnessData?.testCityWellness?.forEach {
                            val test = remainingTests.find {test-> test.testCode == it.wellnessItemId }
                            if (test != null) {
                                val wellness = wellnessData?.testCityWellness?.filter {
                                    it.wellnessItemId == test.testCode
                                }
                                if (remainingTests.none {
                                        (wellness?.isNotEmpty()==true && wellness.any { w->
                                            w.itemId==it.testCode
                                        })} && !commonIds.contains(it.wellnessItemId)
                                ){
                                    commonIds.add(it.wellnessItemId ?: "")
                                }
                            }
                        }

                        // The clicked row is removed and animated out only when no package is
                        // orphaned.
                        if(commonIds.isEmpty()){
                            (testItems as ArrayList<TestInfoItem>).removeAt(adapterPosition)
                            notifyItemRemoved(adapterPosition)
                        }
                        // If one test would remain and a package is orphaned, nothing is removed.
                        if (remainingTests.size == 1 && commonIds.isNotEmpty()) {
                            onMessage("")
                        }
                        else {
                            // Otherwise every row whose testCode equals an orphaned package code
                            // is removed from testItems.
                            commonIds.forEach {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    (testItems as ArrayList<TestInfoItem>).removeIf { item ->
                                        item.testCode == it
                                    }
                                }else{
                                    // Below API 24, matching indices are collected and removed
                                    // from highest to lowest, so earlier indices stay valid; the
                                    // scan and removal then run a second time.
                                    val listOfItemsToRemove = ArrayList<Int>()
                                    testItems?.forEachIndexed { index, item ->
                                        if(item.testCode==it)
                                            listOfItemsToRemove.add(index)
                                    }
                                    listOfItemsToRemove.asReversed().forEach {
                                        (testItems as ArrayList<TestInfoItem>).removeAt(it)
                                    }
                                    listOfItemsToRemove.clear()
                                    testItems?.forEachIndexed { index, item ->
                                        if(item.testCode==it)
                                            listOfItemsToRemove.add(index)
                                    }
                                    listOfItemsToRemove.asReversed().forEach {
                                        (testItems as ArrayList<TestInfoItem>).removeAt(it)
                                    }
                                }


                            }
                        }
                        // A non-empty list ends the click here with the clicked item, even if
                        // onMessage was already called.
                        if(testItems?.isNotEmpty()==true){
                            onTestSelected.invoke(removedTestItem!!)
                            return@setOnClickListener
                        }
                    }
                    onMessage("")
                }else{
                    Toast.makeText(
                        itemView.context,
                        itemView.context.getString(R.string.alert_internet_not_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            itemView.findViewById<ImageButton>(R.id.orderDetailInfoIb).run {
                // The listener consumes every touch event but acts only on finger-up, performing
                // the click before reporting raw coordinates for a valid position.
                this.setOnTouchListener { view, event ->
                    if(event.action == MotionEvent.ACTION_UP) {
                        view.performClick()
                        if (adapterPosition != RecyclerView.NO_POSITION) onItemInfoClick(adapterPosition,view,event.rawX,event.rawY)
                    }
                    true
                }
            }
        }
    }
}
