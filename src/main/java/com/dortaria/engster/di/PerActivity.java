package com.dortaria.engster.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for bindings tied to the current activity
 */

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
