package com.talbetro.vddocumentcapture;

import a.a.a.a.b;
import a.a.a.a.e;
import a.a.a.e.c;
import a.a.a.e.d;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talbetro.activity.DasActivity;
import com.talbetro.config.Configuration;
import com.talbetro.config.InvalidDisplayOrientationException;
import com.talbetro.config.PropertyNameNotFoundException;
import com.talbetro.display.DisplayOrientation;
import com.talbetro.lifecycle.VeridasPackageBroadcastHelper;
import com.talbetro.log.Log;
import com.talbetro.logger.VDLogger;
import com.talbetro.logger.exception.VDLoggerException;
import com.talbetro.logger.firebase.FirebaseConfiguration;
import com.talbetro.util.Util;
import com.talbetro.vddocumentcapture.activities.LandscapeDocumentCaptureTutorialActivity;
import com.talbetro.vddocumentcapture.activities.PortraitDocumentCaptureTutorialActivity;
import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration;
import com.talbetro.vddocumentcapture.other.VDDocument;
import com.talbetro.vddocumentcapture.other.VDEnums.VDCaptureType;
import com.talbetro.vddocumentcapture.other.VDEnums.VDDocumentType;
import com.talbetro.vdlibraryimageprocessing.VDDocumentsDB;
import com.talbetro.vdlibraryimageprocessing.ValiDas;
import com.talbetro.vdlibraryimageprocessing.ValiDasDocument;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static entry point for document capture. All session state is static, so only one capture
 * session exists per process.
 */
public final class VDDocumentCapture {
    private static final String TAG = "VDDocumentCapture";

    public static final String FORCE_STOP = "com.veridas.documentCapture.stopSdk";
    private static final String FINISH_SDK = "com.veridas.documentCapture.documentClassificationActivity.finishSdk";
    private static final String FINISH_SDK_FRAGMENT = "com.veridas.documentCapture.documentTutorialFragment.tutorialFinished";
    private static final String VD_PICTURE_TAKEN = "com.veridas.documentCapture.documentClassificationActivity.imageCapture";
    private static final String VD_PICTURE_TAKEN_DOCUMENTS = "com.veridas.documentCapture.documentClassificationActivity.imageCapture.documents";
    private static final String VD_TIME_WITHOUT_PICTURE_TYPE = "com.veridas.documentCapture.documentClassificationActivity.timeWithoutCapture.type";
    private static final String VD_TIME_WITHOUT_PICTURE = "com.veridas.documentCapture.documentClassificationActivity.timeWithoutCapture";
    /**
     * Extra keys derive from the action names, e.g. VD_PICTURE_TAKEN + ".type". They are extras on
     * the broadcasts, not actions.
     */
    private static final String VD_TIME_WITHOUT_PICTURE_SECONDS = VD_TIME_WITHOUT_PICTURE + ".seconds";
    private static final String VD_PICTURE_TAKEN_TYPE = VD_PICTURE_TAKEN + ".type";
    private static final String VD_PICTURE_TAKEN_CUT = VD_PICTURE_TAKEN + ".cut";

    /**
     * Only these four actions reach the receiver. FORCE_STOP is not among them, so this class
     * never handles its own stop broadcast.
     */
    private static final List<String> RECEIVER_LIST = Arrays.asList(
            FINISH_SDK,
            FINISH_SDK_FRAGMENT,
            VD_TIME_WITHOUT_PICTURE,
            VD_PICTURE_TAKEN
    );

    private static IVDDocumentCapture mDelegate = null;
    private static List<String> mDocuments;
    /**
     * True from the first startWithDocumentIDs until finishSdk. It guards both one-time setup and
     * one-time teardown.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);
    private static BroadcastReceiver receiver = null;

    /**
     * This interface must be implemented on receive data about
     * documents processed.
     */
    public interface IVDDocumentCapture {
        /**
         * Return capture data from VDDocumentCapture
         *
         * @param bitmap captured image as a stream.
         *               Must be converted to picture.
         * @param type   Indicate capture mode of the VDDocumentCapture.
         * @param types  List of used document types
         * @deprecated Use {@link IVDDocumentCapture#VDDocumentCaptured(byte[], VDCaptureType, List)} instead
         */
        @Deprecated
        void VDDocumentCaptured(ByteArrayInputStream bitmap, VDCaptureType type, List<VDDocumentType> types);

