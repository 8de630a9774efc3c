/*
 * Lists the achievements and maps each one to a drawable icon and three string resources: a title,
 * an achieved text and a label. Each constant's key is "a" followed by its position in the
 * declaration, and valueByKey turns such a key back into the constant by scanning all values.
 * Because keys depend on order, inserting a constant anywhere but the end, or reordering, shifts
 * the keys of every constant after it. The four lookup methods are parallel switches, so a new
 * constant needs a case in each or those lookups throw.
 */
package com.dortaria.engster.model;

import com.dortaria.engster.R;

import java.util.Locale;

public enum Achievement {
    /**
     * Ordinal 0, key a0; the position of every constant below is part of its key.
     */
    FirstBlock,
    FirstLesson,
    FirstPractice,
    FirstLessonTest,
    First3LessonTest,
    FirstBlockLearned,
    First10Tasks,
    First100WordsAdded,

    /**
     * OpenApp10 has ordinal 8, so its key is a8.
     */
    OpenApp10,
    OpenApp50,
    OpenApp100,

    /**
     * Words100 through Words5000 take ordinals 11 to 22.
     */
    Words100,
    Words300,
    Words500,
    Words1000,
    Words1500,
    Words2000,
    Words2500,
    Words3000,
    Words3500,
    Words4000,
    Words4500,
    Words5000,

    /**
     * Babylon is ordinal 23 and BabylonTop5 is 26, so keys run from a0 to a26.
     */
    Babylon,
    Babylon3Level,
    BabylonTop50,
    BabylonTop5,
/**
 * New constants placed directly above this line leave all existing keys unchanged.
 */
;

    /**
     * Linear scan comparing each constant's generated key. Returns null for an unknown key or a
     * null key. It also returns null for a padded form such as a05, because keys are built without
     * leading zeros.
     */
    public static Achievement valueByKey(String key) {
        for (Achievement m : Achievement.values()) {
            if (m.key().equals(key))
                return m;
        }
        return null;
    }

    // Key is derived from the declaration order
    public String key() {
        // Locale.US keeps the digits ASCII whatever the device locale is; for example,
        // FirstLessonTest at ordinal 3 gives a3.
        return String.format(Locale.US, "a%d", ordinal());
    }


    /**
     * Icons are numbered 1 to 27 in declaration order, one above the ordinal; for example,
     * OpenApp10 at ordinal 8 gets ic_achieve_9. A null argument throws NullPointerException from
     * the switch, not the IllegalArgumentException below.
     */
    public static int icon(Achievement achievement) {
        switch (achievement) {
            case FirstBlock:
                return R.drawable.ic_achieve_1;
            case FirstLesson:
                return R.drawable.ic_achieve_2;
            case FirstPractice:
                return R.drawable.ic_achieve_3;
            case FirstLessonTest:
                return R.drawable.ic_achieve_4;
            case First3LessonTest:
                return R.drawable.ic_achieve_5;
            case FirstBlockLearned:
                return R.drawable.ic_achieve_6;
            case First10Tasks:
                return R.drawable.ic_achieve_7;
            case First100WordsAdded:
                return R.drawable.ic_achieve_8;

            // The app-open achievements continue the numbering at 9 to 11.
            case OpenApp10:
                return R.drawable.ic_achieve_9;
            case OpenApp50:
                return R.drawable.ic_achieve_10;
            case OpenApp100:
                return R.drawable.ic_achieve_11;

            // The word-count tiers take icons 12 to 23 in ascending order.
            case Words100:
                return R.drawable.ic_achieve_12;
            case Words300:
                return R.drawable.ic_achieve_13;
            case Words500:
                return R.drawable.ic_achieve_14;
            case Words1000:
                return R.drawable.ic_achieve_15;
            case Words1500:
                return R.drawable.ic_achieve_16;
            case Words2000:
                return R.drawable.ic_achieve_17;
            case Words2500:
                return R.drawable.ic_achieve_18;
            case Words3000:
                return R.drawable.ic_achieve_19;
            case Words3500:
                return R.drawable.ic_achieve_20;
            case Words4000:
                return R.drawable.ic_achieve_21;
            case Words4500:
                return R.drawable.ic_achieve_22;
            case Words5000:
                return R.drawable.ic_achieve_23;

            // The Babylon group ends the sequence at icons 24 to 27.
            case Babylon:
                return R.drawable.ic_achieve_24;
            case Babylon3Level:
                return R.drawable.ic_achieve_25;
            case BabylonTop50:
                return R.drawable.ic_achieve_26;
            case BabylonTop5:
                return R.drawable.ic_achieve_27;

            default:
                // Reached only by a constant that has no case above, so a constant added without
                // an icon fails here at runtime.
                throw new IllegalArgumentException("No such achieve");
        }
    }

