/*
 * Callback that receives a success flag, a message and an array of output parameters.
 */
package com.telbenex.base.constants;

public interface ResultCallback {
    void onResult(boolean success, String resultMessage, String[] outputParams);
}
