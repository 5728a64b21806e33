// Stand-in for me.piruin quickaction: one entry of a QuickAction popup (id and title).
package me.piruin.quickaction;

public class ActionItem {
    private final int actionId;
    private final String title;

    public ActionItem(int actionId, String title) {
        this.actionId = actionId;
        this.title = title;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }
}
