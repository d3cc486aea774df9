/*
 * Holds one driver as Gson reads it from JSON under the keys driverId and driverName. There are no
 * setters, so values come only from deserialization.
 */
package com.privarix.adminapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverModel {

    /**
     * Boxed, so it stays null when a reply lacks driverId.
     */
    @SerializedName("driverId")
    @Expose
    private Integer driverId;
    @SerializedName("driverName")
    @Expose
    private String driverName;

    public Integer getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }
}
