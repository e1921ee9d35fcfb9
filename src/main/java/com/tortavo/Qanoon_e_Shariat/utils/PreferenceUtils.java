/*
 * Stores each value as a string under its own key in one private preferences file. Every getter
 * returns an empty string when its key was never written, so an empty result means nothing was
 * saved.
 */
package com.tortavo.Qanoon_e_Shariat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hands the search text and the chosen row from one screen to the next.
 */
public class PreferenceUtils {
    private static final String PREF_NAME = "Qanoon_e_Shariat";
    private static final String JILD_NUMBER = "jild_number";
    private static final String PAGE_NUMBER = "page_number";
    private static final String PAGE_ID = "page_position";
    private static final String SEARCH_TEXT = "search_text";

    private final SharedPreferences preferences;

    public PreferenceUtils(Context context) {
        // Every instance opened on the same name reads the same values, so a value set through one
        // instance here is read through another on the next screen.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setJildNumber(String jildNumber) {
        // apply changes the in-memory values at once and writes the file in the background, so a
        // getter called right after it already sees the new value.
        preferences.edit().putString(JILD_NUMBER, jildNumber).apply();
    }

    public String getJildNumber() {
        return preferences.getString(JILD_NUMBER, "");
    }

    public void setPageNumber(String pageNumber) {
        preferences.edit().putString(PAGE_NUMBER, pageNumber).apply();
    }

    public String getPageNumber() {
        return preferences.getString(PAGE_NUMBER, "");
    }

    /**
     * The id of the chosen row.
     */
    public void setPageId(String pageId) {
        preferences.edit().putString(PAGE_ID, pageId).apply();
    }

    public String getPageId() {
        return preferences.getString(PAGE_ID, "");
    }

    public void setSearchText(String searchText) {
        preferences.edit().putString(SEARCH_TEXT, searchText).apply();
    }

    public String getSearchText() {
        return preferences.getString(SEARCH_TEXT, "");
    }
}
