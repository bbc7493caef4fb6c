/*
 * Turns the system broadcast for closing system dialogs into listener calls. startWatch registers
 * one inner receiver on the given context. Each broadcast's "reason" extra then picks
 * onHomePressed for "homekey" or onHomeLongPressed for "recentapps", and stopWatch unregisters the
 * receiver. The listener is read at each broadcast, so it may be set before or after startWatch;
 * with none set, broadcasts are dropped.
 */
package com.king.world.game.bra.matching;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a screen when the Home key is pressed (or held for the recent apps), which the system
 * announces with ACTION_CLOSE_SYSTEM_DIALOGS and a "reason" extra.
 */
public class HomeWatcher {

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    private final Context mContext;
    private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener mListener;
    private final InnerReceiver mReceiver = new InnerReceiver();

    public HomeWatcher(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        mContext.registerReceiver(mReceiver, mFilter);
    }

    /**
     * Android throws IllegalArgumentException for a receiver that is not registered, so this must
     * follow startWatch, once per start.
     */
    public void stopWatch() {
        mContext.unregisterReceiver(mReceiver);
    }

    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if (mListener == null || reason == null)
                return;
            if (reason.equals("homekey"))
                mListener.onHomePressed();
            else if (reason.equals("recentapps"))
                mListener.onHomeLongPressed();
        }
    }
}
