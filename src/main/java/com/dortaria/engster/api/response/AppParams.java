/*
 * Wraps two lists of key/body params, settings and texts, and reads values out of them by key.
 * Each typed getter looks up a setting through the private find helper and parses its body as an
 * int. It falls back to false or 0 when the list is null, the key is absent or the body is not a
 * number.
 */
package com.dortaria.engster.api.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dortaria.engster.model.Param;
import com.dortaria.engster.utils.ListUtils;

import java.util.List;

public class AppParams {
    private List<Param> mSettings;
    private List<Param> mTexts;

    public void setTexts(List<Param> texts) {
        mTexts = texts;
    }

    public List<Param> getTexts() {
        return mTexts;
    }

    public void setSettings(List<Param> settings) {
        mSettings = settings;
    }

    public List<Param> getSettings() {
        return mSettings;
    }

    @JsonIgnore
    public boolean isPaymentsAllowed() {
        Param param = find(mSettings, "payments_allowed");
        if(param != null) {
            try {
                // Only a body that parses to exactly 1 counts as allowed, so "0", "2" or "yes" all
                // yield false.
                return Integer.parseInt(param.getBody()) == 1;

            } catch(NumberFormatException ignored) {}
        }
        return false;
    }

    @JsonIgnore
    public int getMaxPaymentAmount() {
        Param param = find(mSettings, "max_payment");
        if(param != null) {
            try {
                return Integer.parseInt(param.getBody());

            } catch(NumberFormatException ignored) {}
        }
        return 0;
    }

    @JsonIgnore
    public int getTrialPeriodDays() {
        Param param = find(mSettings, "tnb_days");
        if(param != null) {
            try {
                return Integer.parseInt(param.getBody());

            } catch(NumberFormatException ignored) {}
        }
        return 0;
    }

    @JsonIgnore
    public String getText(final String key) {
        // A null key returns null early, because find's check calls equals on the key and would
        // throw on null.
        if (key == null) return null;
        Param param = find(mTexts, key);
        return param != null ? param.getBody() : null;
    }

    private Param find(List<Param> list, final String key) {
        if (list == null) return null;
        return ListUtils.find(list, new ListUtils.Criteria<Param>() {
            @Override
            public boolean check(Param param) {
                return key.equals(param.getKey());
            }
        });
    }

}
