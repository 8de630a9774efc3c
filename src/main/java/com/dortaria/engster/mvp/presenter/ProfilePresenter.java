/*
 * Runs the profile screen. It loads the stored user, saves edits to the full name, uploads a new
 * avatar, toggles notifications and deletes the account. A name edit posts the changed profile,
 * and an avatar upload posts the image; both then refetch the user, and EditCallback stores the
 * result in UserManager and refreshes the view. Errors from both paths end in onEditError. Account
 * deletion clears the server-side number first, then wipes local jobs, the user, achievements, the
 * database and preferences, and asks the view to restart the app. mUser holds the last known user
 * and guards the click handlers.
 */
package com.dortaria.engster.mvp.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.dortaria.engster.App;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.BaseCallback;
import com.dortaria.engster.api.body.EditProfileBody;
import com.dortaria.engster.api.response.BaseResponse;
import com.dortaria.engster.api.response.Error;
import com.dortaria.engster.api.response.UserResponse;
import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.User;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.ProfileView;
import com.dortaria.engster.utils.EmailValidator;
import com.dortaria.engster.utils.ErrorUtils;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.utils.Utils;
import com.dortaria.engster.utils.imagepicker.ImagePickHandler;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import retrofit.Response;

public class ProfilePresenter extends MvpBasePresenter<ProfileView> {

    /**
     * Stays null until loadUser finds a stored user; the click handlers return early while it is
     * null.
     */
    User mUser;

    @Inject
    ApiService mApiService;

    @Inject
    UserManager mUserManager;

    @Inject
    Context mContext;

    @Inject
    JobManager mJobManager;

    @Inject
    AchievementsManager mAchievementsManager;

    @Inject
    DatabaseHelper mDatabaseHelper;

    ImagePickHandler mImagePickHandler;

    public ProfilePresenter() {
        App.get().inject(this);

        // This must come after the inject call, because the handler needs mContext, which
        // injection sets.
        mImagePickHandler = new ImagePickHandler(mContext);
    }

    @Override
    public void onCreate(ProfileView view) {
        super.onCreate(view);

        loadUser();
    }

    public void onEditClick() {
        getView().setEditMode(true);
    }

    public void onSaveClick(String fullName) {
        if (mUser == null) {
            return;
        }
        // The comparison is null-safe, so an unchanged name leaves edit mode without sending a
        // request.
        if (!stringEquals(mUser.getProfile().getFullName(), fullName)) {
            // The new name goes on a separate Profile object, so mUser is changed only when the
            // refetched user arrives in onEditSuccess.
            User.Profile profile = new User.Profile(mUser.getProfile());
            profile.setFullName(fullName);

            editProfile(profile);

        } else {
            getView().setEditMode(false);
        }
    }

    public void onNotificationsSwitched(boolean checked) {
        // The value is written to the key "notifications" in the preferences for the view's
        // context.
        Prefs.get(getView().getContext())
                .putBoolean("notifications", checked);
    }

    public void onImagePicked(Uri imageUri) {
        postAvatar(imageUri);
    }

    public void onPhoneClick() {
        if (mUser == null) {
            return;
        }
        // Reset is offered only when the profile is premium and getConn is non-zero.
        boolean canReset = mUser.getProfile().isPremium() && mUser.getConn() != 0;
        getView().showPhoneResetInfoView(canReset);
    }

