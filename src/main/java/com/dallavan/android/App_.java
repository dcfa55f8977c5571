package com.dallavan.android;

import com.dallavan.android.bean.User;
import com.dallavan.android.util.NetworkUtils;

/**
 * The session and network flags the older screens read as AndroidAnnotations' App_ fields. The
 * running application stays {@link App}; the user comes from its user store and the network flags
 * from its connectivity, read again on each getInstance().
 */
public final class App_ {
    private static final App_ INSTANCE = new App_();

    public User user;
    public boolean networkAvailable;
    public boolean hasNetwork;
    public boolean loggedIn;

    public static App_ getInstance() {
        App app = App.getInstance();
        INSTANCE.user = app.getApplicationComponent().getCoreComponent().getUser();
        INSTANCE.networkAvailable = NetworkUtils.isNetworkConnected(app);
        INSTANCE.hasNetwork = INSTANCE.networkAvailable;
        INSTANCE.loggedIn = INSTANCE.user != null;
        return INSTANCE;
    }
}
