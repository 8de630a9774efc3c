/*
 * Reads the device address book into Contact objects and keeps the result in memory until the
 * contacts provider reports a change. getContacts returns the cached list or calls queryContacts.
 * queryContacts walks every contact row and runs queryPhones once per contact to pick its first
 * non-empty number. A content observer registered in the constructor clears the cache, so the next
 * getContacts call queries the provider again.
 */
package com.dortaria.engster.data.contacts;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.core.content.ContentResolverCompat;
import androidx.core.content.ContextCompat;

import com.dortaria.engster.model.Contact;
import com.dortaria.engster.utils.L;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContactsRepository
{
    /**
     * Column order here must match CONTACT_ID_INDEX and CONTACT_NAME_INDEX, because rows are read
     * by position.
     */
    private static final String[] CONTACTS_PROJECTION = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME
    };
    private static final int CONTACT_ID_INDEX = 0;
    private static final int CONTACT_NAME_INDEX = 1;

    private static final String[] PHONE_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.NUMBER//0
    };
    private static final int PHONE_NUMBER_INDEX = 0;

    private ContentResolver mContentResolver;

    /**
     * Holds the last query result, and null means not loaded yet or invalidated by a provider
     * change. getContacts hands this same list object to every caller.
     */
    private List<Contact> CACHE;


    @Inject
    public ContactsRepository(Context context) {
        // The handler runs on the main looper, so the observer's onChange is delivered on the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        mContentResolver = context.getContentResolver();
        // The observer is registered only when READ_CONTACTS is held at construction time.
        // Otherwise, provider changes after the first load never clear the cache.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED) {
            // Passing true for notifyForDescendants makes changes to individual contact URIs below
            // CONTENT_URI reach onChange as well.
            mContentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, new ContentObserver(
                    handler) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    super.onChange(selfChange, uri);
                    L.e("On Change, Clear CACHE");
                    CACHE = null;
                }
            });
        }
    }

    public List<Contact> getContacts() {

        if (CACHE != null) {
            return CACHE;
        }

        // When queryContacts returns null because there is no cursor, CACHE stays null, so the
        // next call queries again instead of keeping the failure.
        CACHE = queryContacts();

        return CACHE;
    }

    private List<Contact> queryContacts() {

        List<Contact> list = null;

        // A null selection and a null sort order mean every contact row comes back, in the
        // provider's default order.
        Cursor cursor = ContentResolverCompat.query(mContentResolver, ContactsContract.Contacts.CONTENT_URI,
                CONTACTS_PROJECTION, null, null, null, null);

        if (cursor == null) {
            return null;
        }
        try {
            list = new ArrayList<Contact>(cursor.getCount());

            while (cursor.moveToNext()) {
                long id = cursor.getLong(CONTACT_ID_INDEX);
                String name = cursor.getString(CONTACT_NAME_INDEX);
                // This runs one extra query per contact. For example, numbers "", "555" and "777"
                // give phones ["555","777"], so the contact gets "555". A contact with no numbers
                // gets a null phone.
                List<String> phones = queryPhones(id);
                String phone = null;
                if (phones != null && phones.size() > 0) {
                    phone = phones.get(0);
                }
                list.add(new Contact(id, name, phone));
            }
        }
        finally {
            // Closing in finally releases the cursor even if a read or the Contact construction
            // throws.
            cursor.close();
        }

        return list;
    }


    private List<String> queryPhones(long contact_id) {

        List<String> list = null;

        Cursor cursor = ContentResolverCompat.query(mContentResolver, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PHONE_PROJECTION, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                new String[]{String.valueOf(contact_id)}, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            list = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                String number = cursor.getString(PHONE_NUMBER_INDEX);
                if (number != null && number.length() > 0) {
                    list.add(number);
                }
            }
        }
        finally {
            cursor.close();
        }
        return list;
    }

}
