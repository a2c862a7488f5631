/*
 * Maps the select-with-text item layout's views into SelectWithTextItemBinding and tracks whether
 * a rebind is pending. mapBindings fills seven slots, with the root in slot 0 and the six IDs from
 * sViewsWithIds in slots 1 to 6. The private constructor casts each slot into its field. It keeps
 * no variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.app.extension.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.extension.R;

public class SelectWithTextItemBindingImpl extends SelectWithTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indexes; tv_title at 1 becomes tvTitle, and et_note at 6 becomes etNote,
        // the first constructor argument.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_select_container, 2);
        sViewsWithIds.put(R.id.iv_select_cursor, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
        sViewsWithIds.put(R.id.tv_value2, 5);
        sViewsWithIds.put(R.id.et_note, 6);
    }

    public SelectWithTextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectWithTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag through llRoot, since llRoot is the root; setRootTag then records
        // this binding on root.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id without storing a value, as the binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones at field initialization, then to 1 by invalidateAll in the constructor; only
     * executeBindings returns it to 0, which makes hasPendingBindings false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
