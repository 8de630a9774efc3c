/*
 * Binds the profile screen to ProfilePresenter. Taps, the edited name, the notifications switch
 * and picked images go to the presenter, which calls back through the ProfileView methods to show
 * the user, progress, edit mode and errors, or to restart the app. ImagePicker handles the avatar
 * choice and relies on this activity to forward activity results, permission results and saved
 * state to it. The views, the picker and the presenter are all set up in onCreate.
 */
package com.dortaria.engster.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.dortaria.engster.R;
import com.dortaria.engster.Settings;
import com.dortaria.engster.model.User;
import com.dortaria.engster.mvp.common.MvpActivity;
import com.dortaria.engster.mvp.presenter.ProfilePresenter;
import com.dortaria.engster.mvp.view.ProfileView;
import com.dortaria.engster.utils.RemoteTextMapper;
import com.dortaria.engster.utils.imagepicker.ImagePicker;
import com.dortaria.engster.view.widget.ProfileItemSwitchView;
import com.dortaria.engster.view.widget.ProfileItemView;

import javax.inject.Inject;

/**
 * The signed-in user's profile: avatar, name and email, phone, notifications and account removal.
 * Tapping the name edits it.
 */
public class ProfileActivity extends MvpActivity implements ProfileView, View.OnClickListener, ImagePicker.OnImagePickListener {

    /**
     * Filled by injectDependencies in onCreate and used to look up the text shown by
     * showPhoneResetInfoView.
     */
    @Inject RemoteTextMapper mRemoteTextMapper;

    ImageView mAvatarView;
    View mProgressView;
    ProfileItemView mNameView;
    View mEditLayout;
    EditText mNameEdit;
    ProfileItemView mPhoneView;
    ProfileItemSwitchView mNotificationsView;

    private ProfilePresenter mPresenter;
    private ImagePicker mImagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_profile);
        // Injection comes before any use of mRemoteTextMapper.
        injectDependencies(this);

        mAvatarView = (ImageView) findViewById(R.id.profile_avatar);
        mProgressView = findViewById(R.id.progress_view);
        mNameView = (ProfileItemView) findViewById(R.id.profile_name);
        mEditLayout = findViewById(R.id.profile_edit_layout);
        mNameEdit = (EditText) findViewById(R.id.profile_name_edit);
        mPhoneView = (ProfileItemView) findViewById(R.id.profile_phone);
        mNotificationsView = (ProfileItemSwitchView) findViewById(R.id.profile_notifications);
        // The five clickable views share this activity as their listener and are told apart by id
        // in onClick.
        for (int id : new int[]{R.id.profile_avatar, R.id.profile_name, R.id.profile_save_btn, R.id.profile_phone, R.id.profile_delete_btn}) {
            findViewById(id).setOnClickListener(this);
        }

        // Set before the listener, so showing the stored value is not reported as a switch.
        mNotificationsView.setChecked(Settings.needShowNotifications(this));
        mNotificationsView.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // mPresenter is assigned further down in onCreate, which happens before the user
                // can toggle the switch.
                mPresenter.onNotificationsSwitched(isChecked);
            }
        });

        mImagePicker = new ImagePicker(this);
        // Picks come back through onImagePick, which passes the Uri to the presenter.
        mImagePicker.setImagePickListener(this);

        setPresenter(mPresenter = new ProfilePresenter());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mImagePicker.release();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_avatar:
                mImagePicker.performPick();
                break;
            case R.id.profile_name:
                mPresenter.onEditClick();
                break;
            case R.id.profile_save_btn:
                // The presenter receives the edited name as plain text.
                mPresenter.onSaveClick(mNameEdit.getText().toString());
                break;
            case R.id.profile_phone:
                mPresenter.onPhoneClick();
                break;
            case R.id.profile_delete_btn:
                mPresenter.onDeleteClick();
                break;
        }
    }

    @Override
    public void onImagePick(Uri uri) {
        mPresenter.onImagePicked(uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the picker, which is left to recognise its own request.
        super.onActivityResult(requestCode, resultCode, data);
        mImagePicker.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers go to the picker the same way, so it can react to its own request.
        mImagePicker.handleOnPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The picker writes its state into the Bundle that onRestoreInstanceState hands back after
        // the activity is recreated.
        mImagePicker.handleOnSaveInstanceState(outState);
    }

    /**
     * Android calls this only when there is saved state, after onStart.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mImagePicker.handleOnRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void setEditMode(boolean editMode) {
        // Edit mode hides the name row and shows the edit layout; leaving it does the reverse, so
        // exactly one of the two is visible.
        mNameView.setVisibility(editMode ? View.GONE : View.VISIBLE);
        mEditLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void updateUserView(User user) {
        User.Profile profile = user.getProfile();
        mNameView.setTitle(profile.getFullName());
        mNameView.setSubtitle(profile.getEmail());
        // The edit field is prefilled, so editing starts from the current name.
        mNameEdit.setText(profile.getFullName());
        mPhoneView.setTitle(user.getMsisdn());
        // A null or empty avatar URL shows the placeholder at once; Picasso also falls back to it
        // when loading fails.
        if (TextUtils.isEmpty(profile.getAvatar())) {
            mAvatarView.setImageResource(R.drawable.placeholder_profile_avatar);
        } else {
            Picasso.with(this)
                    .load(profile.getAvatar())
                    .error(R.drawable.placeholder_profile_avatar)
                    .into(mAvatarView);
        }
    }

    @Override
    public void restartApp() {
        // Everything local was wiped, so the app starts over from a new task.
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK finishes every activity in the task, so MainActivity
        // becomes the only one and Back leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showPhoneResetInfoView(boolean show) {
        // false leaves the screen as it is; true opens the info text in DialogActivity.
        if (show) {
            startActivity(DialogActivity.createIntent(this, mRemoteTextMapper.getText(this, R.string.phone_reset_info_subscribed)));
        }
    }

    @Override
    public void showError(String errorText) {
        // Errors appear as toasts and leave the progress view as it is.
        showToast(errorText);
    }
}