        /**
         * Return capture data from VDDocumentCapture in a byte array
         *
         * @param bitmap    Captured bitmap in byte array format.
         *                  Can be converted to picture.
         * @param type      Indicate capture mode of the VDDocumentCapture.
         * @param documents List of VDDocument
         */
        void VDDocumentCaptured(byte[] bitmap, VDCaptureType type, List<VDDocument> documents);

        /**
         * return the cut from a document captured from VDDocumentCapture
         *
         * @param bitmap captured image as a stream.
         *               Must be converted to picture.
         * @param type   Indicate capture mode of the VDDocumentCapture.
         * @param types  List of used document types
         * @deprecated Use {@link IVDDocumentCapture#VDDocumentCutCaptured(byte[], VDCaptureType, List)} instead
         */
        @Deprecated
        void VDDocumentCutCaptured(ByteArrayInputStream bitmap, VDCaptureType type, List<VDDocumentType> types);

        /**
         * return the cut from a document captured from VDDocumentCapture in a byte array
         *
         * @param bitmap    captured bitmap in byte array format.
         * @param type      Indicate capture mode of the VDDocumentCapture.
         * @param documents List of VDDocument
         */
        @Deprecated
        void VDDocumentCutCaptured(byte[] bitmap, VDCaptureType type, List<VDDocument> documents);

        /**
         * Called when some time has passed without a capture.
         *
         * @param seconds seconds elapsed without a capture.
         * @param type    Indicate capture mode of the VDDocumentCapture.
         */
        void VDTimeWithoutPhotoTaken(int seconds, VDCaptureType type);

        /**
         * Called after SDK finish. Success indicates if it
         * is finished by error or not.
         *
         * @param success indicate success of SDK.
         */
        void VDDocumentCaptureFinished(boolean success);
    }

    /**
     * Not instantiable; every member is static.
     */
    private VDDocumentCapture() {
    }

    /**
     * Return the config keys to provide configuration to the SDK in the start method.
     *
     * @param context in which the config are needed.
     * @return ArrayList<String> with config keys.
     */
    public static ArrayList<String> getConfigurationKeys(Context context) {
        Configuration config = new VDDocumentConfiguration(context.getResources());
        return config.getKeys();
    }

    /**
     * Get all countries and their or documents information
     *
     * @param context calling context.
     * @return a map with all countries and their documents information.
     */
    public static Map<String, List<VDDocument>> getCountryDocuments(Context context) {
        // The result is discarded. An IllegalArgumentException is only logged and the lookup
        // continues.
        try {
            ValiDas.getCountryDocuments(context);
        } catch (IllegalArgumentException iae) {
            Log.e(TAG, iae.getMessage(), iae);
        }
        Map<String, List<ValiDasDocument>> legacyCountriesDocuments = VDDocumentsDB.getAllDocumentsByGroup(context);

        Map<String, List<VDDocument>> countriesDocuments = new HashMap<>();
        for (Map.Entry<String, List<ValiDasDocument>> entry : legacyCountriesDocuments.entrySet()) {
            List<VDDocument> documents = new ArrayList<>();
            for (ValiDasDocument doc : entry.getValue()) {
                // parseInt throws NumberFormatException for a legacy ID that is not numeric.
                VDDocumentType type = VDDocumentType.fromInt(Integer.parseInt(doc.getLegacyID()));
                // Documents whose legacy ID maps to VD_ERROR_DOCUMENT are left out.
                if (type != VDDocumentType.VD_ERROR_DOCUMENT) {
                    documents.add(c.a(context, doc));
                } else {
                    Log.i("VDDocumentDB", "Document " + doc.getId() + " is not in VDEnums and it will not be included");
                }
            }
            // Groups with no remaining documents are omitted from the map rather than mapped to an
            // empty list.
            if (!documents.isEmpty()) {
                countriesDocuments.put(entry.getKey(), documents);
            }
        }
        return countriesDocuments;
    }

    /**
     * Start the view for capture the document.
     *
     * @param delegate  implementation of the interface to receive the data
     *                  from the document capture process.
     * @param context   which start the document capture
     * @param documents Documents that VDDocumentCapture should be able to recognize.
     * @param config    Configuration properties to apply.
     */

