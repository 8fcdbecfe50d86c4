/*
 * Callback for item clicks and long clicks, each passed an int position.
 */
package com.dorvidor.secure.utils;

public interface itemClickListener {

    public void linkItemClick(int pos);
    public void linkItemLongClick(int pos);
}
