// Small stand-in for the Umeng push service, written from this app's callers: sends nothing anywhere;
// addAlias reports success straight back through its callback.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent instance = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return instance;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(true, "");
    }
}
