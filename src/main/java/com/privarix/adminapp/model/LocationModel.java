package com.privarix.adminapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getLocation. The screens read it back as JSON, so only the field is needed.
 */
public class LocationModel {

    @SerializedName("list")
    @Expose
    private List<LocationList> list = null;
}
