// Stand-in for the chat UI kit's unread-count event: carries the total number of unread messages.
package cn.leancloud.chatkit.event;

public class MsgAllUnReadCountEvent {
    public int count;

    public MsgAllUnReadCountEvent(int count) {
        this.count = count;
    }
}
