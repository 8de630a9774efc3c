/*
 * Declares an activity that adds no behaviour of its own to BaseActivity.
 */
package com.dortaria.engster.view.activity;

public class WelcomeActivity extends BaseActivity {


}
