/*
 * Login screen that styles its button from a stored colour code, can refill saved credentials, and
 * goes straight to MainActivity when a user id is already stored. Otherwise a tap validates the
 * fields and runs three asynchronous calls in order: token, then user info, then user detail. Each
 * call is started only from the previous call's success callback. The last step stores userID and
 * opens MainActivity; an empty body or a failure shows a toast and stops the chain.
 */
package com.privarix.adminapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.privarix.adminapp.MainActivity;
import com.privarix.adminapp.PrefsHelper;
import com.privarix.adminapp.R;
import com.privarix.adminapp.retrofit.ApiClient;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    Button btn;
    EditText edtName, edtPass, edtPh;
    private CheckBox checkBox;
    private PrefsHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        helper = new PrefsHelper(LoginActivity.this);
        btn = findViewById(R.id.button);
        edtName = findViewById(R.id.editTextTextEmailAddress);
        edtPass = findViewById(R.id.editTextTextPassword);
        edtPh = findViewById(R.id.editTextTextPh);
        checkBox = findViewById(R.id.checkBox);
        // Codes 1 to 4 each pick one button colour; any other stored value leaves the layout's
        // colour, and no stored value falls back to deep_purple.
        if ((PrefsHelper.getPrefsHelper().getPref("colorCode")) != null) {
            if (PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("1")) {
                btn.setBackgroundColor(getResources().getColor(R.color.deep_purple));
            }
            if (PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("2")) {
                btn.setBackgroundColor(getResources().getColor(R.color.pink_bluegrey));
            }
            if (PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("3")) {
                btn.setBackgroundColor(getResources().getColor(R.color.indigo_pink));
            }
            if (PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("4")) {
                btn.setBackgroundColor(getResources().getColor(R.color.purple_green));
            }
        } else {
            btn.setBackgroundColor(getResources().getColor(R.color.deep_purple));
        }
        // Refill happens only when checkBox holds "saved"; the "" + prefix turns a missing entry
        // into the text null rather than throwing.
        if (PrefsHelper.getPrefsHelper().getPref("checkBox") != null &&
                PrefsHelper.getPrefsHelper().getPref("checkBox").toString().equalsIgnoreCase("saved")) {
            edtPh.setText("" + PrefsHelper.getPrefsHelper().getPref("phone"));
            edtName.setText("" + PrefsHelper.getPrefsHelper().getPref("email"));
            edtPass.setText("" + PrefsHelper.getPrefsHelper().getPref("pass"));
        }

        // A stored userID means an earlier login finished; finish() drops this screen so Back does
        // not return to it, and in this branch no click listener is set.
        if (PrefsHelper.getPrefsHelper().getPref("userID") != null) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        } else {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The password needs at least 7 characters: a valid email with a 6-character
                    // password is rejected here without any request.
                    if (isValidEmail(edtName.getText()) && edtPass.getText().length() > 6) {
                        callLoginKeycloak();
                    } else {
                        Toast.makeText(LoginActivity.this, "Invalid Username or Password", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    private void callLoginKeycloak() {
        // Step one: password grant with the fixed client id; a non-success status leaves the body
        // null.
        ApiClient.getService().getToken("password", "itac_app", edtName.getText().toString(), edtPass.getText().toString()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.d("Login_succ", "onResponse: " + response.raw());
                if (response.body() != null) {
                    // Gson decodes an untyped JSON object into a LinkedTreeMap, which this cast
                    // relies on.
                    LinkedTreeMap map = (LinkedTreeMap) response.body();
                    Object accessToken = map.get("access_token");
                    Log.d("access", "onResponse: access token received");
                    getUserInfo(accessToken.toString());

                } else {
                    Toast.makeText(LoginActivity.this, "Invalid user credentials",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("Login_fail", "onResponse: " + t.getMessage());
            }
        });
    }

    private void getUserInfo(String token) {
        // The token goes both into the Authorization header as "Bearer <token>" and into the form
        // field.
        ApiClient.getService().getUserInfo("Bearer " + token, token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An error status gives no body.
                if (response.body() == null) {
                    Toast.makeText(LoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // JsonElement.toString keeps JSON quotes, so a string id abc is passed on as "abc"
                // with its quotes.
                String userID = response.body().get("user_id").toString();
                response.body().get("name").toString();
                response.body().get("email").toString();
                getUserDetail(userID);
                Log.d("email", "onResponse: " + userID);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getUserDetail(String id) {
        // strip the surrounding quotes left by JsonElement.toString()
        ApiClient.getService().getUserDetail(id.replaceAll("^\"|\"$","")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Toast.makeText(LoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                response.body().get("keycloak_user");
                // The saved value is the raw JsonElement text, quotes included for a string id;
                // this is the key checked on the next launch and read by the map screen for its
                // requests.
                helper.savePref("userID",response.body().get("user_id").toString());

                // finish() removes the login screen so Back from MainActivity does not return
                // here.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
                Log.d("orgs", "onResponse: " + response.body().get("user_id"));
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty text fails before the pattern; otherwise the whole text must match
        // Android's built-in email pattern.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
