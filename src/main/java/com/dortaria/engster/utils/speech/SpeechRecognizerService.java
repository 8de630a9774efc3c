/*
 * Starts and stops the platform speech recognizer on a chosen recognition service. startListening
 * first checks that recognition exists and that the chosen service can be bound, then replaces any
 * previous recognizer with a new one tied to that component. When the platform refuses that
 * component with a SecurityException, it falls back to the system default. The same delegator is
 * set as listener on every recognizer created, and listeners are registered with that one
 * delegator rather than with any single recognizer. release clears the context, the listeners and
 * the recognizer.
 */
package com.dortaria.engster.utils.speech;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.IBinder;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class SpeechRecognizerService {
    private static final String VOICE_RECOGNITION_SERVICE = "voice_recognition_service";

    private  RecognitionListenerDelegator mRecognitionListenerDelegator;

    private Context mContext;
    private SpeechRecognizer mSpeechRecognizer;

    public SpeechRecognizerService(Context context) {
        mContext = context;
        mRecognitionListenerDelegator = new RecognitionListenerDelegator();
    }

    /**
     * Throws ServiceNotAvailableException when the platform reports no recognition and
     * ServiceNotEnabledException when the chosen service cannot be bound; both are raised before
     * any recognizer is touched.
     */
    public void startListening(Intent intent) throws ServiceNotEnabledException, ServiceNotAvailableException {
        SpeechRecognizerService.checkIsServiceAvailable(mContext);
        try {
            // A recognizer from an earlier call is destroyed first, so only one is held at a time.
            releaseSpeechRecognizer();
            startListening(intent, componentName(mContext));
        } catch (SecurityException e) {
            // On a SecurityException the half-built recognizer is dropped and a new one is created
            // with a null component, which lets the platform pick its default service.
            releaseSpeechRecognizer();
            startListening(intent, null);
        }
    }

    private void startListening(Intent intent, ComponentName component) {
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(mContext, component);
        mSpeechRecognizer.setRecognitionListener(mRecognitionListenerDelegator);
        mSpeechRecognizer.startListening(intent);
    }

    /**
     * Asks the current recognizer to stop; does nothing if none has been created or it has already
     * been released.
     */
    public void stopListening() {
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.stopListening();
        }
    }

    public void release() {
        mContext = null;
        mRecognitionListenerDelegator.clear();
        releaseSpeechRecognizer();
    }

    public void addRecognitionListener(RecognitionListener listener) {
        mRecognitionListenerDelegator.addRecognitionListener(listener);
    }

    public void removeRecognitionListener(RecognitionListener listener) {
        mRecognitionListenerDelegator.removeRecognitionListener(listener);
    }

    /**
     * Errors from destroy are swallowed so that the release and restart paths can continue.
     */
    private void releaseSpeechRecognizer() {
        try {
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
                mSpeechRecognizer = null;
            }
        } catch (Exception e) {
        }
    }


    private static void checkIsServiceAvailable(final Context context) throws ServiceNotAvailableException, ServiceNotEnabledException {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            throw new ServiceNotAvailableException();
        }

        ComponentName recognizerComponent = componentName(context);
        if (!isServiceComponentAvailable(context, recognizerComponent)) {
            // The non-fatal report names the flattened component, or null when no recognition
            // service resolved.
            FirebaseCrashlytics.getInstance().recordException(new Exception("RecognitionService not available:" + (recognizerComponent != null ? recognizerComponent.flattenToString() : null)));
            throw new ServiceNotEnabledException();
        }
    }

    private static boolean isServiceComponentAvailable(final Context context, final ComponentName recognitionComponent) {
        if (recognitionComponent == null) return false;

        // Try to bind to the recognition service to check that it can be used
        Intent availabilityCheckIntent = new Intent("android.speech.RecognitionService");
        availabilityCheckIntent.setComponent(recognitionComponent);

        // The callbacks are empty because only whether the bind is accepted matters.
        final ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };

        try {
            // The bind result is computed before the finally block unbinds, so the test connection
            // does not stay open.
            return context.bindService(availabilityCheckIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        } catch (SecurityException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            // We bluntly assume that the service is available if we run in a sand-boxed environment.
            return true;

        } finally {
            try {
                context.unbindService(serviceConnection);

            } catch (Exception e) {
                // we had never been bound in case we did not even reached bindService(...), so silently ignore this
            }
        }
    }

    /**
     * Prefers the Google recognition service; otherwise returns the first installed
     * recognition service, or null if there is none.
     */
    public static ComponentName componentName(Context context) {
        // The preferred service name depends on the SDK level, with JELLY_BEAN as the dividing
        // version.
        String packageName;
        String className;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            packageName = "com.google.android.googlequicksearchbox";
            className = "com.google.android.voicesearch.serviceapi.GoogleRecognitionService";
        } else {
            packageName = "com.google.android.voicesearch";
            className = "com.google.android.voicesearch.GoogleRecognitionService";
        }

        Intent intent = new Intent("android.speech.RecognitionService");
        // Lists every installed service that handles the recognition action, in package manager
        // order.
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentServices(intent, 0);

        // look for the preferred service among the installed ones
        for (ResolveInfo ri : resolveInfo) {
            if (ri.serviceInfo.packageName.equals(packageName)
                    && ri.serviceInfo.name.equals(className)) {
                return componentName(ri);
            }
        }

        // If none is available, return the first in the resolve list
        // or null if there is none
        return resolveInfo.size() == 0 ? null : componentName(resolveInfo.get(0));
    }

    private static ComponentName componentName(ResolveInfo re) {
        return new ComponentName(re.serviceInfo.packageName, re.serviceInfo.name);
    }

    /**
     * Raised when the platform reports no speech recognition at all.
     */
    public static class ServiceNotAvailableException extends Exception {
    }

    /**
     * Raised when recognition exists but no service resolved, or the resolved one refused the test
     * bind.
     */
    public static class ServiceNotEnabledException extends Exception {
    }
}
