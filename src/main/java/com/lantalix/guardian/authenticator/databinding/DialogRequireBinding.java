/*
 * Typed view holder for the permission-request dialog inflated from R.layout.dialog_require, with
 * a bindable RequirePermissionDialogViewModel slot. It exposes thirteen views: a settings button,
 * two images, four ConstraintLayouts and six text views. Callers obtain an instance through the
 * static inflate or bind factories. Each factory passes the layout id to ViewDataBinding, which
 * creates the concrete subclass and returns it typed as this class. All view fields are final and
 * non-null, so they can be used right after creation; only the view model changes afterwards,
 * through setViewModel.
 */
package com.lantalix.guardian.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantalix.guardian.authenticator.R;
import com.lantalix.guardian.authenticator.presentation.view.permission.RequirePermissionDialogViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Subclasses must supply the views in constructor order and implement setViewModel; the view
 * fields are set once and never reassigned.
 */
public abstract class DialogRequireBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSetting;

  @NonNull
  public final AppCompatImageView imgCamera;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final ConstraintLayout layoutBoxCamera;

  @NonNull
  public final ConstraintLayout layoutBoxLocation;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutWrapper;

  @NonNull
  public final AppCompatTextView permissionSettingText;

  @NonNull
  public final AppCompatTextView textCamera;

  @NonNull
  public final AppCompatTextView textCameraExp;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final AppCompatTextView textLocationExp;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Null until setViewModel runs; getViewModel returns the last value stored, which may be null
   * again.
   */
  @Bindable
  protected RequirePermissionDialogViewModel mViewModel;

  /**
   * The thirteen view parameters are in alphabetical name order, not layout order, so a subclass
   * must pick each from the right slot of its mapped views.
   */
  protected DialogRequireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSetting, AppCompatImageView imgCamera, AppCompatImageView imgLocation,
      ConstraintLayout layoutBoxCamera, ConstraintLayout layoutBoxLocation,
      ConstraintLayout layoutMain, ConstraintLayout layoutWrapper,
      AppCompatTextView permissionSettingText, AppCompatTextView textCamera,
      AppCompatTextView textCameraExp, AppCompatTextView textLocation,
      AppCompatTextView textLocationExp, AppCompatTextView titleText) {
    // The base class needs the component, the root and the observable-field count before any view
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.imgCamera = imgCamera;
    this.imgLocation = imgLocation;
    this.layoutBoxCamera = layoutBoxCamera;
    this.layoutBoxLocation = layoutBoxLocation;
    this.layoutMain = layoutMain;
    this.layoutWrapper = layoutWrapper;
    this.permissionSettingText = permissionSettingText;
    this.textCamera = textCamera;
    this.textCameraExp = textCameraExp;
    this.textLocation = textLocation;
    this.textLocationExp = textLocationExp;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable RequirePermissionDialogViewModel viewModel);

  @Nullable
  public RequirePermissionDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller adds getRoot() later.
    return ViewDataBinding.<DialogRequireBinding>inflateInternal(inflater, R.layout.dialog_require, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRequireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters come from no container and it is
    // attached nowhere.
    return ViewDataBinding.<DialogRequireBinding>inflateInternal(inflater, R.layout.dialog_require, null, false, component);
  }

  public static DialogRequireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRequireBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_require layout, since the binding
    // class is chosen from that layout id.
    return (DialogRequireBinding)bind(component, view, R.layout.dialog_require);
  }
}