    /**
     * Maps each constant to its achieve_title_ string. FirstBlock maps to first_create_block,
     * FirstLesson to first_video_lesson, and the two LessonTest constants to grammar_test entries.
     */
    public static int title(Achievement achievement) {
        switch (achievement) {
            case FirstBlock:
                return R.string.achieve_title_first_create_block;
            case FirstLesson:
                return R.string.achieve_title_first_video_lesson;
            case FirstPractice:
                return R.string.achieve_title_first_practice;
            case FirstLessonTest:
                return R.string.achieve_title_first_grammar_test;

            case First3LessonTest:
                return R.string.achieve_title_first_3_grammar_test;

            case FirstBlockLearned:
                return R.string.achieve_title_first_block_learned;
            case First10Tasks:
                return R.string.achieve_title_first_10_tasks;
            case First100WordsAdded:
                return R.string.achieve_title_first_100_words_added;

            case OpenApp10:
                return R.string.achieve_title_opened_app_10_times;
            case OpenApp50:
                return R.string.achieve_title_opened_app_50_times;
            case OpenApp100:
                return R.string.achieve_title_opened_app_100_times;

            case Words100:
                return R.string.achieve_title_words_learned_100;
            case Words300:
                return R.string.achieve_title_words_learned_300;
            case Words500:
                return R.string.achieve_title_words_learned_500;
            case Words1000:
                return R.string.achieve_title_words_learned_1000;
            case Words1500:
                return R.string.achieve_title_words_learned_1500;
            case Words2000:
                return R.string.achieve_title_words_learned_2000;
            case Words2500:
                return R.string.achieve_title_words_learned_2500;
            case Words3000:
                return R.string.achieve_title_words_learned_3000;
            case Words3500:
                return R.string.achieve_title_words_learned_3500;
            case Words4000:
                return R.string.achieve_title_words_learned_4000;
            case Words4500:
                return R.string.achieve_title_words_learned_4500;
            case Words5000:
                return R.string.achieve_title_words_learned_5000;

            case Babylon:
                return R.string.achieve_title_babylon;
            case Babylon3Level:
                return R.string.achieve_title_babylon_3_level;
            case BabylonTop50:
                return R.string.achieve_title_babylon_top_50;
            case BabylonTop5:
                return R.string.achieve_title_babylon_top_5;

            default:
                // As with icon, a constant without a title case throws here.
                throw new IllegalArgumentException("No such achieve");
        }
    }

