/*
 * Drives an expandable picker of group members: each QunGroupInfo is a header row whose children
 * are its listPerson members. Choosing a whole group works one way only: its button sets isChecked
 * and then hides. Each member's button toggles isCheck both ways. Both changes are written onto
 * the caller's model objects, the list is refreshed, and the ChooseListener is told afterwards.
 */
package com.galvavia.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvavia.school.R;
import com.galvavia.school.bean.QunGroupInfo;
import com.galvavia.school.bean.QunMemberInfo;
import com.galvavia.school.util.ViewUtils;

import java.util.List;

public class ChooseQunMemberAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private List<QunGroupInfo> groupData;
    private ChooseListener mChooseListener;


    public ChooseQunMemberAdapter(Context context, List<QunGroupInfo> groupData,ChooseListener chooseListener) {
        this.groupData = groupData;
        mChooseListener=chooseListener;
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public QunGroupInfo getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The group row reuses the colleague group layout, so it has the same arrow, name,
            // count and add-button ids.
            convertView = mLayoutInflater.inflate(R.layout.choose_colleague_group_item,parent, false);
        }
        ImageView iv = (ImageView) convertView.findViewById(R.id.groupIcon);
        final TextView groupName = (TextView) convertView.findViewById(R.id.groupto);
        final TextView groupNum = (TextView) convertView.findViewById(R.id.groupnum);
        ImageView addBtn=(ImageView)convertView.findViewById(R.id.add_btn);
        if (isExpanded) {
            iv.setImageResource(R.mipmap.item_arrow_2);
        } else {
            iv.setImageResource(R.mipmap.item_arrow_1);
        }

        final QunGroupInfo colleagueGroupInfo=getGroup(groupPosition);

        groupName.setText(colleagueGroupInfo.name);
        List<QunMemberInfo> colleagueInfos=colleagueGroupInfo.listPerson;

        // listPerson must be non-null here and in the child methods; the count shown is its size.
        groupNum.setText(String.valueOf(colleagueInfos.size()));

        // A checked group hides its add button, so it cannot be chosen again from this row.
        // Visibility is set in both branches so recycled rows are reset.
        if(colleagueGroupInfo.isChecked){
            ViewUtils.gone(addBtn);
        }else {
            ViewUtils.visible(addBtn);
        }

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This sets the flag rather than toggling it: nothing here clears isChecked, and
                // onChooseGroup is the only group callback.
                colleagueGroupInfo.isChecked=true;
                notifyDataSetChanged();

                mChooseListener.onChooseGroup(colleagueGroupInfo, groupPosition);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group's listPerson must be non-null; getChildrenCount returns its size with no null
        // check.
        return groupData.get(groupPosition).listPerson.size();
    }

    @Override
    public QunMemberInfo getChild(int groupPosition, int childPosition) {
        return groupData.get(groupPosition).listPerson.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.choose_colleague_child_item, null);
        }
        final TextView childName = (TextView) convertView.findViewById(R.id.childto);
        ImageView avatarImage=(ImageView)convertView.findViewById(R.id.user_avatar_view);
        ImageView addBtn=(ImageView)convertView.findViewById(R.id.add_btn);

        final QunMemberInfo childInfo=getChild(groupPosition, childPosition);

        childName.setText(childInfo.name);

        // Both branches set the icon so that a recycled child view shows the current member's
        // state.
        if(childInfo.isCheck){
            addBtn.setImageResource(R.mipmap.choosed);
        }else {
            addBtn.setImageResource(R.mipmap.unchoose);
        }

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both selecting and deselecting call onChooseChild, so the listener must read
                // isCheck to tell which happened. For example, tapping a checked member unchecks
                // it and onChooseChild still fires.
                childInfo.isCheck=!childInfo.isCheck;
                notifyDataSetChanged();
                mChooseListener.onChooseChild(childInfo,groupPosition);
            }
        });

        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true keeps child rows clickable in the list.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public interface ChooseListener{
        void onChooseChild(QunMemberInfo childInfo, int groupPosition);
        void onChooseGroup(QunGroupInfo qunGroupInfo, int groupPosition);

    }
}
