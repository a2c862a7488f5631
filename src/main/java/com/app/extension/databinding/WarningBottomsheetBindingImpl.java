/*
 * Binds the warning bottom-sheet layout by mapping six view ids to slots in a bindings array and
 * casting them into the parent's typed view fields. The layout has no variables or observed
 * fields, so setVariable returns true for any id, onFieldChange reports no change, and
 * executeBindings only clears the dirty flag. The constructor tags the root and then calls
 * invalidateAll, which sets the single flag and requests a rebind; hasPendingBindings reports true
 * until executeBindings clears it.
 */
package com.app.extension.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.extension.R;

public class WarningBottomsheetBindingImpl extends WarningBottomsheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are indexes into the bindings array filled by mapBindings; index 0 is taken
        // by the root ConstraintLayout, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView139, 1);
        sViewsWithIds.put(R.id.tv_warning_messsage, 2);
        sViewsWithIds.put(R.id.btn_yes, 3);
        sViewsWithIds.put(R.id.tv_yes, 4);
        sViewsWithIds.put(R.id.btn_no, 5);
        sViewsWithIds.put(R.id.tv_no, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public WarningBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WarningBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; the casts must follow the parent
        // constructor's parameter order, so bindings[5] (btn_no) comes before bindings[3]
        // (btn_yes).
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (CardView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so setting 0x1 marks the whole layout as needing a
                // rebind.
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
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
