/*
 * Static, reassignable fields shared across the app: a list of location items, profile credential
 * fields that start null, and separate host and path strings for a locations file.
 */
package com.dorvidor.secure.utils;

import com.dorvidor.secure.ui.location.LocationItem;

import java.util.ArrayList;
import java.util.List;

public class ApplicationConstant {
    /**
     * Starts empty; any code may add to or replace it.
     */
    public static List<LocationItem> locationSets = new ArrayList<LocationItem>();
    public static String PROFILE_USERNAME = null;
    public static String PROFILE_PASSWORD = null;
    public static String TURBO_PROFILE = null;
    public static String VPN_NAME = "VPN";
    public static String DOMAIN_URL = "vpn-config.example";
    public static String BASIC_CALL_GIT = "https://raw.githubusercontent.com";
    public static String BASIC_CALL = "/example-owner/example-repo/master/configdata/locations.json";
}
