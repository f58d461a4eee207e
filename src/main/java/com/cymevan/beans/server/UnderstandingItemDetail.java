/*
 * Server response carrying one entry, of the list response's element type, on top of
 * GeneralResponse.
 */
package com.cymevan.beans.server;

public class UnderstandingItemDetail extends GeneralResponse {

    public UnderstandingItemList.Data data;

    public UnderstandingItemList.Data getData() {
        return data;
    }

    public void setData(UnderstandingItemList.Data data) {
        this.data = data;
    }
}
