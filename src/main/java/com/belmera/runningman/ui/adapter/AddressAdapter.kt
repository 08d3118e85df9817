/*
 * Binds each AddressBean in the list to an item_address_layout row through data binding, while
 * BindingListAdapter holds the list and builds the rows.
 */
package com.belmera.runningman.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.adapter.BindingListAdapter
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.bean.AddressBean
import com.belmera.runningman.databinding.OrderItemBinding

class AddressAdapter(context: Context):BindingListAdapter<AddressBean, OrderItemBinding>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_address_layout

    override fun convertItem(binding: OrderItemBinding?, item: AddressBean?, holder: RecyclerView.ViewHolder?) {
        // A null binding skips the row, but a null item is still passed on and sets the info
        // variable to null.
        binding?.setVariable(BR.info,item)
    }
}
