/*
 * ViewModel that exposes two observable strings, firstText and secondText, for data-bound layouts
 * to read and write.
 */
package com.belmera.runningman.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class FormViewModel extends ViewModel {

    public final ObservableField<String> firstText;
    public final ObservableField<String> secondText;

    public FormViewModel() {
        new ObservableField<>();
        firstText = new ObservableField<>();
        secondText = new ObservableField<>();
        new ObservableField<>();
    }

}
