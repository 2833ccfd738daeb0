package com.galvavia.school.bean;

import java.util.List;

/**
 * 选择同事时的部门分组：即 DepartmentInfo（id、name、list），加上是否整组选中
 */
public class ColleagueGroupInfo extends DepartmentInfo {
    private boolean selected;

    public String getGroupId() {
        return id;
    }

    public String getGroupName() {
        return name;
    }

    public List<ColleagueInfo> getColleagues() {
        return list;
    }

    public void setColleagues(List<ColleagueInfo> colleagues) {
        list = colleagues;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
