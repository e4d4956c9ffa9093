/*
 * Declares one call that sends a log entry built from a string map.
 */
package com.vellalin.cleaning.presenter;

import java.util.Map;

public interface LogAddPresenter {
    public void logAdd(Map<String, String> map);
}
