// Stand-in for the chat UI kit's constants: intent extra keys.
package cn.leancloud.chatkit.utils;

public class LCIMConstants {
    public static final String PEER_ID = "peer_id";
}
