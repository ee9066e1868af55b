package com.lordarex.libmars.comm.request;

import com.lordarex.libcomm.http.params.HttpParams;

/**
 * Params of a GET request to the redpaper server. diffServerTime is the server clock minus the
 * device clock in milliseconds, taken from the server's last answer (ResultParser).
 */
public abstract class MTHttpGetParams extends HttpParams {

    public static long diffServerTime = 0;
}
