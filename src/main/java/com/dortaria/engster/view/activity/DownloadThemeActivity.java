/*
 * Hosts a theme download screen whose theme id comes in the intent and reaches the dependency
 * graph through a DownloadThemeModule. createIntent stores the id, and getModules reads it back
 * and appends a module built with it to the parent's module list.
 */
package com.dortaria.engster.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortaria.engster.R;
import com.dortaria.engster.di.module.DownloadThemeModule;

import java.util.List;

public class DownloadThemeActivity extends ActionCloseActivity {

    public static final String EXTRA_THEME = "theme";

    public static Intent createIntent(Context context, int theme) {
        Intent intent = new Intent(context, DownloadThemeActivity.class);
        intent.putExtra(EXTRA_THEME, theme);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_theme);
    }

    @Override
    protected List<Object> getModules() {
        // If the extra is absent, -1 is used, and it is passed to the module unchanged.
        int theme = getIntent().getIntExtra(EXTRA_THEME, -1);

        List<Object> modules = super.getModules();

        // The module is added after the parent's modules, extending the list rather than replacing
        // it.
        modules.add(new DownloadThemeModule(theme));

        return modules;
    }
}
