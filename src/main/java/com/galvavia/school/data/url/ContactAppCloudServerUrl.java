/*
 * Holds relative contact, group, friend and user endpoint paths as public static fields; none has
 * a base prepended, so callers join them to a server base themselves.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class ContactAppCloudServerUrl extends BaseAppServerUrl {

    /**
     * These fields are not final, so any code can reassign a path at runtime and every later
     * reader sees the change.
     */
    public static String COLLEAGUE_LIST = "person/queryList";
    public static String CREATE_QUN = "contacts/insertGroup";
    public static String QUERY_QUN = "contacts/queryGroupById";
    public static String QUERY_QUN_GROUP_LIST = "contacts/queryPacketByGroupId";
    public static String QUERY_MY_QUN = "contacts/queryMyGroupList";
    public static String QUERY_QUN_MEMBER = "contacts/queryPersonByGroupId";
    public static String QUERY_QUN_GROUP_AND_MEMBER = "contacts/queryPersonByPacketId";
    public static String QUERY_ALL_MEMBER = "contacts/queryAllPerson";
    /**
     * Unlike its neighbours, this member search lives under friend/, not contacts/.
     */
    public static String QUERY_ALL_MEMBER_CONDITION = "friend/searchFriendToGroup";
    public static String APPLY_ADD_QUN = "contacts/intoGroupApplication";
    public static String QUERY_APPLY_LIST = "contacts/queryGroupAudit";
    public static String DISPOSE_APPLY = "contacts/groupAudit";
    public static String QUN_ADD_PERSON = "contacts/invitationPerson";
    /**
     * QUN_ADD_GROUP and CONTEACTS_SEEK hold the same contacts/insertGroupPacket path; editing one
     * leaves the other unchanged.
     */
    public static String QUN_ADD_GROUP = "contacts/insertGroupPacket";
    public static String QUN_UPDATE_GROUP = "contacts/updatePacketName";
    public static String QUN_DELETE_GROUP = "contacts/deletePaket";
    public static String DELETE_MENMBER = "contacts/removePerson";
    public static String SET_MANAGER = "contacts/setManager";
    public static String CANCEL_MANAGER = "contacts/cancelManager";
    public static String CONTEACTS_SEEK = "contacts/insertGroupPacket";
    public static String QUN_DATE = "contacts/queryGroupData";
    /**
     * The paths here span the contacts/, person/, friend/, user/ and sensitivewords/ prefixes
     * rather than one module.
     */
    public static String QUERY_FRIEND_DATA = "user/queryDetaile";
    public static String QUN_DATE_IS_LOOKED = "contacts/updateGroupIsLook";
    public static String QUN_DATE_MSG_SET = "contacts/updateRecieveMsgStatus";
    public static String LEAVE_QUN = "contacts/exitGroup";
    public static String SEARCH_ALL_USER = "friend/searchUser";
    public static String ADD_FRIEND = "friend/addFriend";
    public static String QUERY_GROUP_CHAT_MEMBER = "person/queryPersonByIds";
    public static String CREATE_MULTIPLE_ROOM = "contacts/createConversation";
    public static String SENSITIVE_WORDS = "sensitivewords/getSensitiveWrods";
    public static String GETUSERINFO_BYIDS = "user/queryUserInfoByIds";
    /**
     * QUERY_QUN_DATA (contacts/queryGroup) is a different path from QUN_DATE
     * (contacts/queryGroupData) and QUERY_QUN (contacts/queryGroupById).
     */
    public static String QUERY_QUN_DATA = "contacts/queryGroup";
}
