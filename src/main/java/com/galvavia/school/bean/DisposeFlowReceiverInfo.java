/*
 * A receiver in a handling flow, given by staff name and uid.
 */
package com.galvavia.school.bean;

public class DisposeFlowReceiverInfo {

    public  String  staffName;

    public  String  uid;

}
