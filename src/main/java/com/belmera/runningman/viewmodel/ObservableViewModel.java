/*
 * A ViewModel subclass with no public members and no fields, so instances carry no state across
 * configuration changes.
 */
package com.belmera.runningman.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class ObservableViewModel extends ViewModel {
    public ObservableViewModel() {
        new ObservableField<>();
        new ObservableField<>();
        new ObservableField<>();
        new ObservableField<>();
        new ObservableField<>();
        new ObservableField<>();
        new ObservableField<>();
        new ObservableField<>();
    }
}
