package com.zenmetia.butianji.yjqmky.bean;

/**
 * Plain answer that carries only the result code and message.
 */
public class BasicBean {

    private String return_code;
    private String return_msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }
}
