/*
 * Reads values out of JSON responses that may wrap their payload in a "Data" member, and builds a
 * JsonArray from request maps. A lookup goes one level into "Data" when that member exists, then
 * takes the named field. A RuntimeException from a missing or mistyped member is printed and
 * turned into null, or into "" for the string getter.
 */
package com.app.utility;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GsonUtility {
    public static JsonArray toJsonArray(ArrayList<HashMap<String, Object>> request){
        Type gsonType = new TypeToken<ArrayList<HashMap<String, String>>>(){}.getType();
        // toJsonTree of a null list gives JsonNull, which is not an array, so the method returns
        // null.
        JsonElement postParams = new Gson().toJsonTree(request,gsonType);
        if (!postParams.isJsonArray())
            return null;
        return postParams.getAsJsonArray();
    }

    public static <T> T GetFieldValue(JsonElement response, String fieldName, Class<T> type) {
        try {
            // When "Data" is an array, the field comes from its first element, and an empty array
            // throws on get(0) and ends in null. For example, {"Data":[{"Id":5}]} with "Id" and
            // Integer.class returns 5.
            if (response.getAsJsonObject().has("Data")) {
                if (response.getAsJsonObject().get("Data").isJsonArray()) {
                    response = response.getAsJsonObject().get("Data").getAsJsonArray().get(0).getAsJsonObject().get(fieldName);
                } else {
                    response = response.getAsJsonObject().get("Data").getAsJsonObject().get(fieldName);
                }
            } else {
                response = response.getAsJsonObject().get(fieldName);
            }
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            // A missing field leaves response null, and toString then throws NullPointerException,
            // which the catch turns into null. A found value is re-parsed from its JSON text into
            // the requested class.
            return gson.fromJson(response.toString(), type);
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    public static <T> T GetFieldValue(JsonElement response, String fieldName) {
        try {
            Type type = new TypeToken<T>() {
            }.getType();
            // Here "Data" must be an object: an array "Data" makes getAsJsonObject throw, and the
            // result is null.
            if (response.getAsJsonObject().has("Data")) {
                response = response.getAsJsonObject().get("Data").getAsJsonObject().get(fieldName);
            } else {
                response = response.getAsJsonObject().get(fieldName);
            }
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            return gson.fromJson(response.toString(), type);
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static <T> T GetFieldValue(JsonElement response, String key1, String key2) {
        try {
            Type type = new TypeToken<T>() {
            }.getType();
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            if (response.getAsJsonObject().has("Data")) {
                response = response.getAsJsonObject().get("Data").getAsJsonObject().get(key1);
            } else {
                response = response.getAsJsonObject().get(key1);
            }
            // Descends into key1, under "Data" if present, and then the two-argument overload
            // looks up key2 there, again checking first for a nested "Data". For example,
            // {"Data":{"User":{"Name":"A"}}} with "User" and "Name" reads "A".
            return GsonUtility.GetFieldValue(response, key2);
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Without "Data", the result is an empty array.
     */
    public static JsonArray GetFieldArray(JsonElement response) {
        JsonArray result;
        try {
            // A "Data" member that is present but not an array, JSON null included, throws and
            // yields null instead of an empty array.
            if (response.getAsJsonObject().has("Data"))
                result = response.getAsJsonObject().get("Data").getAsJsonArray();
            else
                result = response.getAsJsonObject().getAsJsonArray("Data");
            if (result == null)
                result = new JsonArray();
            return result;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * If fieldName is absent, the result is an empty array.
     */
    public static JsonArray GetFieldArray(JsonElement response, String fieldName) {
        JsonArray result;
        try {
            // Same rule for fieldName: a member that is present but not an array gives null, and
            // an absent one gives an empty array.
            if (response.getAsJsonObject().has(fieldName))
                result = response.getAsJsonObject().get(fieldName).getAsJsonArray();
            else
                result = response.getAsJsonObject().getAsJsonArray(fieldName);
            if (result == null)
                result = new JsonArray();
            return result;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return null;
        }
    }


    public static JsonArray GetFieldArrayy(JsonElement response, String fieldName)
    {
        JsonArray result;
        try
        {
            // A missing field throws NullPointerException here, so the result is null, not an
            // empty array.
            if (response.getAsJsonObject().has("Data"))
                result = response.getAsJsonObject().get("Data").getAsJsonObject().get(fieldName).getAsJsonArray();
            else
                result = response.getAsJsonObject().get(fieldName).getAsJsonArray();
            return result;
        }
        catch (RuntimeException ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public static JsonElement GetFieldArrayValue(JsonElement response, String fieldName, int index)
    {
        try
        {
            // Always requires a "Data" object, and an index out of range throws and gives null.
            return response.getAsJsonObject().get("Data").getAsJsonObject().get(fieldName).getAsJsonArray().get(index);
        }
        catch (RuntimeException ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public static String GetFieldArrayValue(JsonElement response, String fieldName, String key, int index)
    {
        try
        {
            JsonElement jsonElement = response.getAsJsonObject().get("Data").getAsJsonObject().get(fieldName).getAsJsonArray().get(index);
            // getAsString also returns the text of numbers and booleans. A JSON null or object
            // value, a missing key or a bad index gives "" instead.
            return jsonElement.getAsJsonObject().get(key).getAsString();
        }
        catch (RuntimeException ex)
        {
            ex.printStackTrace();
            return "";
        }
    }
}
