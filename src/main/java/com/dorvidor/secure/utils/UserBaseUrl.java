/*
 * Holds one database URL string, public and also settable through setStrBaseUrl.
 */
package com.dorvidor.secure.utils;

public class UserBaseUrl {

    public String databaseUrl;

    public void setStrBaseUrl(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

}
