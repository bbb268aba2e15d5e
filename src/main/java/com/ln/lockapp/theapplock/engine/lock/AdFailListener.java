/*
 * Ad listener attached to LockService's banner that passes load failures to the default AdListener
 * handling and holds the service.
 */
package com.ln.lockapp.theapplock.engine.lock;

import com.google.android.gms.ads.AdListener;

class AdFailListener extends AdListener{

    final LockService service;

    AdFailListener(LockService service){
        this.service = service;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }


}
