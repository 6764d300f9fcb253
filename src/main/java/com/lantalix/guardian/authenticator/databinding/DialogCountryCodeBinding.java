/*
 * Holds typed references to the country-code dialog's root ConstraintLayout, its RecyclerView and
 * its title text view, plus a bindable CountryCodeViewModel slot. Every static inflate and bind
 * factory ends in a ViewDataBinding helper keyed to R.layout.dialog_country_code. That helper
 * builds the concrete subclass and returns it typed as this class. The views are fixed once the
 * constructor runs, while the view model can be replaced later through setViewModel.
 */
package com.lantalix.guardian.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.guardian.authenticator.R;
import com.lantalix.guardian.authenticator.presentation.view.register.dialog.CountryCodeViewModel;

public abstract class DialogCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView selectCountryText;

  /**
   * Stays null until setViewModel is called; getViewModel returns whatever was last stored, null
   * included.
   */
  @Bindable
  protected CountryCodeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 0.
   */
  protected DialogCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutMain, RecyclerView recyclerView, AppCompatTextView selectCountryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
    this.recyclerView = recyclerView;
    this.selectCountryText = selectCountryText;
  }

  public abstract void setViewModel(@Nullable CountryCodeViewModel viewModel);

  @Nullable
  public CountryCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default DataBindingComponent,
    // which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCountryCodeBinding>inflateInternal(inflater, R.layout.dialog_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated tree is attached nowhere, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<DialogCountryCodeBinding>inflateInternal(inflater, R.layout.dialog_country_code, null, false, component);
  }

  public static DialogCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_country_code layout, since the binding class
    // is looked up by that layout id.
    return (DialogCountryCodeBinding)bind(component, view, R.layout.dialog_country_code);
  }
}