    public void onDeleteClick() {
        if (mUser == null) {
            return;
        }
        // Local data is cleared only after the server reports success; on error nothing local is
        // touched.
        mApiService.cleanupMsisdn(mUser.getMsisdn()).enqueue(new BaseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse body) {
                // This runs even when the view is gone, so local data is wiped whether or not the
                // restart happens.
                clearUserData();

                if (isViewAttached()) {
                    getView().restartApp();
                }
            }

            @Override
            public void onError(Error error) {
                if (isViewAttached()) {
                    getView().showError(ErrorUtils.getErrorMessage(getView().getContext(), error));
                }
            }
        });
    }

    /**
     * The user comes from UserManager with no network call, so the screen shows cached data.
     */
    private void loadUser() {
        mUser = mUserManager.getUser();

        if (isViewAttached()) {
            if (mUser == null) {
                getView().showError("No user data");
            } else {
                getView().updateUserView(mUser);
            }
        }
    }


    private void editProfile(User.Profile profile) {

        // Code 1 is used for no connection and code 2 for an invalid email; ErrorUtils turns each
        // into a message.
        if (!Utils.isConnected(getView().getContext())) {
            onEditError(new Error(1));
            return;
        }

        // An empty email passes, and only a non-empty one is checked against EmailValidator.
        if (!TextUtils.isEmpty(profile.getEmail()) && !EmailValidator.validate(profile.getEmail())) {
            onEditError(new Error(2));
            return;
        }

        EditProfileBody body = new EditProfileBody(profile);

        mApiService.postProfile(body)
                .enqueue(new BaseCallback<UserResponse>() {
                    @Override
                    public void onSuccess(final UserResponse data) {
                        if (isViewAttached()) {
                            getView().setEditMode(false);
                        }

                        // mUser is non-null here because onSaveClick returns early otherwise, and
                        // the fresh user is shown by EditCallback.
                        mApiService.getUser(mUser.getId())
                                .enqueue(new EditCallback());
                    }

                    @Override
                    public void onError(Error error) {
                        onEditError(error);
                    }
                });
    }

    private void postAvatar(final Uri avatarUri) {
        if (!Utils.isConnected(getView().getContext())) {
            onEditError(new Error(1));
            return;
        }

        getView().showProgress();

        // The file is resolved and uploaded synchronously on a background thread, and
        // onPostExecute then handles the result on the main thread.
        new AsyncTask<Void, Void, Response<UserResponse>>() {
            @Override
            protected Response<UserResponse> doInBackground(Void... params) {

                File image = null;
                try {

                    // If the URI cannot be turned into a path, null is returned, which
                    // onPostExecute reports as a generic error.
                    String imagePath = mImagePickHandler.handleUri(avatarUri);
                    if (imagePath == null) {
                        L.e("Cannot resolve filePath");
                        return null;
                    }

                    image = new File(imagePath);

                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), image);

                    return mApiService.postAvatar(requestFile).execute();

                } catch (IOException e) {
                    L.e(e);
                    return null;
                } finally {
                    // Once a path is resolved, the file there is deleted after the attempt,
                    // whether the upload succeeded or threw.
                    if (image != null) {
                        image.delete();
                    }
                }
            }

            @Override
            protected void onPostExecute(Response<UserResponse> response) {
                L.e("");
                // A null response, from an unresolved path or an IOException, and a non-success
                // HTTP status both lead to the same generic error, which also hides the progress
                // shown earlier.
                if (response != null && response.isSuccess()) {
                    mApiService.getUser(mUser.getId())
                            .enqueue(new EditCallback());
                } else {
                    onEditError(new Error());
                }
            }
        }.execute();
    }

    private void onEditSuccess(UserResponse response) {
        // The server copy replaces the local user and is persisted before the view is updated, so
        // UserManager and the screen show the same data.
        mUser = response.getData();
        mUserManager.setUser(mUser);

        if (isViewAttached()) {
            getView().hideProgress();
            getView().updateUserView(mUser);
        }
    }

    private void onEditError(Error error) {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showError(ErrorUtils.getErrorMessage(getView().getContext(), error));
        }
    }

    /**
     * This wipes every local store used by the presenter; preferences are cleared through mContext
     * because the view may already be detached.
     */
    private void clearUserData() {
        mJobManager.clear();
        mUserManager.clear();
        mAchievementsManager.clear();
        mDatabaseHelper.clearAll(false);
        Prefs.get(mContext).clear();
    }

    /**
     * Two nulls count as equal and one null does not; for example, (null, "") gives false and
     * ("Ann", "Ann") gives true.
     */
    private boolean stringEquals(String s1, String s2) {
        return s1 == null && s2 == null || s1 != null && s2 != null && s1.equals(s2);
    }

    /**
     * Shared by the name-edit and avatar paths, so both end in onEditSuccess or onEditError.
     */
    private class EditCallback extends BaseCallback<UserResponse> {
        @Override
        public void onSuccess(UserResponse body) {
            onEditSuccess(body);
        }

        @Override
        public void onError(Error error) {
            onEditError(error);
        }
    }
}
