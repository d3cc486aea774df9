/*
 * Fetches device locations over HTTP with Retrofit and exposes the latest result as LiveData: the
 * constructor builds the client and API proxy, getDeviceLoc starts an asynchronous request, and
 * its callback posts the parsed DeviceLocation for observers of getDeviceLocationLiveData.
 */
package com.privarix.adminapp.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privarix.adminapp.model.DeviceLocation;
import com.privarix.adminapp.retrofit.RetroApis;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DeviceRepository {
    private MutableLiveData<DeviceLocation> deviceLocLiveData = new MutableLiveData<>();
    private RetroApis retroApis;

    public DeviceRepository() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Retrofit retroConfig = new Retrofit.Builder().baseUrl("http://203.0.113.10:")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retroApis = retroConfig.create(RetroApis.class);
    }

    public void getDeviceLoc(List<String> deviceEsns) {
        retroApis.getDeviceLocation(deviceEsns).enqueue(new Callback<DeviceLocation>() {
            @Override
            public void onResponse(Call<DeviceLocation> call, Response<DeviceLocation> response) {
                // A non-2xx reply also reaches onResponse with a null body, so error responses
                // leave the last posted value unchanged.
                if (response.body() != null) {
                    deviceLocLiveData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<DeviceLocation> call, Throwable t) {
                // Observers must handle null: network or parse failures post null, clearing any
                // earlier location.
                deviceLocLiveData.postValue(null);

            }
        });
    }

    public LiveData<DeviceLocation> getDeviceLocationLiveData() {
        return deviceLocLiveData;
    }
}
