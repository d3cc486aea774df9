/*
 * Holds one fixed placeholder string as LiveData, set once in the constructor and exposed
 * read-only through getText to an observing fragment.
 */
package com.privarix.adminapp.ui.fleetManagment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public FViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is fleet management fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
