/*
 * Concrete binding for the permission-request dialog. It maps twelve id-marked views plus the root
 * into a thirteen-slot array, passes them to the parent in its parameter order, then marks the
 * binding dirty and requests a rebind. Nothing in the layout reads the view model, so a rebind
 * only clears the dirty mask. mDirtyFlags, locked on this object, links invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package com.lantalix.guardian.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.guardian.authenticator.R;

public class DialogRequireBindingImpl extends DialogRequireBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 follow the layout's view ids; slot 0 is reserved for the root view, which
        // becomes layoutMain.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_wrapper, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.layout_box_location, 3);
        sViewsWithIds.put(R.id.img_location, 4);
        sViewsWithIds.put(R.id.text_location, 5);
        sViewsWithIds.put(R.id.text_location_exp, 6);
        sViewsWithIds.put(R.id.layout_box_camera, 7);
        sViewsWithIds.put(R.id.img_camera, 8);
        sViewsWithIds.put(R.id.text_camera, 9);
        sViewsWithIds.put(R.id.text_camera_exp, 10);
        sViewsWithIds.put(R.id.permission_setting_text, 11);
        sViewsWithIds.put(R.id.btn_setting, 12);
    }

    public DialogRequireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 equals the twelve id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRequireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot table, for example btnSetting comes from R.id.btn_setting,
        // which maps to slot 12 and is passed first. Reordering either side would hand the wrong
        // view to a field or fail the cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; because the mask is now nonzero, hasPendingBindings returns
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.lantalix.guardian.authenticator.presentation.view.permission.RequirePermissionDialogViewModel) variable);
        }
        else {
            // Returning false for any other id lets generic callers detect that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantalix.guardian.authenticator.presentation.view.permission.RequirePermissionDialogViewModel ViewModel) {
        // Stores the reference without requesting a rebind, since no view in this binding depends
        // on it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every change reports as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
