/*
 * Keeps one lazily created instance that holds the current User; the first getInstance call stores
 * its context, and later calls return the same instance and ignore the context they pass.
 */
package es.evtevan.app.corporativa;

import android.content.Context;

public class App {

    private static App mInstance;
    private static Context mCtx;
    private User mUser;

    private App(Context context){
        mCtx = context;
    }

    public static synchronized App getInstance(Context context){
        if (mInstance == null){
            mInstance = new App(context);
        }

        return mInstance;
    }

    public User getmUser() {
        return mUser;
    }

    public void setmUser(User mUser) {
        this.mUser = mUser;
    }
}
