/*
 * Interface fields, implicitly public static final, naming the schId and uid keys.
 */
package com.galvavia.school.data.service;

public interface BaseSerivce {

    String SCHID = "schId";
    String UID = "uid";

}