    @Deprecated
    public static void start(IVDDocumentCapture delegate, Context context, List<VDDocumentType> documents, Map<String, String> config) {
        try {
            ValiDas.getCountryDocuments(context);
        } catch (IllegalArgumentException iae) {
            Log.e(TAG, iae.getMessage(), iae);
        }
        // The deprecated entry points translate enum values to document IDs and then share the
        // ID-based start path.
        List<String> docsIds = parseEnumToIDlist(context, documents);
        startWithDocumentIDs(delegate, context, docsIds, config);
    }

    /**
     * Start the view for capture the document.
     *
     * @param delegate  implementation of the interface to receive the data
     *                  from the document capture process.
     * @param context   which start the document capture
     * @param documents Documents that VDDocumentCapture should be able to recognize.
     */
    @Deprecated
    public static void start(IVDDocumentCapture delegate, Context context, List<VDDocumentType> documents) {
        try {
            ValiDas.getCountryDocuments(context);
        } catch (IllegalArgumentException iae) {
            Log.e(TAG, iae.getMessage(), iae);
        }
        List<String> docsIds = parseEnumToIDlist(context, documents);
        // A null config keeps the values from resources.
        startWithDocumentIDs(delegate, context, docsIds, null);
    }

    /**
     * Start the view for capture the document.
     *
     * @param delegate  implementation of the interface to receive the data
     *                  from the document capture process.
     * @param context   which start the document capture
     * @param documents Documents that VDDocumentCapture should be able to recognize.
     * @param config    Configuration properties to apply.
     */
    public static void startWithDocumentIDs(final IVDDocumentCapture delegate, final Context context, List<String> documents, Map<String, String> config) {
        // Both checks run before any state changes, so a rejected call leaves a running session
        // untouched.
        if (delegate == null) {
            throw new NullPointerException("Delegate must not be null");
        }
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }

