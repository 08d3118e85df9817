/*
 * Edits the optional invoice details: address and phone, bank and account, and a note. Starting
 * values come in as intent extras, and each field has a live character counter. The edited texts
 * are returned to the launching screen through setResult. Counters are set once in onCreateContent
 * for the prefilled text and then kept current by one TextWatcher per field. The confirm button
 * sends all three values back under the same keys they were read with.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.util.SoftKeyboardAdjuster

class InvoiceMoreContentActivity : BaseActivity() {
    /**
     * These are the starting values from the launching intent; each is null when its extra is
     * absent.
     */
    private var addressValue: String? = null
    private var accountValue: String? = null
    private var noteValue: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_more_content
    }

    override fun getTitleResId(): Int {
        return R.string.invoice_input_title
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            addressValue = intent.getStringExtra("addressValue")
            accountValue = intent.getStringExtra("accountValue")
            noteValue = intent.getStringExtra("noteValue")
        }
        val addressCountTextView = findViewById<TextView>(R.id.addressCountTextView)
        // Each counter starts at zero and is overwritten below only when the matching extra is
        // non-empty.
        addressCountTextView.setText(String.format(getString(R.string.invoice_more_input_count), 0))
        val accountCountTextView = findViewById<TextView>(R.id.accountCountTextView)
        accountCountTextView.setText(String.format(getString(R.string.invoice_more_input_count), 0))
        val noteCountTextView = findViewById<TextView>(R.id.noteCountTextView)
        noteCountTextView.setText(String.format(getString(R.string.invoice_more_input_count_note), 0))
        if (!TextUtils.isEmpty(addressValue)) {
            val addressEditText = findViewById<EditText>(R.id.addressEditText)
            // The text is set before any TextWatcher is attached further down, so the counter has
            // to be updated by hand here. For an addressValue of "abc", the count is formatted
            // with 3.
            addressEditText.setText(addressValue)
            val addressCountText = findViewById<TextView>(R.id.addressCountTextView)
            addressCountText.setText(String.format(getString(R.string.invoice_more_input_count), addressValue?.length))
        }
        if (!TextUtils.isEmpty(accountValue)) {
            val accountEditText = findViewById<EditText>(R.id.accountEditText)
            accountEditText.setText(accountValue)
            val accountCountText = findViewById<TextView>(R.id.accountCountTextView)
            accountCountText.setText(String.format(getString(R.string.invoice_more_input_count), accountValue?.length))
        }
        if (!TextUtils.isEmpty(noteValue)) {
            val noteEditText = findViewById<EditText>(R.id.noteEditText)
            noteEditText.setText(noteValue)
            val noteCountText = findViewById<TextView>(R.id.noteCountTextView)
            // TextUtils.isEmpty returns false only for non-null, non-empty text, so the !! follows
            // the check above. The note counter uses its own format resource.
            noteCountText.setText(String.format(getString(R.string.invoice_more_input_count_note), noteValue!!.length))
        }
        SoftKeyboardAdjuster.attach(this, R.id.invoiceMoreScrollView, R.id.noteEditText)
        val confirmButton = findViewById<TextView>(R.id.confirmButton)
        confirmButton.setText("提交")
        setClickThrottle(findViewById<TextView>(R.id.confirmButton), 1)
        val addressEditText = findViewById<EditText>(R.id.addressEditText)
        addressEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val addressCountText = findViewById<TextView>(R.id.addressCountTextView)
                val addressEditText = findViewById<EditText>(R.id.addressEditText)
                // This counts the whole field by reading the EditText again rather than using the
                // changed range, so typing "Room 5" gives 6. Length is in UTF-16 chars, so some
                // emoji count as 2.
                addressCountText.setText(String.format(getString(R.string.invoice_more_input_count), addressEditText.text.toString().length))
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        val accountEditText = findViewById<EditText>(R.id.accountEditText)
        accountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val accountCountText = findViewById<TextView>(R.id.accountCountTextView)
                val accountEditText = findViewById<EditText>(R.id.accountEditText)
                // Bank and account use the same counting and the same format resource as the
                // address counter.
                accountCountText.setText(String.format(getString(R.string.invoice_more_input_count), accountEditText.text.toString().length))
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        val noteEditText = findViewById<EditText>(R.id.noteEditText)
        noteEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val noteCountText = findViewById<TextView>(R.id.noteCountTextView)
                val noteEditText = findViewById<EditText>(R.id.noteEditText)
                // The note counter uses invoice_more_input_count_note instead of the shared
                // format.
                noteCountText.setText(String.format(getString(R.string.invoice_more_input_count_note), noteEditText.text.toString().length))
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun setViewClick(view: View) {
        super.setViewClick(view)
        // Only the confirm button is handled here; the view is matched by reference against the
        // one found by its id.
        if (view == findViewById<View>(R.id.confirmButton)) {
            val intent = Intent()
            val addressEditText = findViewById<EditText>(R.id.addressEditText)
            // Values go back under the same keys they were read with, so the caller can pass them
            // straight in on the next launch. Cleared fields come back as empty strings, not null.
            intent.putExtra("addressValue", addressEditText.text.toString())
            val accountEditText = findViewById<EditText>(R.id.accountEditText)
            intent.putExtra("accountValue", accountEditText.text.toString())
            val noteEditText = findViewById<EditText>(R.id.noteEditText)
            intent.putExtra("noteValue", noteEditText.text.toString())
            // The result must be set before finish so that the launching screen receives it
            // together with the data intent.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
