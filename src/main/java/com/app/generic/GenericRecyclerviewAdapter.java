/*
 * RecyclerView adapter that inflates one data-binding layout for every row and hands each row's
 * binding, item and position to an AdapterListener. Quick-fill mode, turned on by columns(), first
 * writes the item's column values into TextViews tagged "0", "1" and so on, which requires items
 * of type ViewData. setmLayout must be called before rows are created and a listener set before
 * rows are bound. Both filter and setItemList replace the list, but only filter notifies the view.
 */
package com.app.generic;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class GenericRecyclerviewAdapter<ITEM> extends RecyclerView.Adapter<GenericRecyclerviewAdapter.GenericViewHolder>  {
    /**
     * Empty; calling it has no effect.
     */
    public void setBinding(ViewDataBinding holderBinding) {
    }
    Boolean quickFillMode=false;
    AdapterListener adapterListener;
    List<ITEM> itemList;
    Integer mLayout;
    String [] columnnames;


    public GenericRecyclerviewAdapter(List<ITEM> itemList) {
        this.itemList = itemList;
    }

    public GenericRecyclerviewAdapter(){

    }
    public void setItemList(List<ITEM> itemList){
        this.itemList=itemList;
    }

    public GenericRecyclerviewAdapter<ITEM> setmLayout(Integer mLayout) {
        this.mLayout = mLayout;
        return this;
    }

    public GenericRecyclerviewAdapter<ITEM> columns(String... columnnames) {
        quickFillMode=true;
        this.columnnames = columnnames;
        return this;
    }


    public static class GenericViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;
        public GenericViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }


    public interface AdapterListener <T,ITEM>{ public void onBindViewHolder(T binding, ITEM item,int position);}
    public <T extends ViewDataBinding, ITEM> void setAdapterListener(
            AdapterListener<T, ITEM> adapterListener) {
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mLayout is unboxed here, so a layout must be set before the first row is created.
        ViewDataBinding holderBinding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),mLayout,parent,false);
        return new GenericViewHolder(holderBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull GenericRecyclerviewAdapter.GenericViewHolder holder, int position) {
        fetchQuickFillMode(holder,position);
        // Runs after quick-fill, so the listener sees the filled texts and can overwrite them; the
        // listener is not null-checked.
        adapterListener.onBindViewHolder(holder.binding,itemList.get(position),position);
    }
    // Fills the TextViews tagged "0", "1", ... with the matching column values of the item
    private void fetchQuickFillMode(@NonNull GenericRecyclerviewAdapter.GenericViewHolder holder, int position) {
        try {
            // Example: columns("name","city") puts item.get("name") into the view tagged "0" and
            // item.get("city") into the one tagged "1"; a missing tag skips that column.
            if(!quickFillMode)return;
            if(columnnames==null)return;
            for(int i=0;i<columnnames.length;i++) {
                TextView textView = holder.binding.getRoot().findViewWithTag(String.valueOf(i));
                if(textView!=null) textView.setText(((ViewData) itemList.get(position)).get(columnnames[i]));
            }}
        catch (Exception e){e.printStackTrace();}
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return itemList==null?0:itemList.size();
    }
    public <T> void filter(List<T> itemList) {
        // The cast is unchecked, so elements of another type only fail once a row is bound.
        this.itemList = (List<ITEM>) itemList;
        notifyDataSetChanged();
    }
}
