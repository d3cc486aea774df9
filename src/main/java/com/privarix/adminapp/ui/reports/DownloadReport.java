/*
 * Lets the user choose one vehicle and a from/to date-time range, then posts a report request and
 * shows the message the server sends back. onCreate shows the "header" extra as the title and
 * loads the user's vehicles into the spinner; choosing a row stores that vehicle's device id in
 * deviceId1. Each of the two text views opens a date dialog and then a time dialog, which fill
 * date (start) or date1 (end) and display the choice. The download button, wired in onResume,
 * calls getDistanceReport. That method formats both calendars, puts the selected device and a
 * fixed interval of 50 into a JSON body, and toasts the reply's "message". The request is the same
 * whatever title was passed in.
 */
package com.privarix.adminapp.ui.reports;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.privarix.adminapp.PrefsHelper;
import com.privarix.adminapp.R;
import com.privarix.adminapp.adapter.CustomSpinnerAdapter;
import com.privarix.adminapp.model.VehicleList;
import com.privarix.adminapp.model.VehicleListModel;
import com.privarix.adminapp.retrofit.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadReport extends AppCompatActivity {
    private int year, month, day, hour, minute;
    Calendar date,date1;
    TextView tv_date, tv_time, header_center;
    Button down;
    ImageView iv_header;
    /**
     * Device id of the vehicle last chosen in the spinner; it stays 0 until a row is selected.
     */
    private int deviceId1;

    Spinner spinner;
    String defaultTextForSpinner = "Your deafult text here";
    private ArrayList<VehicleListModel> vehicleModelArrayList;
    String[] arrayForSpinner = {"One", "Two", "Three"};
    int[] deviceId = new int[5];

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_report);

        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);
        down = findViewById(R.id.down);

        header_center = findViewById(R.id.header_center);
        iv_header = findViewById(R.id.iv_header);
        iv_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );


        String header_text = getIntent().getStringExtra("header");
        header_center.setText(header_text);

        // The vehicle list loads asynchronously, so a download pressed before the reply and a
        // selection sends device 0.
        getVehicleSpinner();

        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateTimePicker();
            }
        });

        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateTimePickerTo();
            }
        });

    }

    public void showDateTimePicker() {
        final Calendar currentDate = Calendar.getInstance();
        // A new Calendar holding the current time replaces date each time the dialog opens. From
        // then on date is non-null even if the user cancels, so getDistanceReport will accept it
        // with the time the dialog was opened.
        date = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(DownloadReport.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // This sets only the year, 0-based month and day; hour, minute, seconds and
                // milliseconds stay at the opening time until the time dialog overwrites the hour
                // and minute.
                date.set(year, monthOfYear, dayOfMonth);
                // The time dialog opens only after a date is chosen, starts at the current hour
                // and minute, and uses a 12-hour clock because of the false argument.
                new TimePickerDialog(DownloadReport.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        date.set(Calendar.MINUTE, minute);
                        Log.v("TAG", "The choosen one " + date.getTimeInMillis());
                        // The display format has no fixed Locale, so the AM/PM marker follows the
                        // device locale; a pick of day 5, month 3 at 14:07 shows as 05/03/<year>
                        // 02:07 PM.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                        String dateString = simpleDateFormat.format(date.getTimeInMillis());
                        tv_date.setText(dateString+"");
                    }
                }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
        // No dates in the future can be picked
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    public void showDateTimePickerTo() {
        final Calendar currentDate = Calendar.getInstance();
        // Works the same way as showDateTimePicker, but for the end of the range: it fills date1
        // and tv_time.
        date1 = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(DownloadReport.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                date1.set(year, monthOfYear, dayOfMonth);
                new TimePickerDialog(DownloadReport.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        date1.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        date1.set(Calendar.MINUTE, minute);
                        Log.v("TAG", "The choosen one " + date1.getTimeInMillis());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                        String dateString = simpleDateFormat.format(date1.getTimeInMillis());

                        tv_time.setText(dateString+"");
                    }
                }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    public void getVehicleSpinner() {
        spinner = findViewById(R.id.spiner_download);
        vehicleModelArrayList = new ArrayList<>();
        ApiClient.getService().getVehicleList(""+PrefsHelper.getPrefsHelper().getPref("userID")).enqueue(new Callback<VehicleList>() {
            @Override
            public void onResponse(Call<VehicleList> call, Response<VehicleList> response) {

                // A missing body or list leaves the spinner empty with no message, and deviceId1
                // keeps its old value.
                if (response.body() != null) {
                    if (response.body().getList() != null) {
                        // Clearing before addAll makes a later reply replace the rows instead of
                        // adding to them.
                        vehicleModelArrayList.clear();
                        vehicleModelArrayList.addAll(response.body().getList());

                        CustomSpinnerAdapter customAdapter = new CustomSpinnerAdapter(DownloadReport.this,
                                R.layout.simple_spinner, R.id.spn_title, vehicleModelArrayList);
                        spinner.setAdapter(customAdapter);

                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The position indexes vehicleModelArrayList directly because the
                                // adapter is built over that same list.
                                deviceId1 = vehicleModelArrayList.get(position).getDeviceId();

                                Log.d("TAG", "onResponsedevice: "+vehicleModelArrayList.get(position).getDeviceId());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    }
                }
            }

            // On failure the spinner stays empty and deviceId1 keeps its earlier value, which is 0
            // if it was never set; the user is told why.
            @Override
            public void onFailure(Call<VehicleList> call, Throwable t) {
                Toast.makeText(DownloadReport.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set again on every resume; each time it replaces the previous one with
        // an identical one.
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDistanceReport();
            }
        });
    }

    /**
     * date and date1 are assigned only by the two picker dialogs, and this request reads both;
     * until both are opened the user is asked to pick them.
     */
    public void getDistanceReport() {
        if (date == null || date1 == null) {
            Toast.makeText(DownloadReport.this, R.string.select_date_time, Toast.LENGTH_SHORT).show();
            return;
        }

        // The request uses a 24-hour time with Locale.US digits and no zone. A 02:07 PM pick
        // becomes a string ending in T14:07:ss, where ss are the seconds of the moment the picker
        // was opened.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.US);
        String strFrom=sdf.format(date.getTimeInMillis());
        String strTo =sdf.format(date1.getTimeInMillis());
        Log.d("TAG", "getDistanceReport6: "+strFrom+ "   " + deviceId.toString()+ "   " +strTo);
        JSONObject json = new JSONObject();
       // The server field takes a list of vehicles, but only the single selected device is put in
       // it.
       JSONArray jsonArray = new JSONArray();
       jsonArray.put(deviceId1);
        try {
            json.put("fromTime", strFrom);
            json.put("lstVehicles", jsonArray);
            json.put("reportInterval",50);
            json.put("toTime", strTo);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiClient.getService().getDistanceReport(json).enqueue(new Callback<JSONObject>() {
            @Override


            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                Log.d("TAG", "onResponse5: " + (response.body()));
                if(response.body()==null)
                {
                    Toast.makeText(DownloadReport.this.getApplicationContext(),
                            "Responce Null", Toast.LENGTH_SHORT).show();
                }

                if (response.body() != null) {
                    try {
                        // get("message") throws when the key is absent; the exception is caught
                        // and printed, so no toast appears.
                        Toast.makeText(DownloadReport.this.getApplicationContext(),
                                response.body().get("message").toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + call.toString());
                // Network or conversion failures show the exception message using the application
                // context.
                Toast.makeText(DownloadReport.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }
}
