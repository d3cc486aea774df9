/*
 * Holds a device repository and its location LiveData for the home screen, passing device ID
 * requests through to it.
 */
package com.privarix.adminapp.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.privarix.adminapp.model.DeviceLocation;
import com.privarix.adminapp.repository.DeviceRepository;

import java.util.List;

public class HomeViewModel extends ViewModel {

    private DeviceRepository deviceRepository;
    private LiveData<DeviceLocation> deviceLocLiveData;

    /**
     * Must run before the other methods; each call makes a new repository and replaces the
     * LiveData.
     */
    public void init(){
        this.deviceRepository = new DeviceRepository();
        deviceLocLiveData = this.deviceRepository.getDeviceLocationLiveData();
    }

    public void getDeviceLoc(List<String> id){
        this.deviceRepository.getDeviceLoc(id);
    }

    public LiveData<DeviceLocation> getDeviceLocLiveData(){
        return deviceLocLiveData;
    }
}
