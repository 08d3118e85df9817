// Stand-in for e.a.a.a.a (a list picker dialog no library explains, kept under the name the code uses): a
// dialog listing the given items; a tap closes it and hands the item's index to the listener set with a().
package e.a.a.a

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ListView

class a(context: Context, items: List<String>) : Dialog(context) {
    private var onItemClick: ((Int) -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val listView = ListView(context)
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
        listView.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            onItemClick?.invoke(position)
        }
        setContentView(listView)
    }

    fun a(listener: (Int) -> Unit) {
        onItemClick = listener
    }
}
