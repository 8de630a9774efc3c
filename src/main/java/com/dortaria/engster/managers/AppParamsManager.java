/*
 * Serves app parameters from the server, with fixed defaults when none are available. Parameters
 * load lazily from JSON in preferences on first access and are cached in memory. performSync
 * refreshes them from the API at most once per SYNC_INTERVAL and writes the result back to
 * preferences. Each public getter falls back to a default while no parameters exist.
 */
package com.dortaria.engster.managers;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.AppParams;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.Prefs;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.Response;

@Singleton
public class AppParamsManager {

    private static final long SYNC_INTERVAL = TimeUnit.DAYS.toMillis(1);

    private static final String PREFS_APP_PARAMS = "app_params";

    private Context mContext;
    private ApiService mApiService;
    private AppParams mAppParams;
    private long mLastSync;
    private ObjectMapper mObjectMapper;

    @Inject
    public AppParamsManager(Context context, ApiService apiService, ObjectMapper objectMapper) {
        mContext = context;
        mApiService = apiService;
        mObjectMapper = objectMapper;
    }


    /**
     * A null result is not cached, so every call reads preferences again until parameters exist.
     */
    private AppParams getAppParams(){
        if(mAppParams != null){
            return mAppParams;
        }
        mAppParams = getAppParamsFromPrefs();
        return mAppParams;
    }

    public String getText(String key){
        if(getAppParams() != null){
            return getAppParams().getText(key);
        }
        return null;
    }

    public boolean isPaymentsAllowed(){
        if(getAppParams() != null){
            return getAppParams().isPaymentsAllowed();
        }
        return false;
    }

    public int getMaxPaymentAmount(){
        if(getAppParams() != null){
            return getAppParams().getMaxPaymentAmount();
        }
        // Defaults apply only when nothing is cached or stored, for example before the first
        // successful sync.
        return 500;
    }

    public int getTrialPeriodDays(){
        if(getAppParams() != null){
            return getAppParams().getTrialPeriodDays();
        }
        return 7;
    }

    public void performSync() {
        // mLastSync starts at 0 and is not persisted, so the first call after each process start
        // always reaches the network.
        if (System.currentTimeMillis() - mLastSync >= SYNC_INTERVAL) {
            try {
                Response<AppParams> response = mApiService.appParams().execute();
                if (response.isSuccess()) {
                    // A successful response with a null body sets the cache to null and clears the
                    // stored JSON.
                    mAppParams = response.body();
                    putAppParamsToPrefs(mAppParams);
                    // Only success advances mLastSync; failures and IO errors leave it unchanged,
                    // so the next call retries.
                    mLastSync = System.currentTimeMillis();
                }
            } catch (IOException e) {
                L.e(e);
            }
        }
    }


    private AppParams getAppParamsFromPrefs(){
        String json = Prefs.get(mContext).getString(PREFS_APP_PARAMS, null);
        // TextUtils.isEmpty covers both a missing key and an empty string, and a JSON parse
        // failure also yields null.
        if(!TextUtils.isEmpty(json)){
            try {
                return mObjectMapper.readValue(json, AppParams.class);
            } catch (IOException e) {
                L.e(e);
            }
        }
        return null;
    }

    private void putAppParamsToPrefs(AppParams appParams){
        if (appParams == null) {
            Prefs.get(mContext).putString(PREFS_APP_PARAMS, null);
        } else {
            try {
                String json = mObjectMapper.writeValueAsString(appParams);
                Prefs.get(mContext).putString(PREFS_APP_PARAMS, json);
            } catch (JsonProcessingException e) {
                L.e(e);
            }
        }
    }
}
