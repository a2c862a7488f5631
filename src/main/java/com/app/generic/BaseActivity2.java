/*
 * Base activity that sets its content view through data binding and keeps the generated binding in
 * a public field, plus helpers for moving between activities. The nextPage overloads build an
 * explicit Intent to the given class, add any flags, and copy Boolean, String and Integer map
 * values as extras; values of other types are skipped. The get*Extra helpers read the intent that
 * started this activity and return a default when the key is absent.
 */
package com.app.generic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * This class has 2 purpose :
 * 1. make the DBinding easy and less sourcecodes.
 * 2. provide less effort for passing the variables from one activity to another
 *
 */
public class BaseActivity2<V extends ViewDataBinding> extends AppCompatActivity {


    /**
     * Stays null until bindView runs, so subclasses must call bindView before touching it.
     */
    public V binding;

    protected void bindView(int layout) {
        binding = DataBindingUtil.setContentView(this, layout);
    }

    /**
     * The View argument is ignored; the signature matches what a layout onClick handler needs.
     */
    public void backPressed(View view) {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public void nextPage(Class<? extends Object> className) {
        Intent intent = new Intent(getActivity(), className);
        startActivity(intent);
    }

    public void nextPage(Class<? extends Object> className,int... flags) {
        Intent intent = new Intent(getActivity(), className);
        for (int flag : flags) {
            intent.addFlags(flag);
        }
        startActivity(intent);
    }


    /**
     * Example: {"id"=5, "name"="a", "list"=[...]} gives an int extra "id", a String extra "name",
     * and drops "list"; a null map throws NullPointerException.
     */
    public void nextPage(Class<?> className, HashMap<String, Object> extras,int... flags) {
        Intent intent = new Intent(getActivity(), className);
        for (int flag : flags) {
            intent.addFlags(flag);
        }
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            String key = entry.getKey();
            Object extraObject = entry.getValue();
            if (extraObject instanceof Boolean)
                intent.putExtra(key, ((Boolean) extraObject).booleanValue());
            if (extraObject instanceof String)
                intent.putExtra(key, extraObject.toString());
            if (extraObject instanceof Integer)
                intent.putExtra(key, ((Integer) extraObject).intValue());
        }
        startActivity(intent);
    }
    public void nextPage(Class<? extends Object> className, HashMap<String, Object> extras) {
        Intent intent = new Intent(getActivity(), className);
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            String key = entry.getKey();
            Object extraObject = entry.getValue();
            if (extraObject instanceof Boolean)
                intent.putExtra(key, ((Boolean) extraObject).booleanValue());
            if (extraObject instanceof String)
                intent.putExtra(key, extraObject.toString());
            // Goes through toString and parseInt, which gives the same int as intValue in the
            // other overload.
            if (extraObject instanceof Integer)
                intent.putExtra(key, Integer.parseInt(extraObject.toString()));
        }
        startActivity(intent);
    }

    public int getIntExtra(String key) {
        // Returns -1 when the key is absent.
        return getIntExtra(key, -1);
    }

    /**
     * A null defaultValue throws on unboxing; a key holding a non-int extra also yields
     * defaultValue, from Intent.getIntExtra.
     */
    public int getIntExtra(String key, Integer defaultValue) {
        if (getIntent().hasExtra(key))
            return getIntent().getIntExtra(key, defaultValue);
        else
            return defaultValue;
    }

    public String getStringExtra(String key) {
        // A missing key gives the empty string rather than null.
        if (getIntent().hasExtra(key))
            return getIntent().getStringExtra(key);
        else
            return "";
    }

    public boolean getBooleanExtra(String key) {
        return getBooleanExtra(key, false);
    }

    public boolean getBooleanExtra(String key, Boolean defaultValue) {
        if (getIntent().hasExtra(key))
            return getIntent().getBooleanExtra(key, defaultValue);
        else
            return defaultValue;
    }

    /**
     * Returns the activity itself, used as the Context for every Intent built here.
     */
    protected Activity getActivity(){
        return this;
    }

}
