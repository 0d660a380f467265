// Small stand-in for the Umeng push service's UTrack, written from this app's callers: only its callback type.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
