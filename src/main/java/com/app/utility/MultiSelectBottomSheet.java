/*
 * Shows a searchable multi-select list inside a bottom sheet and returns the chosen rows through a
 * CallbackListener. A showMultiSelect call reuses or creates the sheet fragment for its tag and
 * registers init as the view callback. init marks each row from the pre-selected array, binds the
 * rows to a recycler adapter with click toggles, and wires the search field to getSearchList and
 * the select button to row collection. Each row's selection is kept as an "isSelected" entry in
 * that row's own map, which the toggles, the filter and the select button all share.
 */
package com.app.utility;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.extension.R;
import com.app.extension.databinding.SelectWithTextItemBinding;
import com.app.generic.BottomSheetFragment;
import com.app.generic.CallbackListener;
import com.app.generic.GenericRecyclerviewAdapter;
import com.app.generic.ViewData;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class MultiSelectBottomSheet {

    /**
     * Holds the sheet from the latest showMultiSelect call; the select button reads it when
     * clicked to dismiss the dialog, so it is shared by every sheet this class shows.
     */
    static BottomSheetFragment bottomSheet;

    /**
     * With no pre-selected array every row starts unselected, and the empty separator leaves
     * string1 unset.
     */
    public static void showMultiSelect(Activity activity, JsonArray jsonArray, String idName, String newname, String tag, CallbackListener callbackListener) {
        showMultiSelect(activity, jsonArray, null, idName, newname, tag, "", callbackListener);
    }

    /**
     * Joins the chosen display values into string1 with the given separator.
     */
    public static void showMultiSelect(Activity activity, JsonArray jsonArray, String idName, String newname, String tag, String separator, CallbackListener callbackListener) {
        showMultiSelect(activity, jsonArray, null, idName, newname, tag, separator, callbackListener);
    }

    /**
     * Reuses a fragment already registered under tag; the view callback is set before inflate and
     * show so init runs on the inflated multiselect layout. The activity must be an
     * AppCompatActivity or the casts throw.
     */
    public static void showMultiSelect(Activity activity, JsonArray jsonArray, JsonArray jsonArraySelected, String idName, String newName, String tag, String separator, CallbackListener callbackListener) {
        bottomSheet = (BottomSheetFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        if (bottomSheet == null) {
            bottomSheet = new BottomSheetFragment();
        }
        bottomSheet.viewCallback(view -> {
            init(view, jsonArray, jsonArraySelected, idName, newName, separator, callbackListener);
        });
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.inflate(R.layout.multiselect_layout);
        bottomSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), tag);
    }

    /**
     * Builds the same sheet as the overload above.
     */
    public static void showMultiSelect(Activity activity, JsonArray jsonArray, JsonArray jsonArraySelected, String idName, String newName, String keyName, String tag, String separator, CallbackListener callbackListener) {
        bottomSheet = (BottomSheetFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        if (bottomSheet == null) {
            bottomSheet = new BottomSheetFragment();
        }
        bottomSheet.viewCallback(view -> {
            init(view, jsonArray, jsonArraySelected, idName, newName, separator, callbackListener);
        });
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.inflate(R.layout.multiselect_layout);
        bottomSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), tag);
    }

    /**
     * Writes "isSelected" into each object of jsonArray itself, then works on the map list
     * converted from it.
     */
    private static View init(View view, JsonArray jsonArray, JsonArray jsonArraySelected, String idName, String newname, String separator, CallbackListener callbackListener) {
        // Mark every item that also appears in the pre-selected array
        for (JsonElement jsonElement : jsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            jsonObject.addProperty("isSelected", isSelected(jsonArraySelected, jsonElement, idName));
        }

        // Rows, toggles and search all use this list, and the select button scans it in full.
        ArrayList<HashMap<String, Object>> list = ViewData.Companion.convertJSONtoListRecursive(jsonArray);

        GenericRecyclerviewAdapter<HashMap<String, Object>> rvAdapter = new GenericRecyclerviewAdapter<>(list);
        rvAdapter.setmLayout(R.layout.select_with_text_item).setAdapterListener((SelectWithTextItemBinding binder, HashMap<String, Object> childdata, int position) -> {
            binder.tvTitle.setText((CharSequence) childdata.get(newname));
            // A missing flag counts as unselected. The flag is the Boolean from the JSON or the
            // string written on a click, so it is compared by its text.
            AtomicBoolean isSelect = new AtomicBoolean(childdata.get("isSelected") != null ? Objects.equals(String.valueOf(childdata.get("isSelected")), "true") : false);
            // These mutable holders let the click lambda change the state the binding started
            // with: blue icon and frame when selected, grey when not.
            AtomicInteger iconResource = new AtomicInteger(isSelect.get() ? R.drawable.ic_circle_plus_blue : R.drawable.ic_empty_circle_grey);
            AtomicInteger backgroundResources = new AtomicInteger(isSelect.get() ? R.drawable.ic_empty_rectangle_blue_5 : R.drawable.ic_empty_rectangle_grey_5);
            Glide.with(view.getContext()).load(iconResource.get()).fitCenter().into(binder.ivSelectCursor);
            binder.llRoot.setBackgroundResource(backgroundResources.get());
            binder.llRoot.setOnClickListener(v -> {
                // The new flag is stored as the string "true" or "false" in the row map, which the
                // select button and later binds read.
                childdata.put("isSelected", !isSelect.get() + "");
                isSelect.set(!isSelect.get());
                iconResource.set(isSelect.get() ? R.drawable.ic_circle_plus_blue : R.drawable.ic_empty_circle_grey);
                backgroundResources.set(isSelect.get() ? R.drawable.ic_empty_rectangle_blue_5 : R.drawable.ic_empty_rectangle_grey_5);
                Glide.with(view.getContext()).load(iconResource.get()).fitCenter().into(binder.ivSelectCursor);
                binder.llRoot.setBackgroundResource(backgroundResources.get());
            });
        });
        RecyclerView rvTourists = view.findViewById(R.id.rv_tourists);
        rvTourists.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rvTourists.setHasFixedSize(false);
        rvTourists.setAdapter(rvAdapter);

        EditText editText = view.findViewById(R.id.et_search);
        // The hint is the "eg" text followed by the first row's display value.
        if (!list.isEmpty()) {
            editText.setHint(view.getContext().getString(R.string.eg) + " " + list.get(0).get(newname));
        }
        if (editText != null) {
            searchListener(editText, newname, rvAdapter, list);
        }

        // Keeps rows whose flag reads "true", whether it is the JSON Boolean or the string set by
        // a click; with nothing chosen the callback still fires with an empty array.
        view.findViewById(R.id.btn_select).setOnClickListener(v -> {
            ArrayList<HashMap<String, Object>> itemSelectedList = new ArrayList<>();
            for (HashMap<String, Object> tempStatus : list) {
                if (String.valueOf(tempStatus.get("isSelected")).equals("true")) {
                    itemSelectedList.add(tempStatus);
                }
            }
            // With separator ", " and chosen names A and B, string1 becomes "A, B"; an empty
            // separator leaves string1 as it was.
            if (!separator.isEmpty()) {
                callbackListener.string1 = TextUtils.join(separator, getSpecificFieldList(newname, itemSelectedList));
            }
            callbackListener.returnAsJsonArray = GsonUtility.toJsonArray(itemSelectedList);
            callbackListener.callback();
            // Dismisses through the shared field.
            if (bottomSheet.getDialog() != null) {
                bottomSheet.getDialog().dismiss();
            }
        });
        return view;
    }

    /**
     * Every keystroke refilters from the full list, so deleting text widens the results again, and
     * an empty query matches every row. The filtered list holds the same map objects, so toggles
     * made while filtering stay in the full list.
     */
    private static void searchListener(EditText editText, String valuename, GenericRecyclerviewAdapter rvAdapter, ArrayList<HashMap<String, Object>> list) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rvAdapter.filter(getSearchList(valuename, s.toString(), list));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * Matches by the idName value read as a string on both sides, so a number 5 and a string "5"
     * are the same id; a null or empty selected array selects nothing. Both objects must hold
     * idName.
     */
    private static boolean isSelected(JsonArray jsonArraySelected, JsonElement jsonElement, String idName) {
        if (jsonArraySelected != null) {
            if (jsonArraySelected.size() == 0) {
                return false;
            }
            for (JsonElement jsonElementSelected : jsonArraySelected) {
                if (jsonElementSelected.getAsJsonObject().get(idName).getAsString().equals(jsonElement.getAsJsonObject().get(idName).getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the chosen rows' display values in list order.
     */
    public static List<String> getSpecificFieldList(String valueName, ArrayList<HashMap<String, Object>> itemSelectedList) {
        List<String> temp = new ArrayList<>();
        for (HashMap<String, Object> hashMap : itemSelectedList) {
            // Every selected row must hold a non-null valueName value.
            temp.add(hashMap.get(valueName).toString());
        }
        return temp;
    }

    /**
     * Case-insensitive substring match: "Paris" is kept for "AR". A row without valueName makes
     * requireNonNull throw.
     */
    public static ArrayList<HashMap<String, Object>> getSearchList(String valueName, String searchedText, ArrayList<HashMap<String, Object>> list) {
        ArrayList<HashMap<String, Object>> searchList = new ArrayList<>();
        for (HashMap<String, Object> hashMap : list) {
            if (Objects.requireNonNull(hashMap.get(valueName)).toString().toLowerCase().contains(searchedText.toLowerCase())) {
                searchList.add(hashMap);
            }
        }
        return searchList;
    }
}
