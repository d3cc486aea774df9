/*
 * Holds one vehicle row as Gson reads it: the device id and name, the vehicle name and the licence
 * plate, exposed through getters only.
 */
package com.privarix.adminapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleListModel {

    /**
     * Primitive, so a reply without deviceId leaves 0 rather than null.
     */
    @SerializedName("deviceId")
    @Expose
    private int deviceId;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    @SerializedName("vehicleName")
    @Expose
    private String vehicleName;
    @SerializedName("licensePlate")
    @Expose
    private String licensePlate;

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getLicensePlate() {
        return licensePlate;
    }
}
