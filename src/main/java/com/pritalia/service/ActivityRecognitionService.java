package com.pritalia.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.pritalia.R;
import com.pritalia.helper.Logger;

/**
 * Receives the activity-recognition updates and re-broadcasts the most probable activity, inside
 * the app, on "com.pritalia.service.ACTIVITY_RECOGNITION_DATA.&lt;app scheme&gt;" with the int extras
 * "mostProbableActivity" (a DetectedActivity type) and "confidence" (0 to 100).
 */
public class ActivityRecognitionService extends IntentService {

    private static final Logger LOGGER = Logger.getLogger(ActivityRecognitionService.class);
    private static final String ACTION_PREFIX = "com.pritalia.service.ACTIVITY_RECOGNITION_DATA.";
    private static final String EXTRA_MOST_PROBABLE_ACTIVITY = "mostProbableActivity";
    private static final String EXTRA_CONFIDENCE = "confidence";

    /**
     * The name is that of the worker thread: intents are handled one at a time, off the main
     * thread.
     */
    public ActivityRecognitionService() {
        super("ActivityRecognitionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or one without a recognition result, is ignored and nothing is broadcast.
        if (intent == null || !ActivityRecognitionResult.hasResult(intent)) {
            return;
        }
        DetectedActivity activity = ActivityRecognitionResult.extractResult(intent).getMostProbableActivity();
        LOGGER.d("ActivityRecognitionService: " + activity.getType() + " " + activity.getConfidence());

        // The action ends with this build's app scheme, so only receivers registered with the same
        // scheme match.
        Intent data = new Intent(ACTION_PREFIX + getString(R.string.app_scheme));
        // The receiver is registered as not exported, so the broadcast stays in this app.
        data.setPackage(getPackageName());
        data.putExtra(EXTRA_MOST_PROBABLE_ACTIVITY, activity.getType());
        data.putExtra(EXTRA_CONFIDENCE, activity.getConfidence());
        sendBroadcast(data);
    }
}
