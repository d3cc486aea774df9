/*
 * Carries one location report for a device, filled by Gson from a JSON object and posted to
 * LiveData by DeviceRepository. The fields mirror JSON keys one to one through @SerializedName,
 * and the accessors read and write them with no validation; numeric fields are boxed, so any
 * absent key reads as null.
 */
package com.privarix.adminapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceLocation {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    @SerializedName("esnNumber")
    @Expose
    private Object esnNumber;
    /**
     * Read from the key spelled lattitude, while LocationList reads the key latitude into a field
     * of the same name, so one JSON body fills this field in only one of the two classes.
     */
    @SerializedName("lattitude")
    @Expose
    private Float lattitude;
    @SerializedName("longitude")
    @Expose
    private Float longitude;
    @SerializedName("speed")
    @Expose
    private Float speed;
    /**
     * An Integer, so a JSON value with a fraction such as 90.5 makes Gson throw while parsing and
     * fails the whole body; LocationList holds heading as Float.
     */
    @SerializedName("heading")
    @Expose
    private Integer heading;
    /**
     * Kept as the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("packetTime")
    @Expose
    private String packetTime;
    @SerializedName("organization")
    @Expose
    private Object organization;
    @SerializedName("eventCode")
    @Expose
    private Integer eventCode;
    @SerializedName("vehicleStatus")
    @Expose
    private String vehicleStatus;
    @SerializedName("vehicleId")
    @Expose
    private Integer vehicleId;
    /**
     * Boxed like the other flags, so null means the key was absent, not false.
     */
    @SerializedName("offlineFlag")
    @Expose
    private Boolean offlineFlag;
    @SerializedName("driverId")
    @Expose
    private Integer driverId;
    /**
     * Object lets any JSON shape through; a nested object arrives as a map of key to value, not a
     * typed class.
     */
    @SerializedName("sensorData")
    @Expose
    private Object sensorData;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Object getEsnNumber() {
        return esnNumber;
    }

    public void setEsnNumber(Object esnNumber) {
        this.esnNumber = esnNumber;
    }

    public Float getLattitude() {
        return lattitude;
    }

    public void setLattitude(Float lattitude) {
        this.lattitude = lattitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public Integer getHeading() {
        return heading;
    }

    public void setHeading(Integer heading) {
        this.heading = heading;
    }

    public String getPacketTime() {
        return packetTime;
    }

    public void setPacketTime(String packetTime) {
        this.packetTime = packetTime;
    }

    public Object getOrganization() {
        return organization;
    }

    public void setOrganization(Object organization) {
        this.organization = organization;
    }

    public Integer getEventCode() {
        return eventCode;
    }

    public void setEventCode(Integer eventCode) {
        this.eventCode = eventCode;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Boolean getOfflineFlag() {
        return offlineFlag;
    }

    public void setOfflineFlag(Boolean offlineFlag) {
        this.offlineFlag = offlineFlag;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public Object getSensorData() {
        return sensorData;
    }

    public void setSensorData(Object sensorData) {
        this.sensorData = sensorData;
    }
}
