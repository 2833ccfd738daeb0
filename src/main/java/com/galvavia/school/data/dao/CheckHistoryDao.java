/*
 * Wraps an ORMLite Dao for CheckHistoryInfo rows, taken from the DatabaseHelper for the given
 * context, to insert a record and read the five newest.
 */
package com.galvavia.school.data.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.galvavia.school.bean.CheckHistoryInfo;
import com.galvavia.school.data.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class CheckHistoryDao {
    private DatabaseHelper helper;
    private Dao<CheckHistoryInfo, Integer> checkHistoryDaoOpe;

    /**
     * 构造方法
     * @param context ,上下文
     */
    public CheckHistoryDao(Context context) {
        // If getHelper or getDao fails, the error is only printed and checkHistoryDaoOpe stays null.
        try {
            helper = DatabaseHelper.getHelper(context);
            checkHistoryDaoOpe = helper.getDao(CheckHistoryInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /***
     *
     * @param checkHistoryInfo 增加，参数为批示历史对象
     */
    public void add(CheckHistoryInfo checkHistoryInfo) {
        // SQL errors from create are printed and swallowed, so callers cannot tell whether the row
        // was stored.
        try {
            checkHistoryDaoOpe.create(checkHistoryInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取近期的
     * @return 有数据的列表
     */
    public List<CheckHistoryInfo> getRecentListFive() {
        List<CheckHistoryInfo> list = null;

        try {
            // Orders by the time column descending (false means not ascending) and caps the result
            // at five rows, so the newest five come back; a table with fewer rows gives a shorter
            // list.
            list = checkHistoryDaoOpe.queryBuilder().limit(5L).orderBy("time", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Stays null when the query throws.
        return list;
    }



}
