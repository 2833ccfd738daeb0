/*
 * One points-store item: its title, its points value as a string, and uid.
 */
package com.galvavia.school.bean;

public class IntegralStoreInfo {

    /**
     * 列表内容
     */
    public String  integralstoreTitle;


    /**
     * 积分
     */
    public String integralstoreIntegral;
    /**
     * id
     */
    public String uid;
}
