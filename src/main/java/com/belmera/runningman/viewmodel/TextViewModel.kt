/*
 * Exposes two observable texts and a refresh flag for data binding, all created empty in init and
 * never reassigned.
 */
package com.belmera.runningman.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class TextViewModel : ViewModel() {

    val primaryText: ObservableField<String>?
    val secondaryText: ObservableField<String>?
    val refreshCommand: ObservableField<Boolean>

    init {
        primaryText = ObservableField()
        secondaryText = ObservableField()
        refreshCommand = ObservableField()
    }
}
