/*
 * Holds a LiveData string that is set to a fixed message in the constructor and exposed read-only
 * through getText.
 */
package com.privarix.adminapp.ui.reports;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ReportViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ReportViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is Report fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
