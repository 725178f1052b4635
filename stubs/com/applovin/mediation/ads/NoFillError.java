// Stand-in for the AppLovin MAX SDK: no network here, every load fails with no fill.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;

/** The error that each load ends in here, as MAX reports it when no network fills. */
final class NoFillError implements MaxError {
    @Override
    public int getCode() {
        return MaxErrorCode.NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }

    @Override
    public String toString() {
        return "MaxError{code=" + getCode() + ", message=\"" + getMessage() + "\"}";
    }
}
