package com.px.fansme.Entity.Event;

/**
 * Posted by the navigation screen to the Discover tab strip: result 1 jumps to the tab at
 * position, any other result reloads the tabs.
 */
public class ChangeDiscoverTabEvent {

    private int result;
    private int position;

    public ChangeDiscoverTabEvent(int result, int position) {
        this.result = result;
        this.position = position;
    }

    public int getResult() {
        return result;
    }

    public int getPosition() {
        return position;
    }
}