    /**
     * Covers the same cases as title but points to the achieved_ strings; all four switches must
     * be kept in step when a constant is added.
     */
    public static int titleAchieved(Achievement achievement) {
        switch (achievement) {
            case FirstBlock:
                return R.string.achieved_first_create_block;
            case FirstLesson:
                return R.string.achieved_first_video_lesson;
            case FirstPractice:
                return R.string.achieved_first_practice;
            case FirstLessonTest:
                return R.string.achieved_first_grammar_test;

            case First3LessonTest:
                return R.string.achieved_first_3_grammar_test;

            case FirstBlockLearned:
                return R.string.achieved_first_block_learned;
            case First10Tasks:
                return R.string.achieved_first_10_tasks;
            case First100WordsAdded:
                return R.string.achieved_first_100_words_added;

            case OpenApp10:
                return R.string.achieved_opened_app_10_times;
            case OpenApp50:
                return R.string.achieved_opened_app_50_times;
            case OpenApp100:
                return R.string.achieved_opened_app_100_times;

            // The word tiers map one to one to achieved_words_learned_ entries with the same
            // number.
            case Words100:
                return R.string.achieved_words_learned_100;
            case Words300:
                return R.string.achieved_words_learned_300;
            case Words500:
                return R.string.achieved_words_learned_500;
            case Words1000:
                return R.string.achieved_words_learned_1000;
            case Words1500:
                return R.string.achieved_words_learned_1500;
            case Words2000:
                return R.string.achieved_words_learned_2000;
            case Words2500:
                return R.string.achieved_words_learned_2500;
            case Words3000:
                return R.string.achieved_words_learned_3000;
            case Words3500:
                return R.string.achieved_words_learned_3500;
            case Words4000:
                return R.string.achieved_words_learned_4000;
            case Words4500:
                return R.string.achieved_words_learned_4500;
            case Words5000:
                return R.string.achieved_words_learned_5000;

            case Babylon:
                return R.string.achieved_babylon;
            case Babylon3Level:
                return R.string.achieved_babylon_3_level;
            case BabylonTop50:
                return R.string.achieved_babylon_top_50;
            case BabylonTop5:
                return R.string.achieved_babylon_top_5;

            default:
                // Also reached for a constant missing from this switch, even if the other lookups
                // handle it.
                throw new IllegalArgumentException("No such achieve");
        }
    }

    /**
     * Third parallel mapping, to the achieve_label_ strings; like the others, it throws for null
     * or for a constant without a case.
     */
    public static int label(Achievement achievement) {
        switch (achievement) {
            case FirstBlock:
                return R.string.achieve_label_first_create_block;
            case FirstLesson:
                return R.string.achieve_label_first_video_lesson;
            case FirstPractice:
                return R.string.achieve_label_first_practice;
            case FirstLessonTest:
                return R.string.achieve_label_first_grammar_test;

            case First3LessonTest:
                return R.string.achieve_label_first_3_grammar_test;

            case FirstBlockLearned:
                return R.string.achieve_label_first_block_learned;
            case First10Tasks:
                return R.string.achieve_label_first_10_tasks;
            case First100WordsAdded:
                return R.string.achieve_label_first_100_words_added;

            case OpenApp10:
                return R.string.achieve_label_opened_app_10_times;
            case OpenApp50:
                return R.string.achieve_label_opened_app_50_times;
            case OpenApp100:
                return R.string.achieve_label_opened_app_100_times;

            case Words100:
                return R.string.achieve_label_words_learned_100;
            case Words300:
                return R.string.achieve_label_words_learned_300;
            case Words500:
                return R.string.achieve_label_words_learned_500;
            case Words1000:
                return R.string.achieve_label_words_learned_1000;
            case Words1500:
                return R.string.achieve_label_words_learned_1500;
            case Words2000:
                return R.string.achieve_label_words_learned_2000;
            case Words2500:
                return R.string.achieve_label_words_learned_2500;
            case Words3000:
                return R.string.achieve_label_words_learned_3000;
            case Words3500:
                return R.string.achieve_label_words_learned_3500;
            case Words4000:
                return R.string.achieve_label_words_learned_4000;
            case Words4500:
                return R.string.achieve_label_words_learned_4500;
            case Words5000:
                return R.string.achieve_label_words_learned_5000;

            // The Babylon labels follow the same suffixes as their titles and achieved texts.
            case Babylon:
                return R.string.achieve_label_babylon;
            case Babylon3Level:
                return R.string.achieve_label_babylon_3_level;
            case BabylonTop50:
                return R.string.achieve_label_babylon_top_50;
            case BabylonTop5:
                return R.string.achieve_label_babylon_top_5;

            default:
                // Any constant missing from this switch fails only when its label is requested, so
                // tests must cover all 27 constants.
                throw new IllegalArgumentException("No such achieve");
        }
    }
}
