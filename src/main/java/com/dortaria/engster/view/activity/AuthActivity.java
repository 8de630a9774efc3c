/*
 * Concrete screen with no members of its own; all its behavior comes from BaseAuthActivity.
 */
package com.dortaria.engster.view.activity;

public class AuthActivity extends BaseAuthActivity {
}
