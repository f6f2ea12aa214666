package com.zalrerex.sdk.presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 从服务器取回的某一页的指令
 */
public class LocalCommandInfo {
    private final int pageNo;
    private final List<String> commands = new ArrayList<>();

    public LocalCommandInfo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void addCommand(String command) {
        commands.add(command);
    }

    /**
     * The page's commands in the order the server sent them.
     */
    public List<String> getCommands() {
        return commands;
    }
}
