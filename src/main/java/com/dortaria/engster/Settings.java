/*
 * Typed getters and setters over the Prefs store, one pair per key from Constants.Prefs. Each call
 * fetches the store through Prefs.get(context), so this class holds no state. The default passed
 * to each getter decides first-run behaviour until a setter writes a value.
 */
package com.dortaria.engster;

import android.content.Context;

import com.dortaria.engster.utils.Prefs;

public class Settings {

    /**
     * Defaults to true, so a fresh install reports that the database must be filled from the asset
     * until setFillDbFromAsset(context, false) is stored.
     */
    public static boolean needFillDbFromAsset(Context context) {
        return Prefs.get(context).getBoolean(Constants.Prefs.DB_FILL_FROM_ASSET, true);
    }

    public static void setFillDbFromAsset(Context context, boolean need) {
        Prefs.get(context).putBoolean(Constants.Prefs.DB_FILL_FROM_ASSET, need);
    }

    /**
     * Returns 0 when no update time has been stored, which callers can treat as never updated.
     */
    public static long getDbUpdateTime(Context context) {
        return Prefs.get(context).getLong(Constants.Prefs.DB_UPDATE_TIME, 0);
    }

    public static void setDbUpdateTime(Context context, long time) {
        Prefs.get(context).putLong(Constants.Prefs.DB_UPDATE_TIME, time);
    }

    /**
     * Defaults to true, so the splash and the start welcome both show until their setters store
     * false.
     */
    public static boolean needShowSplash(Context context) {
        return Prefs.get(context).getBoolean(Constants.Prefs.SHOW_SPLASH, true);
    }

    public static void setNeedShowSplash(Context context, boolean bool) {
        Prefs.get(context).putBoolean(Constants.Prefs.SHOW_SPLASH, bool);
    }

    public static boolean needShowStartWelcome(Context context) {
        return Prefs.get(context).getBoolean(Constants.Prefs.SHOW_START_WELCOME, true);
    }

    public static void setNeedShowStartWelcome(Context context, boolean bool) {
        Prefs.get(context).putBoolean(Constants.Prefs.SHOW_START_WELCOME, bool);
    }

    /**
     * Unlike the other show flags, this one defaults to false, so the subscribe view stays hidden
     * until something stores true.
     */
    public static boolean needShowSubscribeView(Context context) {
        return Prefs.get(context).getBoolean(Constants.Prefs.SHOW_SUBSCRIBE_VIEW, false);
    }

    public static void setNeedShowSubscribeView(Context context, boolean bool) {
        Prefs.get(context).putBoolean(Constants.Prefs.SHOW_SUBSCRIBE_VIEW, bool);
    }

    /**
     * No setter in this class writes this key; it reads true unless some other code has stored a
     * value.
     */
    public static boolean needShowNotifications(Context context) {
        return Prefs.get(context).getBoolean(Constants.Prefs.NOTIFICATIONS, true);
    }

    public static boolean ratingOnlyFriends(Context context) {
        return Prefs.get(context).getBoolean(Constants.Prefs.RATING_ONLY_FRIENDS, false);
    }

    public static void setRatingOnlyFriends(Context context, boolean bool) {
        Prefs.get(context).putBoolean(Constants.Prefs.RATING_ONLY_FRIENDS, bool);
    }

    /**
     * Builds the key from the prefix plus the task type id and returns -1 when nothing is stored;
     * for example, taskTypeId 5 reads last_playing_card_5.
     */
    public static long getLastPlayingCardId (Context context, long taskTypeId) {
        return Prefs.get(context).getLong(Constants.Prefs.LAST_PLAYING_CARD + taskTypeId, -1);
    }

    public static void setLastPlayingCardId(Context context, long taskTypeId, long cardId) {
        Prefs.get(context).putLong(Constants.Prefs.LAST_PLAYING_CARD + taskTypeId, cardId);
    }
}
