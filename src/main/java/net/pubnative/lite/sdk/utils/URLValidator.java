/*
 * Validates a URL asynchronously and reports a boolean through URLValidatorListener. isValidURL
 * starts a new thread running a DispatchingRunnable with the URL, a main-looper Handler and the
 * listener. checkContentType opens a connection, reads its content type, and posts a
 * DispatchingRunnable with a distinct outcome code to that handler. The public dispatch methods
 * map outcomes to listener calls; only dispatchValid reports true.
 */
package net.pubnative.lite.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import lib.page.core.DispatchingRunnable;

public class URLValidator {

    public interface URLValidatorListener {
        void isValidURL(boolean isValid);
    }

    public static void isValidURL(String url, URLValidatorListener listener) {
        // Bound to the main looper, so runnables posted to it invoke the listener on the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());

        // One new unpooled thread per call keeps network work off the caller's thread.
        Thread validatorThread = new Thread(new DispatchingRunnable(url, 32, handler, listener));
        validatorThread.start();
    }

    private static void notifyInvalid(URLValidatorListener listener) {
        listener.isValidURL(false);
    }

    private static void notifyValid(URLValidatorListener listener) {
        listener.isValidURL(true);
    }

    private static void notifyConnectionFailure(URLValidatorListener listener) {
        listener.isValidURL(false);
    }

    private static void notifyNoContentType(URLValidatorListener listener) {
        listener.isValidURL(false);
    }

    public static void dispatchNoContentType(URLValidatorListener listener) {
        notifyNoContentType(listener);
    }

    public static void dispatchValid(URLValidatorListener listener) {
        notifyValid(listener);
    }

    public static void dispatchInvalid(URLValidatorListener listener) {
        notifyInvalid(listener);
    }

    public static void dispatchConnectionFailure(URLValidatorListener listener) {
        notifyConnectionFailure(listener);
    }

    public static void checkContentType(String urlString, Handler handler, URLValidatorListener listener) {
        checkContentTypeInBackground(urlString, handler, listener);
    }

    private static void checkContentTypeInBackground(String urlString, Handler handler, URLValidatorListener listener) {
        try {
            URL url = new URL(urlString);
            URLConnection connection = url.openConnection();
            String contentType = connection.getContentType();
            // The type is read before disconnecting; only HTTP(S) connections are disconnected
            // here.
            if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
            // A missing Content-Type header gets its own outcome code.
            if (contentType == null) {
                // A zero delay still queues the runnable on the handler's looper instead of
                // running it on this thread.
                handler.postDelayed(new DispatchingRunnable(listener, 28), 0);
            } else if (contentType.toLowerCase(Locale.ENGLISH).contains("text")) {
                handler.postDelayed(new DispatchingRunnable(listener, 29), 0);
            } else {
                handler.postDelayed(new DispatchingRunnable(listener, 30), 0);
            }
        } catch (IOException e) {
            // MalformedURLException is an IOException, so a bad URL string and a failed connection
            // both end up here.
            handler.postDelayed(new DispatchingRunnable(listener, 31), 0);
        }
    }

}
