/*
 * Shows contact members in a ListView as rows with a name, a pinyin-initial header, and call and
 * chat buttons, and serves a fast-scroll index over "#" and A to Z. The ListView pulls rows
 * through getCount, getItem and getView, and getView reads the previous item to decide whether the
 * header shows. getSections and getPositionForSection share the 27-character section string as one
 * numbering. The member list is stored by reference. Each pinyin must be non-null and non-empty,
 * since its first character is read unchecked.
 */
package com.galvavia.school.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.leancloud.chatkit.activity.LCIMConversationActivity;
import cn.leancloud.chatkit.utils.LCIMConstants;

import com.galvavia.school.R;
import com.galvavia.school.bean.ContactMemberInfo;
import com.galvavia.school.util.DeviceUtil;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.StringMatcher;
import com.galvavia.school.util.ViewUtils;

import java.util.List;

public class ContactAdapter extends BaseAdapter implements SectionIndexer {

    private final Context mContext;
    private List<ContactMemberInfo> memberInfos;
    private final LayoutInflater mLayoutInflater;
    /**
     * Index 0 is "#", the bucket for pinyin starting with a digit; indexes 1 to 26 are the
     * letters.
     */
    private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public ContactAdapter(Context context, List<ContactMemberInfo> memberInfos) {
        super();
        this.mContext = context;
        this.memberInfos = memberInfos;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the first row whose pinyin initial matches the section, falling back to earlier
     * sections when none match: section 3 ("C") with no C names tries "B", then "A", then digits
     * for "#", and yields 0 if nothing matches.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = section; i >= 0; i--) {
            for (int j = 0; j < getCount(); j++) {
                if (i == 0) {
                    // section "#" matches names starting with a digit
                    for (int k = 0; k <= 9; k++) {
                        if (StringMatcher.match(String.valueOf(getItem(j).pinyin.toUpperCase().charAt(0)), String.valueOf(k)))
                            return j;
                    }

                } else {
                    if (StringMatcher.match(String.valueOf(getItem(j).pinyin.toUpperCase().charAt(0)), String.valueOf(mSections.charAt(i))))
                        return j;
                }
            }
        }
        return 0;

    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        String[] sections = new String[mSections.length()];
        for (int i = 0; i < mSections.length(); i++)
            sections[i] = String.valueOf(mSections.charAt(i));
        return sections;
    }


    @Override
    public int getCount() {
        return memberInfos.size();
    }

    @Override
    public ContactMemberInfo getItem(int i) {
        return memberInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses convertView when the ListView offers one, so the header visibility below is set in
     * both branches or a recycled row would keep the last row's state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        if (null == convertView) {
            convertView = mLayoutInflater.inflate(R.layout.contact_list_item, null);
        }
        ImageView avatarIv = (ImageView) convertView.findViewById(R.id.user_avatar_view);
        TextView nameTv = (TextView) convertView.findViewById(R.id.name_text);
        LinearLayout pinyLayout = (LinearLayout) convertView.findViewById(R.id.py_layout);
        TextView pinyTv = (TextView) convertView.findViewById(R.id.py_text);
        ImageView telBtn = (ImageView) convertView.findViewById(R.id.tel_btn);
        ImageView chatBtn = (ImageView) convertView.findViewById(R.id.chat_btn);

        final ContactMemberInfo memberInfo = getItem(position);
        if (MyTextUtils.isNotBlank(memberInfo.avatar)) {
            //todo avatarIv 设置图片
        }
        nameTv.setText(memberInfo.name);
        // Rows with pinyin "li", "liu", "ma" show headers L, none, M.
        String nowMemberPinyin = memberInfo.pinyin.toUpperCase().substring(0, 1);
        if (position != 0) {
            ContactMemberInfo beforeMemberInfo = getItem(position - 1);
            // pinyin initial of the before item
            String beforeMemberPinyin = beforeMemberInfo.pinyin.toUpperCase().substring(0, 1);
            // Is same ?
            if (beforeMemberPinyin.equals(nowMemberPinyin)) {
                ViewUtils.gone(pinyLayout);
            } else {
                ViewUtils.visible(pinyLayout);
                pinyTv.setText(nowMemberPinyin);
            }
        } else {
            ViewUtils.visible(pinyLayout);
            pinyTv.setText(nowMemberPinyin);
        }


        /** 电话 */
        telBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts the context to Activity, so the adapter must be built with an Activity or
                // this click throws ClassCastException.
                DeviceUtil.callPhone((Activity) mContext, memberInfo.phone);

            }
        });

        /** 聊天 */
        chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the chat screen with the member id as peer id; listeners are replaced on
                // every bind, so a recycled row never acts on its old member.
                Intent intent = new Intent(mContext, LCIMConversationActivity.class);
                intent.putExtra(LCIMConstants.PEER_ID, memberInfo.id);
                mContext.startActivity(intent);
            }
        });


        return convertView;
    }
}
