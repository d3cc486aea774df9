/*
 * Holds one trip and driver summary as Gson reads it from JSON, with read-only getters for each
 * field.
 */
package com.privarix.adminapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripDetails {

    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("licenseNumber")
    @Expose
    private String licenseNumber;
    /**
     * Dates and times stay strings exactly as sent; nothing here parses or checks them.
     */
    @SerializedName("licenseExpirationDate")
    @Expose
    private String licenseExpirationDate;
    /**
     * The distances are float, so a value with decimals such as 12.5 keeps its fraction. A missing
     * key leaves 0, which cannot be told apart from a real zero.
     */
    @SerializedName("drivenKmToday")
    @Expose
    private float drivenKmToday;
    @SerializedName("drivenKmThisWeek")
    @Expose
    private float drivenKmThisWeek;
    @SerializedName("drivenKmThisMonth")
    @Expose
    private float drivenKmThisMonth;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    /**
     * speed, totalTrip and completedTrip are int, so Gson rejects a value such as 12.5 with an
     * exception rather than truncating it. A missing key leaves 0.
     */
    @SerializedName("speed")
    @Expose
    private int speed;
    @SerializedName("startLocation")
    @Expose
    private String startLocation;
    @SerializedName("endLocation")
    @Expose
    private String endLocation;
    @SerializedName("eventName")
    @Expose
    private String eventName;
    /**
     * The two trip counts are read independently, and nothing here ties completedTrip to
     * totalTrip.
     */
    @SerializedName("totalTrip")
    @Expose
    private int totalTrip;
    @SerializedName("completedTrip")
    @Expose
    private int completedTrip;

    public String getDriverName() {
        return driverName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLicenseExpirationDate() {
        return licenseExpirationDate;
    }

    public float getDrivenKmToday() {
        return drivenKmToday;
    }

    public float getDrivenKmThisWeek() {
        return drivenKmThisWeek;
    }

    public float getDrivenKmThisMonth() {
        return drivenKmThisMonth;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getSpeed() {
        return speed;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getEventName() {
        return eventName;
    }

    public int getTotalTrip() {
        return totalTrip;
    }

    public int getCompletedTrip() {
        return completedTrip;
    }
}
