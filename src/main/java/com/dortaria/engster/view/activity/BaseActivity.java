/*
 * Base class for the app's activities. onCreate builds a fragment helper, a navigation drawable
 * helper and a dependency graph extended with the activity's modules, and onDestroy marks the
 * activity destroyed and drops the graph. Each setContentView variant then looks up an optional
 * toolbar and title view and installs the toolbar as the action bar, so the title, up-button and
 * toolbar calls take effect only after content is set. Subclasses use isActivityDestroyed to
 * ignore late callbacks, and the volume keys always adjust the music stream.
 */
package com.dortaria.engster.view.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dortaria.engster.App;
import com.dortaria.engster.R;
import com.dortaria.engster.di.module.ActivityModule;
import com.dortaria.engster.view.fragment.utils.FragmentHelper;
import com.dortaria.engster.view.widget.NavigationDrawableManager;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    private ObjectGraph mActivityGraph;
    private FragmentHelper mFragmentHelper;
    private NavigationDrawableManager mNavigationDrawableManager;

    TextView mToolbarTitle;
    Toolbar mToolbar;
    private boolean mActivityDestroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set to false on each creation and read by subclasses to skip async callbacks that arrive
        // after onDestroy.
        mActivityDestroyed = false;
        mFragmentHelper = new FragmentHelper(getSupportFragmentManager());
        mNavigationDrawableManager = new NavigationDrawableManager();
        // Subclasses add modules by overriding getModules. The list is expanded into the plus call
        // on the app graph.
        mActivityGraph = App.get(this).getAppGraph().plus(getModules().toArray());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityDestroyed = true;
        // With the graph cleared, injectDependencies does nothing after destruction.
        mActivityGraph = null;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only the resource-id variant sets the up indicator icon; the View variants set up the
        // toolbar alone.
        super.setContentView(layoutResID);
        setupToolbar();
        setHomeAsUpIndicator(R.drawable.ic_action_up);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupToolbar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setupToolbar();
    }

    /**
     * Set "up" button, usually it is an arrow, must be called after setSupportActionBar or setContentView
     */
    public void setDisplayHomeAsUpEnabled(boolean enable){
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
        }
    }

    /**
     * Set "up" button image, usually it is an arrow, must be called after setSupportActionBar or setContentView
     */
    public void setHomeAsUpIndicator(int upDrawable){
        // The toolbar is required because the drawable is built with the toolbar's own context.
        if (getSupportActionBar() != null && mToolbar != null){
            getSupportActionBar().setHomeAsUpIndicator(mNavigationDrawableManager.getDrawable(mToolbar.getContext(), upDrawable));
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // When a custom title view exists, the action bar's title is cleared so the text is not
        // shown twice.
        if (mToolbarTitle != null){
            super.setTitle(null);
            mToolbarTitle.setText(title);
        }else {
            super.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home){
            // Home clicks are handled here only while the up arrow is displayed; otherwise default
            // handling runs.
            if (getSupportActionBar() != null && (getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0){
                onUpPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed here and always change the music stream, showing the system
        // volume UI.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;

            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /** on home as up button click */
    protected void onUpPressed() {
        onBackPressed();
    }

    /** return toolbar, can be null */
    public Toolbar getToolbar(){
        return mToolbar;
    }

    public FragmentHelper getFragmentHelper() {
        return mFragmentHelper;
    }

    public ObjectGraph getObjectGraph() {
        return mActivityGraph;
    }

    public void injectDependencies(Object target){
        if (mActivityGraph != null){
            mActivityGraph.inject(target);
        }
    }

    public void injectViews() {
        ButterKnife.bind(this);
    }

    private void setupToolbar() {
        // Both views are optional; a layout without R.id.toolbar skips action bar setup.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Reapplies the current title so it lands in the custom title view when one is
            // present.
            setTitle(getTitle());
        }
    }

    public void showToast(@StringRes int stringId) {
        showToast(getString(stringId));
    }
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected List<Object> getModules() {
        // Returned as a mutable ArrayList so overriding subclasses can add their modules to the
        // base list.
        return new ArrayList<>(Arrays.asList(new ActivityModule(this)));
    }

    public boolean isActivityDestroyed() {
        return mActivityDestroyed;
    }

    /**
     * Lets activity code pass itself where a Context is needed, as BabylonActivity does when
     * building the result intent.
     */
    public Context getContext() {
        return this;
    }
}