        mDelegate = delegate;
        // Only the first call while not started sets up the session. The delegate is replaced on
        // every call, so a second call during a running capture only redirects callbacks to the
        // new delegate.
        if (!started.getAndSet(true)) {
            Context applicationContext = context.getApplicationContext();
            Configuration configuration = new VDDocumentConfiguration(applicationContext.getResources());
            // Values passed in override those loaded from resources.
            if (config != null) {
                configuration.load(config);
            }
            d logsDelegate = new d();

            startLogger(applicationContext, configuration);

            ValiDas.getInstance(applicationContext);
            ValiDas.setLogsDelegate(logsDelegate);

            mDocuments = filterDocumentsThatMustBePassedAlone(applicationContext, documents);
            receiver = createBroadcastReceiver(configuration);
            // The receiver is registered before any activity is launched below, so broadcasts sent
            // by those activities are not lost.
            registerReceivers(applicationContext);

            try {
                boolean showTutorial = configuration.getBoolean("showtutorial");
                if (showTutorial) {
                    try {
                        DisplayOrientation orientation = configuration.getDisplayOrientation("tutorialscreenorientation");
                        // Any orientation other than PORTRAIT selects the landscape tutorial.
                        Class<? extends DasActivity> tutorial = (orientation == DisplayOrientation.PORTRAIT) ?
                                PortraitDocumentCaptureTutorialActivity.class :
                                LandscapeDocumentCaptureTutorialActivity.class;
                        DasActivity.startActivity(applicationContext, tutorial, configuration);
                    } catch (InvalidDisplayOrientationException | PropertyNameNotFoundException e) {
                        Log.e(b.a_4, e.getMessage(), e);
                    }
                } else {
                    e.a(applicationContext, configuration, mDocuments);
                }
            } catch (PropertyNameNotFoundException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    private static BroadcastReceiver createBroadcastReceiver(final Configuration configuration) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Actions other than the four listed are ignored.
                switch (intent.getAction()) {
                    case FINISH_SDK:
                        // A missing extra counts as an unsuccessful finish.
                        boolean success = intent.getBooleanExtra(FINISH_SDK, false);
                        finishSdk(context, success);
                        break;
                    case FINISH_SDK_FRAGMENT:
                        // A missing extra counts as true. The next step runs only while the SDK is
                        // still started. With false, the session ends as unsuccessful.
                        boolean popBackStack = intent.getBooleanExtra(FINISH_SDK_FRAGMENT, true);
                        if (popBackStack) {
                            if (isStarted()) {
                                e.a(context, configuration, mDocuments);
                            }
                        } else {
                            finishSdk(context, false);
                        }
                        break;
                    case VD_PICTURE_TAKEN:
                        final String path = intent.getStringExtra(VD_PICTURE_TAKEN);
                        final VDCaptureType captureType = (VDCaptureType) intent.getSerializableExtra(VD_PICTURE_TAKEN_TYPE);
                        final ArrayList<String> documentIdList = intent.getStringArrayListExtra(VD_PICTURE_TAKEN_DOCUMENTS);
                        final List<VDDocumentType> documentEnumList = parseIDToEnumList(context, documentIdList);
                        final List<VDDocument> documentList = parseIDToVDDocumentList(context, documentIdList);
                        final boolean cut = intent.getBooleanExtra(VD_PICTURE_TAKEN_CUT, false);

                        File toDeleteFile = new File(path);
                        try {
                            if (toDeleteFile.exists()) {
                                byte[] bitmapArray = Util.fileToByteArray(toDeleteFile);
                                ByteArrayInputStream bitmapStream = new ByteArrayInputStream(bitmapArray);

                                // Both the deprecated stream callback and the byte array callback
                                // run for each capture, stream first. Each gets the same bytes
                                // with its own document list form.
                                if (cut) {
                                    mDelegate.VDDocumentCutCaptured(bitmapStream, captureType, documentEnumList);
                                    mDelegate.VDDocumentCutCaptured(bitmapArray, captureType, documentList);
                                } else {
                                    mDelegate.VDDocumentCaptured(bitmapStream, captureType, documentEnumList);
                                    mDelegate.VDDocumentCaptured(bitmapArray, captureType, documentList);
                                }
                            }
                        } catch (IOException e) {
                            Log.e(TAG, e.getMessage(), e);
                        } finally {
                            Util.deleteRecursive(toDeleteFile);
                        }
                        break;
                    case VD_TIME_WITHOUT_PICTURE:
                        // A missing seconds extra is reported as 0.
                        final int seconds = intent.getIntExtra(VD_TIME_WITHOUT_PICTURE_SECONDS, 0);
                        final VDCaptureType type = (VDCaptureType) intent.getSerializableExtra(VD_TIME_WITHOUT_PICTURE_TYPE);
                        mDelegate.VDTimeWithoutPhotoTaken(seconds, type);
                        break;
                }
            }
        };
    }

    private static void startLogger(final Context applicationContext, final Configuration configuration) {
        String sourceAppSignature = "";
        String projectId = "";
        String storageBucket = "";
        boolean firebaseEnable = false;
        String userId  = "";

        // Properties are read in this order, and the first missing one stops the rest. For
        // example, a missing "firebase" leaves projectid, storagebucket and userid empty and
        // firebase off.
        try {
            sourceAppSignature = configuration.getString("applicationid");
            firebaseEnable = configuration.getBoolean("firebase");
            projectId = configuration.getString("projectid");
            storageBucket = configuration.getString("storagebucket");
            userId = configuration.getString("userid");
        } catch (PropertyNameNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        // the user id may hold two parts separated by "_"
        String finalAppName = userId;
        String companyName = "";
        String[] userIdParts = userId.split("_");
        if (userIdParts.length == 2) {
            finalAppName = userIdParts[0];
            companyName = userIdParts[1];
        }

        FirebaseConfiguration firebaseConfiguration = new FirebaseConfiguration(
                finalAppName,
                companyName,
                sourceAppSignature,
                projectId,
                storageBucket,
                "document");

        try {
            // Logger 1 is always added; logger 2 only when firebase is enabled. A failure here is
            // logged and does not stop the capture from starting.
            VDLogger.addLogger(1, null);
            if(firebaseEnable) {
                VDLogger.addLogger(2, firebaseConfiguration);
            }
            VDLogger.startSession(applicationContext);
        } catch (VDLoggerException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Returns the document a list of {@link VDDocument}.
     *
     * @param context   calling context.
     * @param documents List of document IDs.
     * @return document list List of {@link VDDocument}
     */
    private static List<VDDocument> parseIDToVDDocumentList(Context context, List<String> documents) {
        List<VDDocument> vdDocuments = new ArrayList<>();
        // The output keeps the input order, one entry per ID.
        for (String documentID : documents) {
            ValiDasDocument doc = VDDocumentsDB.getDocumentWithId(context, documentID);
            vdDocuments.add(c.a(context, doc));
        }
        return vdDocuments;
    }

    /**
     * Returns the document IDs parsed from a enum list.
     *
     * @param context   calling context.
     * @param documents List of document enums.
     * @return documentIDs List of document IDs
     */
    private static List<String> parseEnumToIDlist(Context context, List<VDDocumentType> documents) {
        List<String> documentIDs = new ArrayList<>();
        for (VDDocumentType doc : documents) {
            // The enum ordinal, as a decimal string, is the legacy ID used for lookup.
            ValiDasDocument document = VDDocumentsDB.getDocumentWithLegacyID(context, String.valueOf(doc.getOrdinal()));
            documentIDs.add(document.getId());
        }
        return documentIDs;
    }

    /**
     * Returns the documents as VDDocumentType enum parsed from a ID list.
     *
     * @param context   calling context.
     * @param documents List of document IDs.
     * @return enumDocuments list of VDDocumentType enums
     */
    private static List<VDDocumentType> parseIDToEnumList(Context context, List<String> documents) {
        List<VDDocumentType> enumDocuments = new ArrayList<>();
        for (String documentId : documents) {
            ValiDasDocument document = VDDocumentsDB.getDocumentWithId(context, documentId);
            // Enum values come from the numeric legacy ID. Unknown values are passed through as
            // whatever fromInt returns.
            int legacyValue = Integer.parseInt(document.getLegacyID());
            VDDocumentType doc = VDDocumentType.fromInt(legacyValue);
            enumDocuments.add(doc);
        }
        return enumDocuments;
    }

    /**
     * Check whether SDK is active or not.
     *
     * @return Boolean indicating if SDK is currently running.
     */
    public static boolean isStarted() {
        return started.get();
    }

    private static void registerReceivers(Context context) {
        VeridasPackageBroadcastHelper.INSTANCE.register(context, receiver, RECEIVER_LIST);
    }

    /**
     * getAndSet(false) lets the body run once, even when stop() and a FINISH_SDK broadcast both
     * arrive.
     */
    private static void finishSdk(Context context, boolean success) {
        if (started.getAndSet(false)) {
            // The receiver is unregistered before the delegate is notified, so no capture callback
            // can reach the delegate after it is told the SDK finished.
            if (receiver != null) {
                VeridasPackageBroadcastHelper.INSTANCE.unregister(context, receiver);
                receiver = null;
            }

            VDLogger.logTag("FINISH_SDK", "Successfully: " + success);
            VDLogger.endSession(success);
            ValiDas.finish(context);
            // The delegate is notified before cleanPrivateVariables clears mDelegate; reversing
            // these steps would call a null delegate.
            mDelegate.VDDocumentCaptureFinished(success);
            cleanPrivateVariables();
        }
    }

    /**
     * Stops SDK execution.
     */
    public static void stop(final Context context) {
        // Does nothing when not started. The broadcast goes out before local teardown, and
        // finishSdk then reports success as false.
        if (isStarted()) {
            Intent intent = new Intent(FORCE_STOP);
            VeridasPackageBroadcastHelper.INSTANCE.send(context, intent);
            finishSdk(context, false);
        }
    }

    private static void cleanPrivateVariables() {
        if (mDelegate != null) {
            mDelegate = null;
        }
        if (mDocuments != null) {
            mDocuments = null;
        }
        if (receiver != null) {
            receiver = null;
        }
    }

    /**
     * Returns the SDK version number.
     *
     * @return version number.
     */
    public static String getVersion() {
        return "4.9.0";
    }

    //with more than one document selected, drop those that must be passed alone and the unknown ones
    private static List<String> filterDocumentsThatMustBePassedAlone(Context context, List<String> documents){
        if(documents.size() <= 1) return documents;
        List<String> filteredDocuments = new ArrayList<>();
        for(String documentId : documents){
            ValiDasDocument validasDocument = VDDocumentsDB.getDocumentWithId(context, documentId);
            if(validasDocument.getMustBePassedAlone()){
                // Only logged; the ID is dropped from the result. Unknown documents are dropped
                // without a log.
                Log.e(TAG, "Document %s must be passed alone and it will be removed", documentId);
            } else if(!validasDocument.isUnknown()){
                filteredDocuments.add(documentId);
            }
        }
        return filteredDocuments;
    }
}
