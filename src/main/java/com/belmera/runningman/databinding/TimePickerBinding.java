/*
 * Holds the views of a time picker layout: three WheelPicker wheels for day, hour and minute
 * inside a linear layout, a title, a tvAffirm label and a shadow view. It also holds the bindable
 * timeSelector, a TimePickerDialog. The constructor sets the views only; timeSelector is filled
 * later through the subclass setter.
 */
package com.belmera.runningman.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.wheel.WheelPicker;

@SuppressWarnings("unchecked")
public abstract class TimePickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTimePicker;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final WheelPicker wheelViewDay;

  @NonNull
  public final WheelPicker wheelViewHour;

  @NonNull
  public final WheelPicker wheelViewMinute;

  /**
   * TimePickerBindingImpl reads it on each title click rather than caching it, so a newly set
   * dialog takes effect at once.
   */
  @Bindable
  protected com.belmera.runningman.ui.dialog.TimePickerDialog timeSelector;

  protected TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTimePicker, TextView tvAffirm, TextView tvTitle, View viewShadow,
      WheelPicker wheelViewDay, WheelPicker wheelViewHour, WheelPicker wheelViewMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTimePicker = llTimePicker;
    this.tvAffirm = tvAffirm;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
    this.wheelViewDay = wheelViewDay;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
  }
}
