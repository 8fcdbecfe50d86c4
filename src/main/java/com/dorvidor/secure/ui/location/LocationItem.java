package com.dorvidor.secure.ui.location;

/**
 * One VPN location, as held in ApplicationConstant.locationSets.
 */
public class LocationItem {
}
