/*
 * Mutable holder of callback results: public fields for a token, position, integer, JSON values,
 * flags, strings and a view. callback() does nothing here, so any action needs an override that
 * reads these fields.
 */
package com.app.generic;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CallbackListener  implements ICallbackListenener {
    public  String token;
    public  int returnPosition;
    public  int returnAsInteger;
    public JsonObject returnAsJsonObject;
    public JsonElement returnAsJsonElement;
    /**
     * Boxed, so unlike booleanvalue it may be null.
     */
    public  Boolean boolean1;
    public  boolean booleanvalue;
    public String string1;
    public String string2;
    public JsonArray returnAsJsonArray;
    public View view;
    public String keyReturnAsString;
    public String valueReturnAsString;
    public String areaReturnAsString;

    @Override
    public void callback() {

    }
}
