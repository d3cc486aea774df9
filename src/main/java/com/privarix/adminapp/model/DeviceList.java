/*
 * Holds one device record as Gson reads it from JSON: each private field is filled from the key in
 * its @SerializedName, and the getters and setters only read and write those fields with no checks
 * or conversion. Fields typed Object take whatever JSON shape arrives, so callers must test their
 * runtime type before use.
 */
package com.privarix.adminapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceList {

    /**
     * Kept as a boxed Long so a missing or JSON null key leaves it null; unboxing it to long
     * without a check would throw NullPointerException.
     */
    @SerializedName("createdTime")
    @Expose
    private Long createdTime;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: an object becomes a map, an
     * array a list, a number a Double and a string a String.
     */
    @SerializedName("deviceTags")
    @Expose
    private Object deviceTags;
    @SerializedName("orgId")
    @Expose
    private Integer orgId;
    @SerializedName("deviceId")
    @Expose
    private Integer deviceId;
    /**
     * The JSON key is uId with a lower-case u, and the accessors are getuId and setuId to match
     * the field name.
     */
    @SerializedName("uId")
    @Expose
    private String uId;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    @SerializedName("groupId")
    @Expose
    private Integer groupId;
    /**
     * Maps the snake_case key model_id onto a camelCase field; renaming the field is harmless, but
     * changing the annotation string stops the value from being read.
     */
    @SerializedName("model_id")
    @Expose
    private Integer modelId;
    /**
     * Boxed Boolean has three states here: true, false, or null when the key is absent, so test it
     * with Boolean.TRUE.equals rather than unboxing it.
     */
    @SerializedName("isBlocked")
    @Expose
    private Boolean isBlocked;
    @SerializedName("mobNo")
    @Expose
    private Object mobNo;
    @SerializedName("creation_date")
    @Expose
    private Object creationDate;
    /**
     * Starts null and stays null unless the JSON carries a tags array; setTags stores the caller's
     * list reference rather than a copy.
     */
    @SerializedName("tags")
    @Expose
    private List<Object> tags = null;
    @SerializedName("apn")
    @Expose
    private Object apn;
    @SerializedName("apn_user")
    @Expose
    private String apnUser;
    @SerializedName("apn_pwd")
    @Expose
    private String apnPwd;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("activation_command")
    @Expose
    private Object activationCommand;

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Object getDeviceTags() {
        return deviceTags;
    }

    public void setDeviceTags(Object deviceTags) {
        this.deviceTags = deviceTags;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public Boolean getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public Object getMobNo() {
        return mobNo;
    }

    public void setMobNo(Object mobNo) {
        this.mobNo = mobNo;
    }

    public Object getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Object creationDate) {
        this.creationDate = creationDate;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public Object getApn() {
        return apn;
    }

    public void setApn(Object apn) {
        this.apn = apn;
    }

    public String getApnUser() {
        return apnUser;
    }

    public void setApnUser(String apnUser) {
        this.apnUser = apnUser;
    }

    public String getApnPwd() {
        return apnPwd;
    }

    public void setApnPwd(String apnPwd) {
        this.apnPwd = apnPwd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getActivationCommand() {
        return activationCommand;
    }

    public void setActivationCommand(Object activationCommand) {
        this.activationCommand = activationCommand;
    }

}
