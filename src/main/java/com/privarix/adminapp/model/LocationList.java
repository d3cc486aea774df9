/*
 * Describes one device's location entry as Gson reads it from JSON, adding a deviceStatus field
 * beside the same kind of position, speed and vehicle data that DeviceLocation holds. Each field
 * is bound to a JSON key through @SerializedName, and the accessors only get and set the fields.
 * Several identifiers are typed Object or String here where DeviceLocation uses Integer, so the
 * same key can yield different Java types in the two classes.
 */
package com.privarix.adminapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationList {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    /**
     * Typed String, so a JSON number under this key is read as its text form by Gson, while an
     * object or array under it makes parsing fail.
     */
    @SerializedName("esnNumber")
    @Expose
    private String esnNumber;
    @SerializedName("deviceStatus")
    @Expose
    private String deviceStatus;
    /**
     * The JSON key is latitude while the field and its accessors keep the spelling lattitude; only
     * the annotation string decides what is read.
     */
    @SerializedName("latitude")
    @Expose
    private Float lattitude;
    @SerializedName("longitude")
    @Expose
    private Float longitude;
    @SerializedName("speed")
    @Expose
    private Float speed;
    /**
     * A Float, so whole and fractional values both parse; for example, 90 reads as 90.0.
     */
    @SerializedName("heading")
    @Expose
    private Float heading;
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
    /**
     * Object rather than Integer: a JSON number here becomes a Double, such as 12 arriving as
     * 12.0, so casting it to Integer throws ClassCastException.
     */
    @SerializedName("vehicleId")
    @Expose
    private Object vehicleId;
    @SerializedName("offlineFlag")
    @Expose
    private Boolean offlineFlag;
    @SerializedName("driverId")
    @Expose
    private Object driverId;
    @SerializedName("sensorData")
    @Expose
    private Object sensorData;

    /**
     * Declared first among the accessors though its field is fourth; accessor order has no effect
     * on how Gson fills the object.
     */
    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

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

    public String getEsnNumber() {
        return esnNumber;
    }

    public void setEsnNumber(String esnNumber) {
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

    public Float getHeading() {
        return heading;
    }

    public void setHeading(Float heading) {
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

    public Object getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Object vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Boolean getOfflineFlag() {
        return offlineFlag;
    }

    public void setOfflineFlag(Boolean offlineFlag) {
        this.offlineFlag = offlineFlag;
    }

    public Object getDriverId() {
        return driverId;
    }

    public void setDriverId(Object driverId) {
        this.driverId = driverId;
    }

    public Object getSensorData() {
        return sensorData;
    }

    public void setSensorData(Object sensorData) {
        this.sensorData = sensorData;
    }
}
