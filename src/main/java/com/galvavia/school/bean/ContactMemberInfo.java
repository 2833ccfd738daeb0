/*
 * A contact entry for a colleague or group member, with ids, names, a pinyin key, contact details,
 * group values and a selection flag that starts false. Its nested AlphabetComparator orders
 * entries by pinyin.
 */
package com.galvavia.school.bean;

import java.io.Serializable;
import java.text.CollationKey;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

public class ContactMemberInfo implements Serializable {
    public static final String COLLEAGUE_MEMBER = "emp";
    public static final String GROUP_MEMBER = "group";
    public String id;

    public String pinyin;

    public String avatar;
    public String userId;
    public String username;
    public String name;
    public String groupName;
    public String type;

    public String phone;
    public String email;

    public boolean isSelected = false;
    public String share;
    public String groupManager;
    public String state;
    /**
     * 按拼音排序的比较器
     */
    public static class AlphabetComparator implements Comparator<ContactMemberInfo> {
        private RuleBasedCollator collator = null;

        /**
         * Uses the CHINA locale's collation rules when no locale is given.
         */
        public AlphabetComparator() {
            this.collator = (RuleBasedCollator) Collator
                    .getInstance(Locale.CHINA);
        }

        public AlphabetComparator(Locale locale) {
            this.collator = (RuleBasedCollator) Collator.getInstance(locale);
        }

        /**
         * Turns both pinyin strings into collation keys, then compares the keys' source strings.
         * The result therefore equals collator.compare(obj1.pinyin, obj2.pinyin): negative when
         * obj1 sorts first, zero when equal and positive otherwise. For example, "li" against
         * "wang" gives a negative result. Both pinyin values must be set.
         */
        @Override
        public int compare(ContactMemberInfo obj1, ContactMemberInfo obj2) {
            // 将中文字符转化为相应语言的CollationKey，进行比较
            CollationKey c1 = this.collator.getCollationKey(obj1.pinyin);
            CollationKey c2 = this.collator.getCollationKey(obj2.pinyin);
            // 作本地语言比较
            return this.collator.compare(c1.getSourceString(), c2.getSourceString());
        }
    }
    public String addr;

}
