/*
 * Holds one alert as Gson reads it from JSON. The message, priority and alert time are kept as the
 * strings the reply sends and are exposed through getters only.
 */
package com.privarix.adminapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notif {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("timeOfAlert")
    @Expose
    private String timeOfAlert;

    public String getMessage() {
        return message;
    }

    public String getPriority() {
        return priority;
    }

    public String getTimeOfAlert() {
        return timeOfAlert;
    }
}
