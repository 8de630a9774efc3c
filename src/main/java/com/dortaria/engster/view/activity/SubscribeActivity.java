/*
 * Subscription screen whose behavior all comes from BaseSubscribeActivity.
 */
package com.dortaria.engster.view.activity;

public class SubscribeActivity extends BaseSubscribeActivity {

}
