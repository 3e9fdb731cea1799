package com.lordero.radio40boilerplate;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Exists for its type argument ArrayList<Station>; LoadStationsTask passes getType() of it along with
 * the downloaded text.
 */
class StationListTypeToken extends TypeToken<ArrayList<Station>> {
    final LoadStationsTask task;

    StationListTypeToken(LoadStationsTask task) {
        this.task = task;
    }
}
