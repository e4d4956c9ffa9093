// Stand-in for the flayone OAID library (com.flayone.oaid): receives the device's OAID.
package com.flayone.oaid;

public interface ResultCallBack {
    void onResult(String oaid);
}
