/*
 * Generic fragment that inflates a data-binding layout chosen by id and hands the binding plus its
 * item to a listener once the view exists. setLayout writes the id to a field and to the
 * arguments, and onCreateView prefers the argument value, falling back to the field. The item and
 * listener live only in fields, so the system restores neither when it re-creates the fragment.
 */
package com.app.generic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public class BaseFragment<ITEM> extends Fragment {

    ViewDataBinding fragmentBinding;
    /**
     * -1 means no layout chosen; setLayout must run before the view is created.
     */
    int mLayout=-1;
    ITEM item;

    public BaseFragment() {}
    public BaseFragment(ITEM item) {
        this.item=item;

    }

    FragmentListener fragmentListener;

    /**
     * Replaces any arguments already set on the fragment.
     */
    public BaseFragment setLayout(Integer mLayout) {
        this.mLayout = mLayout;
        // Kept in the arguments too, so a page re-created after rotation or process death has it.
        Bundle arguments = new Bundle();
        arguments.putInt("layout", mLayout);
        setArguments(arguments);
        return this;
    }
    interface FragmentListener <BINDING,ITEM>{ public void onViewCreated(BINDING binding,ITEM item);}
    public <T extends ViewDataBinding, ITEM> void setFragmentListener(FragmentListener<T, ITEM> fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) mLayout = getArguments().getInt("layout", mLayout);
        fragmentBinding= DataBindingUtil.inflate(inflater,mLayout,container,false);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so fragmentBinding is already set; without a listener nothing
        // happens.
        if(fragmentListener!=null)fragmentListener.onViewCreated(fragmentBinding,item);
    }
}
