package com.lordero.radio40boilerplate;

import java.util.ArrayList;

import unnamed.aoz;

/**
 * Exists for its type argument ArrayList<Station>; LoadStationsTask passes b() of it along with
 * the downloaded text.
 */
class StationListTypeToken extends aoz<ArrayList<Station>> {
    final LoadStationsTask task;

    StationListTypeToken(LoadStationsTask task) {
        this.task = task;
    }
}
