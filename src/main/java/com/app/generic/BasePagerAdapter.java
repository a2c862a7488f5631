/*
 * Pager adapter that creates one BaseFragment per entry of itemList, gives each the shared layout
 * id and forwards its view-created callback to a single pager listener. The page count is the list
 * size, and only the current page is resumed because of the behavior flag passed to the
 * superclass.
 */
package com.app.generic;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BasePagerAdapter<ITEM> extends FragmentStatePagerAdapter {

    List<ITEM> itemList;
    int tabCount;

    //Constructor to the class
    public BasePagerAdapter(Context context, FragmentManager fm, List<ITEM> itemList) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
        this.context = context;
        this.itemList = itemList;

    }
    int layout;

    private Context context;
    PagerListener pagerListener;
    public interface PagerListener <BINDING,ITEM>{ public void getItem(BINDING binding,ITEM item);}
    public <T extends ViewDataBinding, ITEM> void setPagerListener(
            PagerListener<T, ITEM> pagerListener) {
        this.pagerListener = pagerListener;
    }


    /**
     * Call before pages are created; getItem reads layout when each fragment is built, and it
     * defaults to 0.
     */
    public BasePagerAdapter<ITEM> setLayout(int layout) {
        this.layout = layout;
        return this;
    }

    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {
        // A new fragment on each call; FragmentStatePagerAdapter calls getItem only for positions
        // with no live fragment.
        BaseFragment fragment=new BaseFragment(itemList.get(position));
        fragment.setLayout(layout);
        fragment.setFragmentListener((binding,item)->{
                    // Checked on each callback, so pages work without a listener and pick up one
                    // set later.
                    if(pagerListener!=null)pagerListener.getItem(binding,item);
                });
        return fragment;
    }

    //Overriden method getCount to get the number of items
    @Override
    public int getCount() {
        return itemList.size();
    }
    @Override
    public int getItemPosition(Object object){
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no titles, so an attached tab strip shows empty labels.
        return "";
    }
}
