/*
 * A group member entry with ids, pinyin key, name, phone, type, an int power, parent index, a
 * check flag and two button-visibility flags. The nested AlphabetComparator orders members by
 * pinyin using a locale's collation rules.
 */
package com.galvavia.school.bean;

import java.io.Serializable;
import java.text.CollationKey;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

public class QunMemberInfo implements Serializable {
    public static final int COLLEAGUE_GRUOP = 1;
    public boolean isCheck = false;
    public String id;

    /**
     * 群成员中用户对应的id
     */
    public String personId;
    public String pinyin;

    public String avatar;
    public String name;

    public String phone;
    public String type;

    public int power;

    public int parentIndex;

    public boolean isManagerBtnShow;

    public boolean isDeleteBtnShow;

    /**
     * 按拼音排序的比较器
     */
    public static class AlphabetComparator implements Comparator<QunMemberInfo> {
        private RuleBasedCollator collator = null;

        /**
         * Defaults to the CHINA locale's collation rules when no locale is given.
         */
        public AlphabetComparator() {
            this.collator = (RuleBasedCollator) Collator
                    .getInstance(Locale.CHINA);
        }

        public AlphabetComparator(Locale locale) {
            this.collator = (RuleBasedCollator) Collator.getInstance(locale);
        }

        /**
         * Returns the same value as collator.compare on the two pinyin strings, negative when obj1
         * sorts first; both pinyin values must be set.
         */
        @Override
        public int compare(QunMemberInfo obj1, QunMemberInfo obj2) {
            // 将中文字符转化为相应语言的CollationKey，进行比较
            CollationKey c1 = this.collator.getCollationKey(obj1.pinyin);
            CollationKey c2 = this.collator.getCollationKey(obj2.pinyin);
            // 作本地语言比较
            return this.collator.compare(c1.getSourceString(), c2.getSourceString());
        }


    }
}
