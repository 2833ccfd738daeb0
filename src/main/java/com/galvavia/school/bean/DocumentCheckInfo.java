/*
 * One check on a document: its date, its opinion and the employee who checked it.
 */
package com.galvavia.school.bean;

public class DocumentCheckInfo {

    public  String  checkDate;
    public  String  opinion;
    /**
     * 核查实体
     */
    public Employess check_emp;


}
