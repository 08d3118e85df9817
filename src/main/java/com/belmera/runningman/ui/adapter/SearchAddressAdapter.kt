/*
 * Lists ContactBean search results, one item_search_addrress row each, with the row's data-binding
 * layout deciding what is shown of the contact.
 */
package com.belmera.runningman.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.adapter.BindingListAdapter
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.bean.ContactBean
import com.belmera.runningman.databinding.ItemTextPairBinding

class SearchAddressAdapter(context: Context): BindingListAdapter<ContactBean, ItemTextPairBinding>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_search_addrress

    override fun convertItem(binding: ItemTextPairBinding?, item: ContactBean?, holder: RecyclerView.ViewHolder?) {
        // The layout reads the contact through its searchAddress variable; a null binding leaves
        // the row unbound.
        binding?.setVariable(BR.searchAddress,item)
    }

}
