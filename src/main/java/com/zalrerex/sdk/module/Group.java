/*
 * Holds one group's data as plain mutable fields (avatar, creation time, ids for the group, owner
 * and room, and a member list), each read and written through its matching getter and setter, with
 * nothing validated or derived.
 */
package com.zalrerex.sdk.module;

import java.util.List;

public class Group {
    private String avatar;
    private String createTime;
    private String groupId;
    /**
     * The setter stores the given list reference and the getter returns that same object, so
     * changes made through either are seen by both.
     */
    private List members;
    private String ownerId;
    private String roomId;

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public List getMembers() {
        return members;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMembers(List members) {
        this.members = members;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
