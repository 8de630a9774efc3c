/*
 * Shared base for the app's fragments. It passes title changes, dependency injection and object
 * graph access to the host activity, and binds views with ButterKnife. It also turns the runtime
 * permission flow into a single boolean callback: requestPermission either answers true at once or
 * starts a request, sometimes after a rationale dialog, whose outcome arrives later in
 * onRequestPermissionResult.
 */
package com.dortaria.engster.view.fragment;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dortaria.engster.R;
import com.dortaria.engster.view.activity.BaseActivity;

import dagger.ObjectGraph;

public abstract class BaseFragment extends Fragment {

    public void setTitle(String title){
        getActivity().setTitle(title);
    }

    /**
     * The host activity must be a BaseActivity; any other host makes this cast throw
     * ClassCastException, and the same holds for getObjectGraph.
     */
    public void injectDependencies(Object object){
        ((BaseActivity)getActivity()).injectDependencies(object);
    }

    public ObjectGraph getObjectGraph(){
        return ((BaseActivity)getActivity()).getObjectGraph();
    }

    public void injectViews(View view) {
        ButterKnife.bind(this, view);
    }

    protected boolean isFragmentAlive() {
        // True only while the fragment is attached and added, is not being removed and still has a
        // view.
        return getActivity() != null && isAdded() && !isDetached() && getView() != null && !isRemoving();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result counts, and an empty result array, as when the request is
        // interrupted, reads as denied.
        onRequestPermissionResult(requestCode, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    protected void onRequestPermissionResult(int requestCode, boolean granted) {
    }

    /**
     * Returns true when the permission is already held; false means a request or rationale dialog
     * is under way and the answer comes through onRequestPermissionResult.
     */
    protected boolean requestPermission(final String permission, final int requestCode, String aboutInfo) {
        if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {

            if (shouldShowRequestPermissionRationale(permission)) {
                new AlertDialog.Builder(getContext())
                        .setMessage(aboutInfo)
                        .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions(new String[]{permission}, requestCode);
                            }
                        })
                        .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling the rationale reports a denial directly, because no
                                // system request is made.
                                onRequestPermissionResult(requestCode, false);
                            }
                        })
                        .create().show();
            }
            else {
                requestPermissions(new String[]{permission}, requestCode);
            }

            return false;
        }
        else {
            return true;
        }
    }
}
