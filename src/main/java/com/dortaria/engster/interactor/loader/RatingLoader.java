/*
 * Loads a one-day rating table, either global or limited to the user's phone contacts. The
 * constructor fixes the date string once. loadInBackground builds a call through the overridable
 * onCreateCall or onCreateFriendsCall, runs it synchronously, sets the current user's full name
 * when authorized and, in friends mode, replaces row names with local contact names. Subclasses
 * switch endpoints by overriding the two factories; join and toMsisdnList are final helpers for
 * building the friends parameter. Failures produce a null result.
 */
package com.dortaria.engster.interactor.loader;

import android.content.Context;
import android.text.TextUtils;

import androidx.loader.content.AsyncTaskLoader;

import com.dortaria.engster.App;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.RatingResponse;
import com.dortaria.engster.data.contacts.ContactsRepository;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Contact;
import com.dortaria.engster.model.RatingItem;
import com.dortaria.engster.model.RatingList;
import com.dortaria.engster.utils.DateUtils;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.ListUtils;
import com.dortaria.engster.utils.MSISDN;

import java.io.IOException;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.Call;
import retrofit.Response;

public class RatingLoader extends AsyncTaskLoader<RatingList> {

    @Inject
    UserManager mUserManager;
    @Inject
    ApiService mApiService;
    @Inject
    ContactsRepository mContactsRepository;
    /**
     * Fixed at construction, so one loader always serves one mode.
     */
    private boolean mOnlyFriends;
    private String mDate;

    public RatingLoader(Context context, boolean friends, int dayOffset) {
        super(context);
        App.get(context).inject(this);
        mOnlyFriends = friends;
        // The date is taken in Moscow time when the loader is built, e.g. dayOffset 1 gives the
        // previous day there; a loader kept past midnight keeps the old date.
        mDate = DateUtils.format(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(dayOffset), "yyyy-MM-dd", TimeZone.getTimeZone("Europe/Moscow"));
    }


    @Override
    public RatingList loadInBackground() {

        RatingList result;

        Call<RatingResponse> response;

        if (mOnlyFriends) {
            // Friends mode sends the contacts' usable numbers as one comma-separated string, or
            // null when none qualify.
            response = onCreateFriendsCall(join(toMsisdnList(getContacts())));
        } else {
            response = onCreateCall();
        }
        try {
            Response<RatingResponse> resp = response.execute();
            if (resp.isSuccess()) {
                result = resp.body().getData();

                // The name is set only for authorized users; otherwise myName stays as the server
                // sent it.
                if (mUserManager.isAuthorized()) {
                    result.setMyName(mUserManager.getUser().getProfile().getFullName());
                }
                if (mOnlyFriends) {
                    // Contacts are read from the repository again here, not reused from the
                    // request step.
                    fillContactsName(result, getContacts());
                }
                return result;
            }
        } catch (IOException e) {
            L.e(e);
        }
        // Reached on an unsuccessful response or IOException; callers get null instead of an
        // exception.
        return null;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        forceLoad();
    }

    protected Call<RatingResponse> onCreateCall() {
        return mApiService.getRating(mDate);
    }

    protected Call<RatingResponse> onCreateFriendsCall(String msisdns) {
        return mApiService.getFriendsRating(mDate, msisdns);
    }

    protected final String join(List<String> strings) {
        // Null or empty input gives null, not an empty string; e.g. [x, y] gives "x,y".
        return strings == null || strings.size() == 0 ? null : TextUtils.join(",", strings);
    }

    /**
     * Converts each contact's phone with MSISDN.phoneToMsisdn and keeps only results that are
     * non-null and longer than eight characters.
     */
    protected final List<String> toMsisdnList(List<Contact> contacts) {
        return ListUtils.filter(ListUtils.map(contacts, new ListUtils.Map<Contact, String>() {
            @Override
            public String map(Contact input) {
                return MSISDN.phoneToMsisdn(input.getPhoneNumber());
            }
        }), new ListUtils.Filter<String>() {
            @Override
            public boolean accept(String input) {
                return input != null && input.length() > 8;
            }
        });
    }


    private List<Contact> getContacts() {
        return mContactsRepository.getContacts();
    }

    /**
     * Matches each rating row to the first contact whose converted phone equals the row's msisdn.
     * Rows without an msisdn, without a match or matched to an unnamed contact keep the server's
     * name. Each row scans the whole contact list, so cost grows with rows times contacts.
     */
    private void fillContactsName(RatingList ratingList, List<Contact> contacts) {
        for (final RatingItem item : ratingList.getRating()) {
            if (item.getMsisdn() == null) {
                continue;
            }
            Contact contact = ListUtils.find(contacts, new ListUtils.Criteria<Contact>() {
                @Override
                public boolean check(Contact input) {
                    return item.getMsisdn().equals(MSISDN.phoneToMsisdn(input.getPhoneNumber()));
                }
            });
            if (contact == null || contact.getName() == null) {
                continue;
            }
            item.setUser(contact.getName());
        }
    }
}
