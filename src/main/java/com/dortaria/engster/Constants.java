/*
 * Shared preference keys and fixed numeric values used across the app. The Prefs keys are the
 * names that Settings reads and writes through the Prefs store.
 */
package com.dortaria.engster;

public interface Constants {

    interface Prefs {
        String DB_UPDATE_TIME = "db_update_time_v2";
        String BABYLON_LAST_GAME = "last_game";
        String BABYLON_DAY_BEST_RESULT = "best_result";
        String APP_RATE = "app_rate";
        String SHOW_SPLASH = "show_splash";
        String SHOW_START_WELCOME = "show_init_welcome";
        String SHOW_SUBSCRIBE_VIEW = "show_subscribe_view";
        String DB_FILL_FROM_ASSET = "db_fill_from_asset";
        /**
         * Prefix only: Settings appends a task type id, so each task type keeps its own entry,
         * e.g. id 3 gives last_playing_card_3.
         */
        String LAST_PLAYING_CARD = "last_playing_card_";
        String OPEN_APP_COUNT = "open_app_count";
        String NOTIFICATIONS = "notifications";
        String RATING_ONLY_FRIENDS = "rating_only_friends";
    }

    String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Numeric tuning values with no unit given here; check the callers before changing them.
     */
    int BLOCK_SIZE = 10;
    int CARD_REPEAT_COUNT = 4;
    int VIDEO_TEST_SIZE = 20;
    int GOAL_PROGRESS = 85;
}
