package com.privarix.adminapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getDevices. The fragments read it back as JSON, so only the field is needed.
 */
public class DeviceListResponse {

    @SerializedName("list")
    @Expose
    private List<DeviceList> list = null;
}
