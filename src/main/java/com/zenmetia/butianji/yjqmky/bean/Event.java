/*
 * Holds one mutable message string, set by the constructor or setMessgae and read by getMessgae.
 */
package com.zenmetia.butianji.yjqmky.bean;

public class Event {
    public void setMessgae(String messgae) {
        this.messgae = messgae;
    }

    private String messgae;

    public Event(String messgae) {
        this.messgae = messgae;
    }

    public String getMessgae() {
        return messgae;
    }
}
