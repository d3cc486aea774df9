/*
 * Wraps the "list" array of a vehicle reply for Gson. getList returns null when the reply has no
 * "list" key.
 */
package com.privarix.adminapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleList {

    @SerializedName("list")
    @Expose
    private List<VehicleListModel> list = null;

    public List<VehicleListModel> getList() {
        return list;
    }
}
